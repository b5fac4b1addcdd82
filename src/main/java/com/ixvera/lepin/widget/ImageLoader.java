/*
 * Shows a full-size preview picture with Glide, scaled to fit inside the view with its proportions
 * kept, and falls back to the wide default image when the load fails.
 */
package com.ixvera.lepin.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvera.lepin.R;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * 大图预览的图片加载：用 Glide 按原比例显示。
 */
public class ImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .fitCenter()
                .error(R.mipmap.ic_default_wide)
                .into(imageView);
    }
}
