/*
 * Opens the PictureSelector gallery to pick images or videos, with Glide drawing the thumbnails;
 * the picked media come back in the caller's onActivityResult. The multi-select helpers all end in
 * one four-argument method, which sets the limits and the mode from maxNum. selectSinglePhoto
 * instead returns on the first tap, under a request code the caller chooses. selectList marks
 * items that were chosen before.
 */
package com.ixvera.lepin.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * 打开 PictureSelector 选图/选视频，结果回到调用页面的 onActivityResult
 * （多选的请求码是 PictureConfig.CHOOSE_REQUEST）。
 * forResult 用带进场动画的三参数写法：单参数的重载里有一个要 androidx.activity 1.2 的
 * ActivityResultLauncher，不在依赖里，编译时无法选重载。
 */
public class PhotoSelectSingleUtile {

    /**
     * 多选图片
     *
     * @param selectList 已选的图片，在相册里显示为选中
     * @param maxNum     最多可选张数
     */
    public static void selectPhoto(Activity activity, List<LocalMedia> selectList, int maxNum) {
        selectPhoto(activity, PictureMimeType.ofImage(), selectList, maxNum);
    }

    /**
     * 按类型多选，最多 9 个
     *
     * @param mimeType PictureMimeType.ofImage() / ofVideo()
     */
    public static void selectPhoto(Activity activity, int mimeType, List<LocalMedia> selectList) {
        // Nine is the fixed limit here; use the four-argument form for any other limit.
        selectPhoto(activity, mimeType, selectList, 9);
    }

    /**
     * 按类型选择
     *
     * @param mimeType PictureMimeType.ofImage() / ofVideo()
     * @param maxNum   最多可选个数，1 为单选
     */
    public static void selectPhoto(Activity activity, int mimeType, List<LocalMedia> selectList, int maxNum) {
        // Anything but the video-only type counts as images and turns on compression.
        boolean isImage = mimeType != PictureMimeType.ofVideo();
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(maxNum)
                .maxVideoSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(maxNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(true)
                .isCompress(isImage)
                .selectionData(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST, android.R.anim.fade_in, 0);
    }

    /**
     * 单选一张图片
     *
     * @param requestCode 回到 onActivityResult 的请求码
     */
    public static void selectSinglePhoto(Activity activity, List<LocalMedia> selectList, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .isCompress(true)
                .selectionData(selectList)
                .forResult(requestCode, android.R.anim.fade_in, 0);
    }

    /**
     * 相册里的图片用 Glide 加载
     */
    private static class GlideEngine implements ImageEngine {

        /**
         * Stateless, so one shared instance serves every selector.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // asBitmap decodes a still image, so an animated file shows a single frame as the
            // folder cover.
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
