/*
 * Lists the goods on the order confirmation screen: round thumbnail, name, spec key name, a price
 * formatted by SpannableStringUtils, and a quantity after ×. Images are loaded with the context
 * given to the constructor rather than getContext(). MyViewHolder looks up its five views once, so
 * each bind only sets values.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mall.OrderInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ConfirmOrderAdapter extends BaseQuickAdapter<OrderInfoBean.GoodsDTO, ConfirmOrderAdapter.MyViewHolder> {
    private Context mContext;

    public ConfirmOrderAdapter(Context mContext) {
        super(R.layout.item_confirm_order);
        // Kept for the image loads in convert.
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull MyViewHolder holder, OrderInfoBean.GoodsDTO goodsDTO) {
        GlideUtils.loadRoundImage(mContext, holder.ivCommodity, goodsDTO.getThumb(), 8, R.color.color_ddd);
        holder.tvCommodityName.setText(goodsDTO.getName());
        // An empty key name sets "", so a recycled row does not keep the previous spec.
        holder.tvSpec.setText(StringUtils.isEmpty(goodsDTO.getKey_name()) ? "" : goodsDTO.getKey_name());
        holder.tvPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(goodsDTO.getShop_price()));
        // Quantity follows the × sign, so 2 shows as "×2".
        holder.tvNum.setText("×" + goodsDTO.getNumber());
    }

    class MyViewHolder extends BaseViewHolder {
        ImageView ivCommodity;
        TextView tvCommodityName;
        TextView tvSpec;
        TextView tvPrice;
        TextView tvNum;

        public MyViewHolder(View view) {
            super(view);
            ivCommodity = view.findViewById(R.id.iv_commodity);
            tvCommodityName = view.findViewById(R.id.tv_commodity_name);
            tvSpec = view.findViewById(R.id.tv_spec);
            tvPrice = view.findViewById(R.id.tv_price);
            tvNum = view.findViewById(R.id.tv_num);
        }
    }
}
