/*
 * Shows the details of one mall order, named by the "orderSn" intent extra, and fetches it from
 * the server again on every onResume. The success callback stores the parsed bean and a
 * days-since-payment count, then fills the status header, the address, the prices, the order info
 * and the goods list in that order. Later handlers read those two fields. The order's integer
 * status decides which rows show and what the two bottom buttons say, and onClick routes the same
 * status codes to pay, cancel, confirm receipt, review, logistics or delete. Cancel, confirm and
 * delete post to the server and close the screen once they succeed.
 */
package com.ixvera.lepin.view.activity.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.utils.TimerUtil;
import com.ixvera.lepin.view.adapter.mall.OrderDetailsAdapter;
import com.ixvera.lepin.view.bean.mall.OrderDetailsBean;
import com.ixvera.lepin.view.popu.CancelOrderPopwindow;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.cl_location)
    ConstraintLayout clLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.tv_pay_mony)
    TextView tvPayMony;
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.tv_less_money)
    TextView tvLessMoney;
    @BindView(R.id.tv_fare)
    TextView tvFare;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_generate_order_time)
    TextView tvGenerateOrderTime;
    @BindView(R.id.tv_after_sales_out_time)
    TextView tvAfterSalesOutTime;
    @BindView(R.id.ll_pay_money)
    LinearLayout llPayMoney;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.tv_leftBtn)
    TextView tvLeftBtn;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_location_home)
    TextView tvLocationHome;
    @BindView(R.id.ll_pay_mode)
    LinearLayout llPayMode;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_deal_time)
    LinearLayout llDealTime;

    /**
     * Built anew on each successful fetch, because its constructor takes the order status and the
     * status can change between loads.
     */
    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Read once in initView and sent as order_sn by the fetch, delete, confirm and cancel
     * requests.
     */
    private String orderSn;
    /**
     * Assigned only in the fetch success callback, with null meaning a failed parse. Every init
     * method and the status-dependent button branches read it, so they depend on a fetch having
     * completed.
     */
    private OrderDetailsBean orderDetailsBean;
    /**
     * Whole days from the payment time to the moment of the latest fetch. Any value above 7 shows
     * the after-sales-expired label for statuses 2 to 4 and blocks the after-sales action on a
     * goods row.
     */
    private int days;

    @Override
    protected boolean isStatusBarStatus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Without an order number no request can be built, so an empty extra shows the data-error
     * toast and closes the screen.
     */
    @Override
    protected void initView() {
        super.initView();
        orderSn = getIntent().getStringExtra("orderSn");
        if (StringUtils.isEmpty(orderSn)) {
            ToastUtils.showToast(mContext, "数据错误");
            finish();
        }
    }

    /**
     * Loading here rather than in initView means that returning from the pay, review or logistics
     * screens redraws the page from the order's current server state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderDetails();
    }

    /**
     * Requests the order as a GET with order_sn and a fixed order_type of 3; the server's error
     * message or the IO exception message is shown as a toast on failure.
     */
    private void getOrderDetails() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_DETAILS)
                .addParam("order_sn", orderSn)
                .addParam("order_type", 3)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // A body that cannot be mapped to the bean ends the screen, since every
                        // init step below dereferences the bean.
                        orderDetailsBean = JSONUtils.jsonString2Bean(data, OrderDetailsBean.class);
                        if (orderDetailsBean == null) {
                            ToastUtils.showToast(mContext, "数据错误");
                            finish();
                            return;
                        }
                        // days must be set before initOrderMsg and initRecyclerView run, because
                        // both compare it with 7. For example, a pay_time nine days ago gives days
                        // = 9, which shows the expired label and rejects after-sales requests.
                        Date start = DateUtils.YmdHmsToDate(orderDetailsBean.getPay_time());
                        Date end = new Date();
                        days = (int) DateUtils.daysBetween(start, end);
                        LogUtils.e("TAG", "days" + days);
                        // initType runs first because the status-0 and status-2 timer lines read
                        // fields of the freshly stored bean.
                        initType(orderDetailsBean.getStatus());
                        initLocationView();
                        initPriceView();
                        initOrderMsg();
                        initRecyclerView();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext,msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
    }

    /**
     * Sets the order number, the remark and the creation time, then decides per status which
     * payment rows are visible and how the bottom buttons are labelled. The labels set here must
     * match the actions onClick picks for the same status.
     */
    private void initOrderMsg() {
        OrderDetailsBean.OrderInfoDTO orderInfo = orderDetailsBean.getOrder_info();
        tvRemarks.setText(orderInfo.getRemark());
        tvNumber.setText(orderInfo.getOrder_sn());
        tvGenerateOrderTime.setText(orderDetailsBean.getCreate_time());
        switch (orderDetailsBean.getStatus()) {
            // Cancelled and unpaid orders have no payment, so the paid amount, method, time and
            // deal-time rows are hidden.
            case -1://已取消
                llPayMoney.setVisibility(View.GONE);
                llPayMode.setVisibility(View.GONE);
                llPayTime.setVisibility(View.GONE);
                llDealTime.setVisibility(View.GONE);
                tvRightBtn.setText("删除订单");
                tvRightBtn.setTextColor(getResources().getColor(R.color.color_333));
                tvRightBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                tvLeftBtn.setVisibility(View.GONE);
                break;
            case 0://待付款
                llPayMoney.setVisibility(View.GONE);
                llPayMode.setVisibility(View.GONE);
                llPayTime.setVisibility(View.GONE);
                llDealTime.setVisibility(View.GONE);
                tvRightBtn.setText("去付款");
                // Only the unpaid state uses both buttons: pay on the right and cancel on the
                // left.
                tvLeftBtn.setText("取消订单");
                break;
            case 1://待发货
                llPayMoney.setVisibility(View.VISIBLE);
                llPayMode.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                tvPayMony.setText("￥" + orderDetailsBean.getReal_money());
                // Only the exact value "wxpay" selects the second payment label, and any other
                // pay_type shows the first.
                tvPayMode.setText(!orderDetailsBean.getPay_type().equals("wxpay") ? "支付宝支付" : "微信支付");
                tvPayTime.setText(orderDetailsBean.getPay_time());
                llDealTime.setVisibility(View.GONE);
                // A paid order that has not shipped can still be cancelled from the right button,
                // which gets the same grey style used for delete.
                tvRightBtn.setText("取消订单");
                tvRightBtn.setTextColor(getResources().getColor(R.color.color_333));
                tvRightBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                tvLeftBtn.setVisibility(View.GONE);
                break;
            // Cases 2 to 7 leave the payment rows' visibility unset, so those rows keep whatever
            // visibility the layout or an earlier load gave them.
            case 2://待收货
                tvPayMony.setText("￥" + orderDetailsBean.getReal_money());
                tvPayMode.setText(!orderDetailsBean.getPay_type().equals("wxpay") ? "支付宝支付" : "微信支付");
                tvPayTime.setText(orderDetailsBean.getPay_time());
                llDealTime.setVisibility(View.GONE);
                tvRightBtn.setText("确认收货");
                tvLeftBtn.setVisibility(View.VISIBLE);
                tvLeftBtn.setText("查看物流");
                // The threshold is strict: days = 8 shows the label, while days = 7 does not.
                if (days > 7) {
                    tvAfterSalesOutTime.setVisibility(View.VISIBLE);
                }
                break;
            // Awaiting review adds the deal time, which is taken from update_time.
            case 3://待评价
                tvPayMony.setText("￥" + orderDetailsBean.getReal_money());
                tvPayMode.setText(!orderDetailsBean.getPay_type().equals("wxpay") ? "支付宝支付" : "微信支付");
                tvPayTime.setText(orderDetailsBean.getPay_time());
                tvDealTime.setText(orderDetailsBean.getUpdate_time());
                tvRightBtn.setText("评价");
                tvLeftBtn.setText("查看物流");
                if (days > 7) {
                    tvAfterSalesOutTime.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                tvPayMony.setText("￥" + orderDetailsBean.getReal_money());
                tvPayMode.setText(!orderDetailsBean.getPay_type().equals("wxpay") ? "支付宝支付" : "微信支付");
                tvPayTime.setText(orderDetailsBean.getPay_time());
                tvDealTime.setText(orderDetailsBean.getUpdate_time());
                tvRightBtn.setText("删除订单");
                tvRightBtn.setTextColor(getResources().getColor(R.color.color_333));
                tvLeftBtn.setVisibility(View.GONE);
                tvRightBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                if (days > 7) {
                    tvAfterSalesOutTime.setVisibility(View.VISIBLE);
                }
                break;
            // Statuses 5 and 7 render exactly like 4, except that the after-sales-expired label is
            // never turned on.
            case 5:
            case 7:
                tvPayMony.setText("￥" + orderDetailsBean.getReal_money());
                tvPayMode.setText(!orderDetailsBean.getPay_type().equals("wxpay") ? "支付宝支付" : "微信支付");
                tvPayTime.setText(orderDetailsBean.getPay_time());
                tvDealTime.setText(orderDetailsBean.getUpdate_time());
                tvRightBtn.setText("删除订单");
                tvRightBtn.setTextColor(getResources().getColor(R.color.color_333));
                tvLeftBtn.setVisibility(View.GONE);
                tvRightBtn.setBackgroundResource(R.drawable.shape_search_history_bg);
                break;
            default:
                break;
        }
    }

    /**
     * The coupon amount gets a leading minus sign. The real payment is converted to a string and
     * styled by SpannableStringUtils rather than set as plain text.
     */
    private void initPriceView() {
        tvSumPrice.setText("￥" + orderDetailsBean.getGoods_price());
        tvLessMoney.setText("-￥" + orderDetailsBean.getCoupon_money());
        tvFare.setText("￥" + orderDetailsBean.getOrder_info().getExpress_price());
        tvRealPay.setText(SpannableStringUtils.getInstance().getSizeChangePrice(orderDetailsBean.getReal_money() + ""));
    }

    private void initLocationView() {
        OrderDetailsBean.OrderInfoDTO orderInfo = orderDetailsBean.getOrder_info();
        tvLocationHome.setText(orderInfo.getLebal());
        // Joins the receiver name and its honorific to the mobile number with two tab characters.
        tvReceiverName.setText(getReceverText(orderInfo.getReceiver_name(), orderInfo.getSex()) + "\t\t" + orderInfo.getReceiver_mobile());
        tvLocation.setText(getLocationText(orderInfo));
    }

    /**
     * Province, city, district and street address are joined with single spaces, and no field is
     * checked for being empty.
     */
    private String getLocationText(OrderDetailsBean.OrderInfoDTO orderInfo) {
        return orderInfo.getProvince() + " " + orderInfo.getCity() + " " + orderInfo.getDistrict() +
                " " + orderInfo.getReceiver_address();
    }

    /**
     * A sex of 0 appends the first honorific in parentheses, and any other value appends the
     * second, so a name with sex 0 becomes name followed by "(先生)".
     */
    private String getReceverText(String name, int sex) {
        return new StringBuilder(name).append("(").append(sex == 0 ? "先生" : "女士").append(")").toString();
    }

    /**
     * systemTime is a count of seconds left to pay. For example, "900" becomes 900000 ms and
     * starts the countdown, while an empty string, "0" or a negative value hides the line.
     */
    private void startTimeTask(TextView tvTime, String systemTime) {
        if (StringUtils.isEmpty(systemTime)) {
            tvTime.setVisibility(View.GONE);
            return;
        }
        long millisInFuture = Long.parseLong(systemTime) * 1000;
        if (millisInFuture > 0) {
            tvTime.setVisibility(View.VISIBLE);
            // The duration goes into a static TimerUtil field before the instance is built, so it
            // has to be assigned first on every call.
            TimerUtil.millisInFuture = millisInFuture;
            new TimerUtil(tvTime, "剩余支付时间").halfHourTimers();
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the header's status text and icon and decides whether the timer line appears. Only
     * status 0, with its payment countdown, and status 2, with its auto-confirm text, show it, and
     * any status not listed leaves the header untouched.
     */
    private void initType(int type) {
        switch (type) {

            // The cancelled state reuses the awaiting-payment icon.
            case -1://已取消
                tvTime.setVisibility(View.GONE);
                tvOrderStatus.setText("订单已取消");
                ivOrderStatus.setImageResource(R.mipmap.icon_order_wait_pay);
                break;
            case 0://待付款
                tvTime.setVisibility(View.VISIBLE);
                startTimeTask(tvTime, orderDetailsBean.getTime());
                tvOrderStatus.setText("订单待付款");
                ivOrderStatus.setImageResource(R.mipmap.icon_order_wait_pay);
                break;
            case 1://待发货
                tvTime.setVisibility(View.GONE);
                tvOrderStatus.setText("订单待发货");
                ivOrderStatus.setImageResource(R.mipmap.icon_order_wait_send);
                break;
            case 2://待收货
                tvTime.setVisibility(View.VISIBLE);
                setAutoReceiverCommodityTime();
                tvOrderStatus.setText("订单待收货");
                ivOrderStatus.setImageResource(R.mipmap.icon_order_wait_receive);
                break;
            case 3://待评价
                tvTime.setVisibility(View.GONE);
                tvOrderStatus.setText("订单待评价");
                ivOrderStatus.setImageResource(R.mipmap.icon_order_wait_appraise);
                break;
            case 4:
            case 5:
            case 7:
                tvTime.setVisibility(View.GONE);
                tvOrderStatus.setText("订单已完成");
                ivOrderStatus.setImageResource(R.mipmap.icon_order_complete);
                break;
            default:
                break;
        }
    }

    /**
     * Formats cancel_time, a count of seconds left, as the text shown before receipt is confirmed
     * automatically. More than a day shows days and remaining hours, more than an hour shows
     * hours, and anything else shows minutes.
     */
    private void setAutoReceiverCommodityTime() {
        StringBuilder stringBudiler = new StringBuilder();
        stringBudiler.append("还剩");
        long cancelTime = Long.valueOf(orderDetailsBean.getCancel_time());
        int day = 0;
        // The comparison is strict, so exactly 86400 seconds is not counted as a day. It falls
        // through to the hour branch and reads 24 hours.
        if (cancelTime > 24 * 60 * 60) {
            // Worked example: cancel_time 100000 gives 100000 % 86400 = 13600, so day = 86400 /
            // 86400 = 1.
            day = (int) ((cancelTime - cancelTime % (24 * 60 * 60)) / (24 * 60 * 60));
            stringBudiler.append(day);
            stringBudiler.append("天");
        }
        if (day > 0) {
            // Continuing the example, 13600 / 3600 = 3, so the line reads 还剩1天3小时自动确认. Leftover
            // minutes are dropped.
            stringBudiler.append((int) (cancelTime % (24 * 60 * 60) / (60 * 60)));
            stringBudiler.append("小时");
        } else {
            if (cancelTime > 60 * 60) {
                // For instance, 7200 seconds gives 2 hours.
                stringBudiler.append((int) cancelTime / (60 * 60));
                stringBudiler.append("小时");
            } else {
                // For instance, 1800 seconds gives 30 minutes, and anything under 60 seconds gives
                // 0 minutes.
                stringBudiler.append((int) (cancelTime / (60)));
                stringBudiler.append("分钟");
            }
        }
        stringBudiler.append("自动确认");
        tvTime.setText(stringBudiler.toString());
    }

    /**
     * Binds the goods list and handles each row's after-sales action.
     */
    private void initRecyclerView() {
        orderDetailsAdapter = new OrderDetailsAdapter(orderDetailsBean.getStatus());
        rvCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        rvCommodity.setAdapter(orderDetailsAdapter);
        orderDetailsAdapter.setClickListener(new OrderDetailsAdapter.AfterSalesListener() {
            @Override
            public void afterSales(OrderDetailsBean.OrderGoodsListDTO bean) {
                // After-sales requests are refused once days is above 7, using the same threshold
                // as the label in initOrderMsg.
                if (days > 7) {
                    ToastUtils.showToast(mContext, "操作失败,自支付起7天之后不可退货");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", bean);
                // type is 2 when the order holds more than one goods line and 1 for a single line.
                // The freight price travels with it to AfterSalesActivity, and this screen closes.
                bundle.putInt("type", orderDetailsBean.getOrder_goods_list().size() > 1 ? 2 : 1);
                bundle.putString("expressPrice",orderDetailsBean.getOrder_info().getExpress_price());
                App.openActivity(mContext, AfterSalesActivity.class, bundle);
                finish();
            }
        });
        orderDetailsAdapter.setNewInstance(orderDetailsBean.getOrder_goods_list());
    }

    /**
     * Every clickable view is routed through one handler, and the two bottom buttons look at the
     * current status to choose their action.
     */
    @OnClick({R.id.iv_back, R.id.cl_location, R.id.tv_copy, R.id.tv_leftBtn, R.id.tv_rightBtn})
    public void onClick(View view) {
        LogUtils.e("TAG", "------");
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever text tvNumber shows, which initOrderMsg filled from order_info's
                // order_sn.
                ClipData clipData = ClipData.newPlainText("Label", tvNumber.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showToast(mContext, "已复制到剪切板");
                break;
            case R.id.tv_leftBtn:
                // The left button acts only for status 0, where it cancels, and for statuses 2 and
                // 3, where it opens logistics; other states hide it or leave it inert.
                switch (orderDetailsBean.getStatus()) {
                    case 0:
                        popCancelOrderWindow();
                        break;
                    case 2:
                    case 3:
                        goViewLogisticsPage();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_rightBtn:
                // Each case matches the right-button label from initOrderMsg: pay, cancel, confirm
                // receipt, review, or delete for cancelled and finished orders.
                switch (orderDetailsBean.getStatus()) {
                    case 0:
                        goPayPage();
                        break;
                    case 1:
                        popCancelOrderWindow();
                        break;
                    case 2:
                        confirmReceiveCommodity();
                        break;
                    case 3:
                        goAppraisePage();
                        break;
                    case -1:
                    case 5:
                    case 7:
                    case 4:
                        deleteOrder();
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Posts a delete for this order, shows the server's message and closes the screen once it
     * succeeds.
     */
    private void deleteOrder() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_ORDER)
                .addParam("order_sn", orderSn)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext,msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
    }

    /**
     * Hands the order number and the full goods list to the review screen, and the details reload
     * through onResume after returning.
     */
    private void goAppraisePage() {
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", orderSn);
        bundle.putParcelableArrayList("data", orderDetailsBean.getOrder_goods_list());
        App.openActivity(mContext, AppraiseActivity.class, bundle);
    }

    /**
     * Confirms receipt on the server, then closes the screen so it is not left showing the old
     * awaiting-receipt state.
     */
    private void confirmReceiveCommodity() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CONFIRM_RECEIVE_COMMODITY)
                .addParam("order_sn", orderSn)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext,msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
    }

    /**
     * Passes the bean's own order_sn rather than the intent value.
     */
    private void goViewLogisticsPage() {
        LogUtils.e("TAG","------///---///");
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", orderDetailsBean.getOrder_sn());
        App.openActivity(mContext, WatchCommodityLocationActivity.class, bundle);
    }

    /**
     * Shows the cancel-reason popup anchored to the bottom of rlParent. The text the user submits
     * there is passed on as the cancellation content.
     */
    private void popCancelOrderWindow() {
        CancelOrderPopwindow popwindow = new CancelOrderPopwindow(mContext, new CancelOrderPopwindow.CancelOrderPopListener() {
            @Override
            public void clickCancleOrder(String content) {
                cancelOrder(content);
            }
        });
        popwindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared by both cancel paths: the left button at status 0 and the right button at status 1.
     */
    private void cancelOrder(String content) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CANCEL_ORDER)
                .addParam("order_sn", orderSn)
                .addParam("cancel_content", content)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext,msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
    }

    /**
     * Passes time, the same remaining-seconds string that drives the countdown, along with a from
     * code of 3 and the payable amount as a float.
     */
    private void goPayPage() {
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", orderDetailsBean.getOrder_sn());
        bundle.putString("time",orderDetailsBean.getTime());
        bundle.putInt("from", 3);
        bundle.putFloat("sumPrice", orderDetailsBean.getPayable_money());
        App.openActivity(mContext, SelectPayModeActivity.class, bundle);
    }
}
