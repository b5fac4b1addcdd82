/*
 * Adapts the banner library's image loader to GlideUtils.loadImage, passing each banner item in
 * its string form.
 */
package com.ixvera.lepin.utils;

import android.content.Context;
import android.widget.ImageView;

public class BannerImagerLoaders extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        GlideUtils.loadImage(context, path.toString(), imageView);

    }
}
