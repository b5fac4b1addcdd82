/*
 * Loads images into ImageViews through Glide, either plainly, with one drawable used for both
 * placeholder and error, or center-cropped with optional rounded corners.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 用 Glide 加载网络或本地图片
 */
public class ImageUtils {

    /**
     * 加载图片
     */
    public static void getPic(String url, ImageView imageView, Context context) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片，加载中和失败时显示占位图
     */
    public static void getPic(String url, ImageView imageView, Context context, int placeholder) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 居中裁剪加载图片
     *
     * @param radius      圆角半径（dp），0 为直角
     * @param placeholder 占位图，0 为不设
     */
    public static void getCircularPic(String url, ImageView imageView, Context context, int radius, int placeholder) {
        RequestOptions options;
        if (radius > 0) {
            // CenterCrop comes before RoundedCorners so the corners are cut on the cropped area;
            // the radius is converted from dp, e.g. 8dp at density 2 becomes 16px.
            options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, radius)));
        } else {
            options = new RequestOptions().centerCrop();
        }
        // A placeholder of 0 is treated as no resource, and the same id is shown again when
        // loading fails.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
