/*
 * Shows the goods list of a ToBeLeaderBean, with a thumbnail, name, quantity and formatted price
 * on each row.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.widget.ImageView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.view.bean.mall.ToBeLeaderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectCommodityAdapter extends BaseQuickAdapter<ToBeLeaderBean.GoodsListDTO, BaseViewHolder> {
    public SelectCommodityAdapter() {
        super(R.layout.item_select_commodity);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToBeLeaderBean.GoodsListDTO goodsListDTO) {
        // Uses the same loadRoundImage arguments as the other goods thumbnails in these adapters.
        GlideUtils.loadRoundImage(getContext(), (ImageView) holder.getView(R.id.iv_commodity), goodsListDTO.getThumb(), 8, R.color.color_ddd);
        holder.setText(R.id.tv_commodity_name, goodsListDTO.getName());
        holder.setText(R.id.tv_commodity_name, goodsListDTO.getName());
        // The quantity follows a multiplication sign, e.g. 2 is shown as "×2".
        holder.setText(R.id.tv_commodity_num, "×" + goodsListDTO.getNum());
        holder.setText(R.id.tv_commodity_price, SpannableStringUtils.getInstance().getSizeChangePrice(goodsListDTO.getShop_price()));
    }
}
