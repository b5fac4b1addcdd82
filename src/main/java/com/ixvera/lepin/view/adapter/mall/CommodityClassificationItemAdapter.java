/*
 * Grid cell for one child category, showing its thumbnail through GlideUtils.loadImage and its
 * name; CommodityClassificationAdapter uses it for its nested grids.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.view.bean.mall.CommodityClassificationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommodityClassificationItemAdapter extends BaseQuickAdapter<CommodityClassificationBean.ChildDTOX.ChildDTO, BaseViewHolder> {
    public CommodityClassificationItemAdapter() {
        super(R.layout.item_commodity_classification_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommodityClassificationBean.ChildDTOX.ChildDTO childDTO) {
        GlideUtils.loadImage(getContext(),childDTO.getThumb(), (ImageView) holder.getView(R.id.iv_commodity));
        holder.setText(R.id.tv_name, childDTO.getName());
    }
}
