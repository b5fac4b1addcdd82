/*
 * Thin wrappers around Glide that load a URL into an ImageView as is, cropped to a circle, or
 * center-cropped with rounded corners; Glide.with(context) ties each load to that context's
 * lifecycle.
 */
package com.ixvera.lepin.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixvera.commoncore.utils.DensityUtil;

/**
 * Glide 加载图片：普通、圆形、圆角
 */
public class GlideUtils {

    /**
     * 加载图片
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载圆形图片（头像）
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param radius      圆角半径（dp）
     * @param placeholder 加载中和失败时的占位（图片或颜色资源）
     */
    public static void loadRoundImage(Context context, ImageView imageView, String url, int radius, int placeholder) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the final cropped image;
        // the radius is converted from dp to pixels first.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, radius)))
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
