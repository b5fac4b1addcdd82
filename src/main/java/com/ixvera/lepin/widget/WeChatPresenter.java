/*
 * Connects the image picker to Glide for thumbnails loaded from each item's path and to the app's
 * ToastUtils for messages.
 */
package com.ixvera.lepin.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * 微信样式图片选择器的加载器：用 Glide 显示图片（视频显示首帧），提示用 Toast。
 */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void displayImage(ImageView imageView, ImageItem item, int size) {
        // override(size, size) decodes at the cell size the picker passes, and centreCrop fills
        // that square cell without stretching.
        Glide.with(imageView.getContext())
                .load(item.getPath())
                .override(size, size)
                .centerCrop()
                .placeholder(R.mipmap.ic_default_wide)
                .into(imageView);
    }

    @Override
    public void tip(Context context, String msg) {
        ToastUtils.showToast(context, msg);
    }
}
