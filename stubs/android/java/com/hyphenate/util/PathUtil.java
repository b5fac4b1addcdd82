// Stand-in for the Hyphenate chat SDK (native): folders where chat media files are kept.
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {
    private static PathUtil instance;

    public static synchronized PathUtil getInstance() {
        if (instance == null) {
            instance = new PathUtil();
        }
        return instance;
    }

    /**
     * Builds and creates the folder on each call, while the SDK's PathUtil returns paths fixed
     * once its initDirs has run.
     */
    private File dir(String name) {
        Context context = EMClient.getInstance().getContext();
        File base = context != null ? new File(context.getFilesDir(), "hyphenate")
                : new File(System.getProperty("java.io.tmpdir"), "hyphenate");
        String user = EMClient.getInstance().getCurrentUser();
        File folder = new File(new File(base, user == null || user.isEmpty() ? "_" : user), name);
        folder.mkdirs();
        return folder;
    }

    public File getImagePath() {
        return dir("image");
    }
}
