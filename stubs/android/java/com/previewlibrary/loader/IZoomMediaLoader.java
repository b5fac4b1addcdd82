// Stand-in for the previewlibrary (com.previewlibrary, not served here): how the app loads a
// picture into the preview's image views.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
