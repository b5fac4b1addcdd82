/*
 * Binds each order to an item_mall_order row: order number, status label, two action buttons, a
 * nested list of its goods and, for unpaid orders, a payment countdown. getOrderStatus turns the
 * status code into the label and sets both buttons' text and look. clickLeftButton and
 * clickRightButton map the same codes to calls on the ClickListeren set through setClickListener.
 * The countdown is a TimerUtil kept as the pay-time view's tag, and the bound order is kept as the
 * row's tag. convert compares the two to stop a timer left from another order before startTimeTask
 * reuses or starts one.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.utils.TimerUtil;
import com.ixvera.lepin.view.bean.mall.OrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, OrderListAdapter.MyViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_mall_order);
    }

    @Override
    protected void convert(MyViewHolder holder, OrderListBean orderListBean) {
        // A fresh nested adapter and LayoutManager are made on every bind, so a recycled row never
        // keeps the goods of the order it showed earlier.
        InOrderListCommodityAdapter adapter = new InOrderListCommodityAdapter();
        holder.rvCommodity.setLayoutManager(new LinearLayoutManager(getContext()));
        holder.rvCommodity.setAdapter(adapter);
        // setNewInstance replaces the nested adapter's data with this order's goods list.
        adapter.setNewInstance(orderListBean.getGoods());
        holder.tvOrderNumber.setText("订单编号" + orderListBean.getOrder_sn());
        // getOrderStatus returns the label and also restyles both buttons, so it runs on every
        // bind to replace the button state a recycled row carries.
        holder.tvOrderStatus.setText(getOrderStatus(orderListBean.getStatus(), holder));
        // A recycled row may still run the countdown of the order it showed before. That countdown
        // is stopped, so this order's own time is shown.
        if (holder.itemView.getTag() != orderListBean && holder.tvPayTime.getTag() != null) {
            ((TimerUtil) holder.tvPayTime.getTag()).onDestroy();
            holder.tvPayTime.setTag(null);
        }
        // The check above compares this tag by reference. Rebinding the same object keeps its
        // running countdown, while a different object stops the old one, even if its fields are
        // equal.
        holder.itemView.setTag(orderListBean);
        // Status 0 is the unpaid state and the only one given a payment countdown.
        if (orderListBean.getStatus() == 0) {
            startTimeTask(holder.tvPayTime, orderListBean.getTime());
        } else {
            // Every other status hides the countdown view.
            holder.tvPayTime.setVisibility(View.GONE);
        }
        // Both button handlers read the status at tap time and pass it to the click methods, whose
        // cases match the button text getOrderStatus set at bind time.
        holder.tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLeftButton(orderListBean.getStatus(), orderListBean);
            }
        });
        holder.tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRightButton(orderListBean.getStatus(), orderListBean);
            }
        });
        // A tap anywhere on a goods row reports the whole order, not the goods that was tapped.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                listener.clickCommodity(orderListBean);
            }
        });
        // position indexes this order's goods list, so the callback gets the goods_id of the
        // tapped entry.
        adapter.setClickListener(new InOrderListCommodityAdapter.ClickListener() {
            @Override
            public void headClick(int position) {
                listener.clickCommodityHead(orderListBean.getGoods().get(position).getGoods_id());
            }
        });
    }

    /**
     * Starts, keeps or hides the countdown for one unpaid order. time is the remaining time in
     * seconds as text, and an empty value hides the view.
     */
    private void startTimeTask(TextView tvOrderWaitPay, String time) {
        // time 秒
        if (!StringUtils.isEmpty(time)) {
            // The running timer is kept as the view's tag. If one is already there, it is this
            // order's (convert stops another order's), so it keeps counting and is not restarted
            // on rebind.
            TimerUtil timer = (TimerUtil) tvOrderWaitPay.getTag();
            if (timer != null) {
                //不为null则说明已经开始计时
                //如果已经开始计时，点击item不再重新计时
                tvOrderWaitPay.setVisibility(View.VISIBLE);
            } else {
                // Seconds become milliseconds, e.g. "900" gives 900000; Long.parseLong throws
                // NumberFormatException for text that is not a whole number.
                long backTime = Long.parseLong(time) * 1000;
//                 剩余时间不大于0则不显示倒计时
                if (backTime > 0) {
                    tvOrderWaitPay.setVisibility(View.VISIBLE);
                    //开启计时操作
                    TimerUtil.millisInFuture = backTime;
                    // millisInFuture, set just above, is a static field shared by all TimerUtil
                    // instances, so it is assigned immediately before this timer is built and
                    // started.
                    timer = new TimerUtil(tvOrderWaitPay, "剩余时间");
                    timer.halfHourTimers();
                    // Kept as the view's tag so a later bind of the same order finds it and keeps
                    // counting, and a bind of another order can stop it.
                    tvOrderWaitPay.setTag(timer);
                } else {
//                    隐藏倒计时
                    tvOrderWaitPay.setVisibility(View.GONE);
                }
            }
        } else {
//                    隐藏倒计时
            tvOrderWaitPay.setVisibility(View.GONE);
        }
    }

    /**
     * Views are looked up once when the holder is created and reused on every bind.
     */
    public class MyViewHolder extends BaseViewHolder {

        TextView tvOrderNumber;
        TextView tvOrderStatus;
        TextView tvRightBtn;
        TextView tvLeftBtn;
        TextView tvPayTime;
        RecyclerView rvCommodity;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tvOrderNumber = (TextView) view.findViewById(R.id.tv_order_number);
            tvOrderStatus = (TextView) view.findViewById(R.id.tv_order_status);
            tvPayTime = (TextView) view.findViewById(R.id.tv_pay_time);
            tvRightBtn = (TextView) view.findViewById(R.id.tv_rightBtn);
            tvLeftBtn = view.findViewById(R.id.tv_leftBtn);
            rvCommodity = (RecyclerView) view.findViewById(R.id.rv_commodity);
        }
    }

    /**
     * Receives every action from this adapter, including taps in the nested goods list; it is
     * called directly, so it must be set before the first tap.
     */
    private ClickListeren listener;

    public void setClickListener(OrderListAdapter.ClickListeren listener) {
        this.listener = listener;
    }

    /**
     * One callback per order action; the button handlers choose which one from the order status.
     */
    public interface ClickListeren {
        void goPay(OrderListBean orderListBean);

        void cancelOrder(OrderListBean orderListBean);

        void seeDetails(OrderListBean orderListBean);

        void afterSales(OrderListBean orderListBean);

        void deleteOrder(OrderListBean orderListBean);

        void viewLogistics(OrderListBean orderListBean);

        void confirmReceive(OrderListBean orderListBean);

        void appraise(OrderListBean orderListBean);

        void clickCommodity(OrderListBean orderListBean);

        void clickCommodityHead(String goodsID);
    }

    /**
     * Right-hand button actions, matching the text getOrderStatus gives that button: 0 pays, 1
     * cancels, 2 confirms receipt and 3 opens the review. 4, 5 and 7 apply for after-sales, -1
     * deletes and 6 shows details. Any other status does nothing.
     */
    private void clickRightButton(int status, OrderListBean orderListBean) {
        switch (status) {
            case 0:
//                未付款：①去付款  ②取消订单
                listener.goPay(orderListBean);
                break;
            case 1: // 待发货
//               ①取消订单
                listener.cancelOrder(orderListBean);
                break;
            case 2: // 待收货
//              待收货：①确认收货
                listener.confirmReceive(orderListBean);
                break;
            case 3: // 待评价
//               ①去评价   ②申请售后
                listener.appraise(orderListBean);
                break;
            case 4:// 已完成
//               ①申请售后    ②删除订单
                listener.afterSales(orderListBean);
                break;
            case 5:// 已完成
//               ①申请售后    ②删除订单
                listener.afterSales(orderListBean);
                break;
            case 7:// 已完成
//               ①申请售后    ②删除订单
                listener.afterSales(orderListBean);
                break;
            case -1:
//               ①删除订单
                listener.deleteOrder(orderListBean);
                break;
            case 6:
//           售后中：①查看详情
                listener.seeDetails(orderListBean);
                break;
        }
    }

    /**
     * Left-hand button actions: 0 cancels, 1 shows details, 2 shows logistics and 3 applies for
     * after-sales. 4, 5 and 7 delete. Statuses -1 and 6 have no action here; for both the left
     * button is hidden.
     */
    private void clickLeftButton(int status, OrderListBean orderListBean) {
        switch (status) {
            case 0:
//                未付款：①去付款  ②取消订单
                listener.cancelOrder(orderListBean);
                break;
            case 1: // 待发货
//                查看详情
                listener.seeDetails(orderListBean);
                break;
            case 2: // 待收货
//                查看物流
                listener.viewLogistics(orderListBean);
                break;
            case 3: // 待评价
//               ①去评价   ②申请售后
                listener.afterSales(orderListBean);
                break;
            case 4:
//                已完成:①申请售后    ②删除订单
                listener.deleteOrder(orderListBean);
                break;
            case 5:
//                已完成:①申请售后    ②删除订单
                listener.deleteOrder(orderListBean);
                break;
            case 7:
//                已完成:①申请售后    ②删除订单
                listener.deleteOrder(orderListBean);
                break;
        }
    }

//    0 未付款 1 待发货 2 待收货
//    -1已取消  3待评价 4、5、7已完成  6售后中

    private String getOrderStatus(int status, MyViewHolder holder) {
        // statusS stays empty for a status with no case below, so such an order shows a blank
        // label.
        String statusS = "";
        // The text each case gives the buttons must keep matching the cases of clickLeftButton and
        // clickRightButton, so adding or changing a status means editing all three switches.
        switch (status) {
            case 0:
//                未付款：①去付款  ②取消订单
                statusS = "待付款";
                // Main actions (pay, confirm receipt, review) get white text on
                // shape_popwindow_sure. Every other button shown here uses color_333 on
                // shape_search_history_bg.
                holder.tvRightBtn.setVisibility(View.VISIBLE);
                holder.tvRightBtn.setText("去付款");
                holder.tvRightBtn.setTextColor(getContext().getResources().getColor(R.color.white));
                holder.tvRightBtn.setBackgroundResource(R.drawable.shape_popwindow_sure);
                holder.tvLeftBtn.setVisibility(View.VISIBLE);
                holder.tvLeftBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                holder.tvLeftBtn.setText("取消订单");
                holder.tvLeftBtn.setTextColor(getContext().getResources().getColor(R.color.color_333));
                break;
            case 1:
//                待发货
//               ①取消订单
                statusS = "待发货";
                holder.tvRightBtn.setVisibility(View.VISIBLE);
                holder.tvRightBtn.setText("取消订单");
                holder.tvRightBtn.setTextColor(getContext().getResources().getColor(R.color.color_333));
                holder.tvRightBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                holder.tvLeftBtn.setVisibility(View.VISIBLE);
                holder.tvLeftBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                holder.tvLeftBtn.setText("查看详情");
                holder.tvLeftBtn.setTextColor(getContext().getResources().getColor(R.color.color_333));
                break;
            case 2: // 待收货
//              待收货：①确认收货
                statusS = "待收货";
                holder.tvRightBtn.setVisibility(View.VISIBLE);
                holder.tvRightBtn.setText("确认收货");
                holder.tvRightBtn.setTextColor(getContext().getResources().getColor(R.color.white));
                holder.tvRightBtn.setBackgroundResource(R.drawable.shape_popwindow_sure);
                holder.tvLeftBtn.setVisibility(View.VISIBLE);
                holder.tvLeftBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                holder.tvLeftBtn.setText("查看物流");
                holder.tvLeftBtn.setTextColor(getContext().getResources().getColor(R.color.color_333));
                break;
            case 3: // 待评价
//                待评价：①去评价  ②申请售后
                statusS = "待评价";
                holder.tvRightBtn.setVisibility(View.VISIBLE);
                holder.tvRightBtn.setText("评价");
                holder.tvRightBtn.setTextColor(getContext().getResources().getColor(R.color.white));
                holder.tvRightBtn.setBackgroundResource(R.drawable.shape_popwindow_sure);
                holder.tvLeftBtn.setVisibility(View.VISIBLE);
                holder.tvLeftBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                holder.tvLeftBtn.setText("申请售后");
                holder.tvLeftBtn.setTextColor(getContext().getResources().getColor(R.color.color_333));
                break;
            case -1:
//                已取消：① 删除订单
                statusS = "取消";
                // Hidden because clickLeftButton has no case for -1.
                holder.tvLeftBtn.setVisibility(View.GONE);
                holder.tvRightBtn.setText("删除订单");
                holder.tvRightBtn.setTextColor(getContext().getResources().getColor(R.color.color_333));
                holder.tvRightBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                break;
            // Statuses 4, 5 and 7 are all labelled as completed and get identical buttons.
            case 4:
//                已完成
                statusS = "已完成";
                holder.tvRightBtn.setVisibility(View.VISIBLE);
                holder.tvRightBtn.setText("申请售后");
                holder.tvRightBtn.setTextColor(getContext().getResources().getColor(R.color.color_333));
                holder.tvRightBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                holder.tvLeftBtn.setVisibility(View.VISIBLE);
                holder.tvLeftBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                holder.tvLeftBtn.setText("删除订单");
                holder.tvLeftBtn.setTextColor(getContext().getResources().getColor(R.color.color_333));
                break;
            case 5:
//                已完成
                statusS = "已完成";
                holder.tvRightBtn.setVisibility(View.VISIBLE);
                holder.tvRightBtn.setText("申请售后");
                holder.tvRightBtn.setTextColor(getContext().getResources().getColor(R.color.color_333));
                holder.tvRightBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                holder.tvLeftBtn.setVisibility(View.VISIBLE);
                holder.tvLeftBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                holder.tvLeftBtn.setText("删除订单");
                holder.tvLeftBtn.setTextColor(getContext().getResources().getColor(R.color.color_333));
                break;
            case 7:
//                已完成
                statusS = "已完成";
                holder.tvRightBtn.setVisibility(View.VISIBLE);
                holder.tvRightBtn.setText("申请售后");
                holder.tvRightBtn.setTextColor(getContext().getResources().getColor(R.color.color_333));
                holder.tvRightBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                holder.tvLeftBtn.setVisibility(View.VISIBLE);
                holder.tvLeftBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                holder.tvLeftBtn.setText("删除订单");
                holder.tvLeftBtn.setTextColor(getContext().getResources().getColor(R.color.color_333));
                break;
            case 6:
//                售后中：①查看详情
                statusS = "售后中";
                // Hidden because clickLeftButton has no case for 6, so only the right-hand details
                // button is offered.
                holder.tvLeftBtn.setVisibility(View.GONE);
                holder.tvRightBtn.setVisibility(View.VISIBLE);
                holder.tvRightBtn.setText("查看详情");
                holder.tvRightBtn.setTextColor(getContext().getResources().getColor(R.color.color_333));
                holder.tvRightBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                break;
        }
        return statusS;
    }
}
