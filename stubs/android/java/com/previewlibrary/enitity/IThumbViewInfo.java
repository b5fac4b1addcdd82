// Stand-in for the previewlibrary (com.previewlibrary, not served here): one picture (or video) to
// preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    /** Address or file path of the picture. */
    String getUrl();

    /** Where the thumbnail sits on screen, the place the preview opens from (may be null). */
    Rect getBounds();

    /** Address of the video, or null for a picture. */
    String getVideoUrl();
}
