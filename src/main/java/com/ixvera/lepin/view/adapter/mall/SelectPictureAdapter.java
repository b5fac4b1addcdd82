/*
 * Binds each LocalMedia to a thumbnail cell, preferring the compressed path over the original.
 * Clicks are forwarded with the item and its position at click time.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.StringUtils;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * 选择图片的九宫格。没有路径的 LocalMedia 是"添加"格（显示加号、没有删除按钮）。
 * 点格子回调 clickAdd，点删除回调 clickDelete，列表由页面维护。
 */
public class SelectPictureAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private OnClickListener onClickListener;

    public SelectPictureAdapter() {
        super(R.layout.gv_filter_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMedia localMedia) {
        ImageView ivPic = holder.getView(R.id.fiv);
        ImageView ivDel = holder.getView(R.id.iv_del);
        // The duration label is hidden for every cell, whether photo or add cell.
        holder.setGone(R.id.tv_duration, true);
        String path = localMedia.getCompressPath();
        if (StringUtils.isEmpty(path)) {
            path = localMedia.getPath();
        }
        // The add cell still gets the image click below, so clickAdd fires for it just as for
        // photo cells.
        if (StringUtils.isEmpty(path)) {
            ivDel.setVisibility(View.GONE);
            ivPic.setImageResource(R.mipmap.ic_add_photo);
        } else {
            ivDel.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(path).centerCrop()
                    .placeholder(R.mipmap.ic_default_wide)
                    .into(ivPic);
        }
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks.
                if (onClickListener != null) {
                    // The position is read when clicked, so it reflects earlier inserts or
                    // removals. It is -1 (NO_POSITION) while the item is being removed.
                    onClickListener.clickAdd(holder.getAdapterPosition(), localMedia);
                }
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.clickDelete(holder.getAdapterPosition(), localMedia);
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickAdd(int position, LocalMedia localMedia);

        void clickDelete(int position, LocalMedia localMedia);
    }
}
