/*
 * Shows goods results as cards in one of two layouts, picked by each item's type: 0 uses
 * item_search_mall and 1 uses item_search_mall_type_two. convert fills the same view ids for
 * either type, so both layouts need all of them.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.view.bean.mall.HotRecommendBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchMallAdapter extends BaseMultiItemQuickAdapter<HotRecommendBean, BaseViewHolder> {

    /**
     * Set once in the constructor: 1 shows the rebate block on every row, whatever the item type.
     */
    private int type;

    public SearchMallAdapter(int i) {
        this.type = i;
        addItemType(0, R.layout.item_search_mall);
        addItemType(1, R.layout.item_search_mall_type_two);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotRecommendBean item) {
        // type 为 1 时显示返佣
        LinearLayout llRebate = (LinearLayout) holder.getView(R.id.ll_rebate);
        if (type == 1) {
            llRebate.setVisibility(View.VISIBLE);
        } else {
            llRebate.setVisibility(View.GONE);
        }
        ImageUtils.getPic(item.getThumb(), (ImageView) holder.getView(R.id.iv_commodity), getContext(), R.mipmap.ic_default_wide);
        holder.setText(R.id.tv_commodity_name, item.getName());
        holder.setText(R.id.tv_price, SpannableStringUtils.getInstance().getSizeChangePrice(item.getShop_price()));
        holder.setText(R.id.tv_sales, getContext().getString(R.string.replace_sales, item.getSales_sum()));
        // The rebate text is filled even when its block is hidden.
        holder.setText(R.id.tv_rebate, getContext().getString(R.string.replace_rebate, item.getCommission()));
    }
}
