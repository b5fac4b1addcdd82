/*
 * Shows one picture per string item, loaded into iv_image by ImageUtils.getPic with a wide default
 * image as placeholder.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.lepin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AppraiseDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AppraiseDetailsAdapter() {
        super(R.layout.item_appraise_details);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        ImageUtils.getPic(s, (ImageView) holder.getView(R.id.iv_image),getContext(),R.mipmap.ic_default_wide);
    }
}
