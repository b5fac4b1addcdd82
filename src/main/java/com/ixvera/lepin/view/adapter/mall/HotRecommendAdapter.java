/*
 * Fills each grid cell of recommended products with a thumbnail, name, size-styled price and
 * formatted sales count, then sets the cell's top margin by position. The layout's own top margin
 * is cached in the cell's tag on first bind so that recycled cells can get it back.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.view.bean.mall.HotRecommendBean;
import com.ixvera.video.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HotRecommendAdapter extends BaseQuickAdapter<HotRecommendBean, BaseViewHolder> {

    private Activity activity;

    public HotRecommendAdapter(Activity activity) {
        super(R.layout.item_hot_recommend);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotRecommendBean item) {

        ImageUtils.getPic(item.getThumb(), (ImageView) helper.getView(R.id.iv_commodity), getContext(), R.mipmap.ic_default_wide);

        helper.setText(R.id.tv_commodity_name, item.getName());
        CharSequence sellPrice = SpannableStringUtils.getInstance().getSizeChangePrice(item.getShop_price());
        helper.setText(R.id.tv_price, sellPrice);


        helper.setText(R.id.tv_sales, activity.getString(R.string.replace_sales, item.getSales_sum()));

        //外部布局
        RelativeLayout rlParent = helper.getView(R.id.rl_parent);
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) rlParent.getLayoutParams();
        Object layoutTopMargin = rlParent.getTag(R.id.rl_parent);
        // The value is cached before any change, so a recycled cell that already got 5dp still
        // restores the inflated value.
        if (layoutTopMargin == null) {
            layoutTopMargin = params.topMargin;
            rlParent.setTag(R.id.rl_parent, layoutTopMargin);
        }
        // Example: a cell first bound at position 4 caches its layout margin and then gets a 5dp
        // top margin with zero on the other sides. If it is later rebound at position 1, it gets
        // back only the cached top margin.
        if (helper.getAdapterPosition() != 0 && helper.getAdapterPosition() != 1) {
            params.setMargins(0, DisplayUtils.INSTANCE.dp2px(getContext(), 5.0f), 0, 0);
        } else {
            params.topMargin = (Integer) layoutTopMargin;
        }
        rlParent.setLayoutParams(params);
    }
}
