/*
 * Fills each cart row from a ShopCarBean and forwards checkbox, plus and minus taps to one
 * ShopCarListener along with the row's bean. Nothing here changes a bean. The row shows new state
 * only when it is bound again after the page updates the bean.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mall.ShopCarBean;

/**
 * 购物车商品：勾选框、缩略图、名称、规格、单价和数量加减。
 * 勾选和加减只回调 ShopCarListener，数据由页面修改后刷新。
 */
public class ShopCarAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {
    /**
     * The context passed to GlideUtils when loading thumbnails.
     */
    private Context mContext;
    private ShopCarListener shopCarListener;

    public ShopCarAdapter(Context context) {
        super(R.layout.item_shop_car);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopCarBean bean) {
        ImageView ivCheck = holder.getView(R.id.iv_check);
        // The icon is set for both states, so a recycled row never keeps another row's check mark.
        ivCheck.setImageResource(bean.isSelected() ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal);
        GlideUtils.loadRoundImage(mContext, (ImageView) holder.getView(R.id.iv_commodity), bean.getGoods_thumb(), 8, R.color.color_ddd);
        holder.setText(R.id.tv_commodity_name, bean.getGoods_name());
        // An empty or missing spec name is shown as an empty string.
        holder.setText(R.id.tv_spec, StringUtils.isEmpty(bean.getSku_name()) ? "" : bean.getSku_name());
        // The price is concatenated into a string before formatting, so a numeric 9.9 arrives as
        // "9.9".
        holder.setText(R.id.tv_price, SpannableStringUtils.getInstance().getSizeChangePrice(bean.getShop_price() + ""));
        holder.setText(R.id.tv_num, String.valueOf(bean.getNum()));
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopCarListener != null) {
                    shopCarListener.clickCheck(bean);
                }
            }
        });
        // No quantity bound is checked here; the listener decides what plus and minus do.
        holder.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopCarListener != null) {
                    shopCarListener.clickAdd(bean);
                }
            }
        });
        holder.getView(R.id.iv_less).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopCarListener != null) {
                    shopCarListener.clickLess(bean);
                }
            }
        });
    }

    public void setShopCarListener(ShopCarListener shopCarListener) {
        this.shopCarListener = shopCarListener;
    }

    public interface ShopCarListener {
        void clickCheck(ShopCarBean bean);

        void clickAdd(ShopCarBean bean);

        void clickLess(ShopCarBean bean);
    }
}
