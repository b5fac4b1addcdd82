// Stand-in for the Hyphenate chat SDK (native): video message body (a local file and its thumbnail).
package com.hyphenate.chat;

import java.io.File;

public class EMVideoMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String localThumb;
    private final int duration;

    public EMVideoMessageBody(String videoFilePath, String thumbPath, int duration) {
        this.localUrl = videoFilePath;
        this.localThumb = thumbPath;
        this.duration = duration;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "video:" + new File(localUrl).getName() + "," + duration + "s";
    }
}
