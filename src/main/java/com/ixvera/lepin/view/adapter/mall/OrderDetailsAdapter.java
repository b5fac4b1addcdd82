/*
 * Binds each goods line of one order's details to an item_order_details row, showing a rounded
 * thumbnail, name, formatted price, quantity and spec. The order status is given once to the
 * constructor, so every row gets the same after-sales button visibility: shown for statuses 3, 4,
 * 5 and 7, hidden for any other. A tap on that button passes the row's goods entry to the listener
 * from setClickListener. That listener must be set before the first tap, because onClick calls it
 * directly.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.view.bean.mall.OrderDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderGoodsListDTO, OrderDetailsAdapter.MyViewHolder> {

    /**
     * Fixed at construction and shared by all rows; nothing else assigns it, so a different status
     * needs a new adapter.
     */
    private int orderStatus;

    public OrderDetailsAdapter(int orderStatus) {
        super(R.layout.item_order_details);
        this.orderStatus = orderStatus;
    }

    @Override
    protected void convert(MyViewHolder holder, OrderDetailsBean.OrderGoodsListDTO bean) {
        GlideUtils.loadRoundImage(getContext(), holder.ivCommodity
                , bean.getGoods_thumb(), 8, R.color.color_ddd);
        holder.tvCommodityName.setText(bean.getGoods_name());
        // Concatenating with "" hands getSizeChangePrice a String, whatever type the price getter
        // returns.
        holder.tvCommodityPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(bean.getShop_price() + ""));
        holder.tvCommodityNum.setText("×" + bean.getNum());
        holder.tvCommoditySpec.setText(bean.getSku_name());
        // 订单状态为 3、4、5、7 时显示申请售后

        if (orderStatus == 3) {
            holder.tvAfterSales.setVisibility(View.VISIBLE);
        } else if (orderStatus == 4) {
            holder.tvAfterSales.setVisibility(View.VISIBLE);
        } else if (orderStatus == 5) {
            holder.tvAfterSales.setVisibility(View.VISIBLE);
        } else if (orderStatus == 7) {
            holder.tvAfterSales.setVisibility(View.VISIBLE);
        } else {
            holder.tvAfterSales.setVisibility(View.GONE);
        }
        // The listener is attached again on every bind, so a recycled row's button reports the
        // goods it shows now, not the ones it showed before.
        holder.tvAfterSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.afterSales(bean);
            }
        });
    }

    public class MyViewHolder extends BaseViewHolder {

        ImageView ivCommodity;
        TextView tvCommodityName;
        TextView tvCommodityPrice;
        TextView tvCommodityNum;
        TextView tvCommoditySpec;
        TextView tvAfterSales;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivCommodity = (ImageView) view.findViewById(R.id.iv_commodity);
            tvCommodityName = (TextView) view.findViewById(R.id.tv_commodity_name);
            tvCommodityPrice = (TextView) view.findViewById(R.id.tv_price);
            tvCommoditySpec = view.findViewById(R.id.tv_spec);
            tvCommodityNum = (TextView) view.findViewById(R.id.tv_num);
            tvAfterSales = (TextView) view.findViewById(R.id.tv_after_sales);
        }
    }

    /**
     * Null until setClickListener is called.
     */
    private AfterSalesListener listener;

    public void setClickListener(AfterSalesListener listener) {
        this.listener = listener;
    }

    public interface AfterSalesListener {
        void afterSales(OrderDetailsBean.OrderGoodsListDTO goodsListDTO);
    }
}
