/*
 * Binds each after-sales order row: its goods in a nested list, the order number, a status label
 * derived from the refund status code, and an icon chosen by refund type. Each bind builds a fresh
 * InOrderListCommodityAdapter for the inner RecyclerView. Taps on its items go to the
 * OnClickListener stored by setOnClickListener, with the tapped good's order_sn and goods_id.
 * MyViewHolder looks its views up once, so convert only sets values.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mall.OrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AllAfterSalesAdapter extends BaseQuickAdapter<OrderListBean, AllAfterSalesAdapter.MyViewHolder> {
    public AllAfterSalesAdapter() {
        super(R.layout.item_after_sales_and_refund);
    }

    @Override
    protected void convert(@NonNull MyViewHolder holder, OrderListBean orderListBean) {
        //设置商品
        InOrderListCommodityAdapter commodityAdapter = new InOrderListCommodityAdapter();
        // A new layout manager and adapter are made on every bind, so a recycled row never shows
        // the goods of the order it held before.
        holder.rvCommodity.setLayoutManager(new LinearLayoutManager(getContext()));
        holder.rvCommodity.setAdapter(commodityAdapter);
        commodityAdapter.setNewInstance(orderListBean.getGoods());
        holder.tvOderNumber.setText("订单编号:" + orderListBean.getOrder_sn());
        // The label comes from getOrderStatus; an unknown code leaves the status text empty but
        // still gets an icon below.
        holder.tvRefundStatus.setText(getOrderStatus(orderListBean.getRefund_status(), holder));
        Drawable drawable;
        //设置退款类型
        if (orderListBean.getRefund_type() == 1) {
            // Refund type 1 picks the money-return icon; every other value, 0 included, falls
            // through to the goods-return icon.
            drawable = getContext().getDrawable(R.mipmap.icon_return_money);
        } else {
            drawable = getContext().getDrawable(R.mipmap.icon_return_commodity);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to its
        // minimum size first; the icon is placed left of the status text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvRefundStatus.setCompoundDrawables(drawable, null, null, null);

        commodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the same goods list that filled the inner adapter, so both
                // lists line up.
                listener.sonItemClickListener(orderListBean.getGoods().get(position).getOrder_sn(), orderListBean.getGoods().get(position).getGoods_id());
            }
        });


    }

    /**
     * Single receiver for all row actions; convert calls only sonItemClickListener on it.
     */
    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void sonItemClickListener(String order_sn, String goods_id);

        void deleteOrder(OrderListBean orderListBean);

        void viewLogistics(OrderListBean orderListBean);

        void seeDetails(OrderListBean orderListBean);
    }

    /**
     * Maps refund_status codes -2 to 3 onto labels, for example 1 gives the waiting-to-ship-back
     * label; any other code returns the empty string. The holder argument is not read.
     */
    private String getOrderStatus(int status, MyViewHolder holder) {
        String string = "";
        switch (status) {
            case -2:
                string = "已取消";
                break;
            case -1:
                string = "已拒绝";
                break;
            case 0:
                string = "待审核";
                break;
            case 1:
                string = "待寄回";
                break;
            case 2:
                string = "待退款";
                break;
            case 3:
                string = "售后完成";
                break;
        }
        return string;
    }

    /**
     * Looks up each child view once, when the row view is created, so later binds reuse the
     * references.
     */
    public class MyViewHolder extends BaseViewHolder {

        TextView tvOderNumber;
        TextView tvRefundStatus;
        RecyclerView rvCommodity;
        TextView tvRightBtn;
        TextView tvLeftBtn;

        public MyViewHolder(View view) {
            super(view);
            tvOderNumber = view.findViewById(R.id.tv_order_number);
            tvRefundStatus = view.findViewById(R.id.tv_refund_status);
            rvCommodity = view.findViewById(R.id.rv_commodity);
            tvRightBtn = view.findViewById(R.id.tv_rightBtn);
            tvLeftBtn = view.findViewById(R.id.tv_leftBtn);
        }
    }
}
