// Stand-in for the Banner 1.4 library (com.youth.banner, not served here): the image loader a
// Banner uses to make and fill the view of each page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Makes the view of one page; subclasses may return their own ImageView. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** Shows the item given to Banner.setImages at one page. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
