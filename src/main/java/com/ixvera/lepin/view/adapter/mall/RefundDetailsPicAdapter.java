/*
 * Shows refund pictures, one image URL per row, each loaded into item_refund_pic through
 * GlideUtils.loadRoundImage.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RefundDetailsPicAdapter extends BaseQuickAdapter<String, RefundDetailsPicAdapter.MyViewHolder> {

    public RefundDetailsPicAdapter() {
        super(R.layout.item_refund_pic);
    }

    @Override
    protected void convert(MyViewHolder holder, String imgUrl) {
        // Uses the same 8 and color_ddd arguments as the goods thumbnails in OrderDetailsAdapter.
        GlideUtils.loadRoundImage(getContext(), holder.ivPic, imgUrl, 8, R.color.color_ddd);
    }

    public class MyViewHolder extends BaseViewHolder {

        ImageView ivPic;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        }
    }
}
