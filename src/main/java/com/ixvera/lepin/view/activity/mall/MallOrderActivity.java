/*
 * Shows a paged list of mall orders filtered by a status string taken from the "type" extra, with
 * a row of tabs to switch the filter and a pull-to-refresh layout for reloading and loading more.
 * Every list fetch goes through getOrderList, which sends the current filter and the shared
 * mCurrentPage and then replaces or appends the adapter's rows depending on whether the page is
 * the first. Row buttons in OrderListAdapter either open other screens keyed by the order number
 * or send cancel, delete and confirm-receipt requests that reload page 1 on success. Each network
 * request shows a progress dialog before it starts and dismisses it in every callback branch.
 */
package com.ixvera.lepin.view.activity.mall;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ProgressUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.adapter.mall.OrderListAdapter;
import com.ixvera.lepin.view.bean.mall.OrderDetailsBean;
import com.ixvera.lepin.view.bean.mall.OrderListBean;
import com.ixvera.lepin.view.popu.CancelOrderPopwindow;
import com.ixvera.lepin.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * The selected filter and the page number live in type and mCurrentPage, and getOrderList reads
 * both when it builds its request, so callers must update them before calling it.
 */
public class MallOrderActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.view_all_line)
    View viewAllLine;
    @BindView(R.id.ll_wait_pay)
    LinearLayout llWaitPay;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.view_wait_pay_line)
    View viewWaitPayLine;
    @BindView(R.id.ll_wait_send)
    LinearLayout llWaitSend;
    @BindView(R.id.tv_wait_send)
    TextView tvWaitSend;
    @BindView(R.id.view_wait_send_line)
    View viewWaitSendLine;
    @BindView(R.id.ll_wait_receive)
    LinearLayout llWaitReceive;
    @BindView(R.id.tv_wait_receive)
    TextView tvWaitReceive;
    @BindView(R.id.view_wait_receive_line)
    View viewWaitReceiveLine;
    @BindView(R.id.ll_wait_appraise)
    LinearLayout llWaitAppraise;
    @BindView(R.id.tv_wait_appraise)
    TextView tvWaitAppraise;
    @BindView(R.id.view_wait_appraise_line)
    View viewWaitAppraiseLine;
    @BindView(R.id.srl_order)
    SmartRefreshLayout srlOrder;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.ll_after_sales)
    LinearLayout llAfterSales;
    @BindView(R.id.tv_after_sales)
    TextView tvAfterSales;
    @BindView(R.id.view_after_sales_line)
    View viewAfterSalesLine;
    /**
     * Created in initRecyclerView rather than at declaration, so initListener can only attach its
     * click listener after initView has run. It holds the rows of every page loaded so far for the
     * current filter.
     */
    private OrderListAdapter orderListAdapter;
    /**
     * Status filter sent as the "type" request parameter. Once a tab is tapped it is one of "all",
     * "unpay", "unship", "unreceive" or "finish"; before that it is whatever the launching intent
     * passed. setCurrentStatus and the tab handler both branch on it.
     */
    private String type;
    /**
     * One-based page number. It is reset to 1 on refresh, resume, tab change and each successful
     * row action, raised by one on each load-more, and lowered again when that load fails.
     */
    private int mCurrentPage = 1;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("商城订单");
        // The back arrow in the title bar closes this screen.
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type = getIntent().getStringExtra("type");
        // This runs before the emptiness check because it also styles the tabs from type, and
        // setCurrentStatus tolerates a null type.
        initRecyclerView();
        // When StringUtils.isEmpty reports the extra as empty, the screen shows a toast and closes
        // instead of requesting a list.
        if (StringUtils.isEmpty(type)) {
            ToastUtils.showToast(mContext, "数据错误");
            finish();
            return;
        }
        // First page request; mCurrentPage still holds its initial value of 1 at this point.
        getOrderList();
    }

    @Override
    protected void initListener() {
        super.initListener();
        srlOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down always restarts from page 1, so getOrderList replaces the rows instead
                // of appending them.
                mCurrentPage = 1;
                getOrderList();
            }
        });
        srlOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. getOrderList lowers it again on error or
                // failure, so the next pull-up asks for the same page.
                mCurrentPage++;
                getOrderList();
            }
        });
        // Every row action is keyed by the row's order number. Four of them (goPay, seeDetails,
        // afterSales, clickCommodity) open the same details screen with the same "orderSn" extra.
        orderListAdapter.setClickListener(new OrderListAdapter.ClickListeren() {
            @Override
            public void cancelOrder(OrderListBean data) {
                // Cancelling takes two steps: the popup collects a reason, and only its callback
                // sends the request.
                popCancelOrderWindow(data.getOrder_sn());
            }

            @Override
            public void goPay(OrderListBean data) {
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", data.getOrder_sn());
                App.openActivity(mContext, OrderDetailsActivity.class, bundle);
            }

            @Override
            public void seeDetails(OrderListBean data) {
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", data.getOrder_sn());
                App.openActivity(mContext, OrderDetailsActivity.class, bundle);
            }

            @Override
            public void viewLogistics(OrderListBean data) {
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", data.getOrder_sn());
                // Logistics open a different screen, but with the same "orderSn" extra key as the
                // details screen.
                App.openActivity(mContext, WatchCommodityLocationActivity.class, bundle);
            }

            @Override
            public void confirmReceive(OrderListBean data) {
                confirmReceiveCommodity(data.getOrder_sn());
            }

            @Override
            public void afterSales(OrderListBean data) {
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", data.getOrder_sn());
                App.openActivity(mContext, OrderDetailsActivity.class, bundle);
            }

            @Override
            public void appraise(OrderListBean data) {
                // The appraise screen is opened only after a details request returns the order's
                // goods list; see getOrderDetails.
                getOrderDetails(data.getOrder_sn());
            }

            @Override
            public void deleteOrder(OrderListBean data) {
                dropOrder(data.getOrder_sn());
            }

            @Override
            public void clickCommodity(OrderListBean data) {
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", data.getOrder_sn());
                App.openActivity(mContext, OrderDetailsActivity.class, bundle);
            }

            @Override
            public void clickCommodityHead(String id) {
                Bundle bundle = new Bundle();
                bundle.putString("commodityId", id);
                App.openActivity(mContext, CommodityDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Deletes an order by its order number with a POST to DELETE_ORDER. The response body is
     * ignored. On success the list is reloaded from page 1, so the removed row disappears and any
     * later pages must be loaded again. Errors only show a toast and leave the list as it is.
     */
    private void dropOrder(String order_sn) {
        ProgressUtils.showDialog(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_ORDER)
                .addParam("order_sn", order_sn)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                ProgressUtils.dissDialog();
                mCurrentPage = 1;
                getOrderList();
            }

            @Override
            public void onError(int code, String message) {
                ProgressUtils.dissDialog();
                ToastUtils.showToast(mContext, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ProgressUtils.dissDialog();
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });
    }

    /**
     * Fetches one order's details with a GET that also sends order_type 3. It then opens
     * AppraiseActivity with the order number and the parsed goods list, passed as a parcelable
     * list under "data". If the body cannot be parsed into OrderDetailsBean, the user gets a toast
     * and no screen opens.
     */
    private void getOrderDetails(String order_sn) {
        ProgressUtils.showDialog(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_DETAILS)
                .addParam("order_sn", order_sn)
                .addParam("order_type", 3)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                // The dialog is dismissed before parsing, so it is gone on both the parse-failure
                // path and the navigation path.
                ProgressUtils.dissDialog();
                OrderDetailsBean orderDetailsBean = JSONUtils.jsonString2Bean(data, OrderDetailsBean.class);
                if (orderDetailsBean == null) {
                    ToastUtils.showToast(mContext, "数据错误");
                    return;
                }
                Bundle bundle = new Bundle();
                // order_sn is the method parameter captured by the callback, not a value read back
                // from the response.
                bundle.putString("orderSn", order_sn);
                bundle.putParcelableArrayList("data", orderDetailsBean.getOrder_goods_list());
                App.openActivity(mContext, AppraiseActivity.class, bundle);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(mContext, message);
                ProgressUtils.dissDialog();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, e.getMessage());
                ProgressUtils.dissDialog();
            }
        });
    }

    /**
     * Marks an order as received with a POST. On success the server's message is shown through the
     * base class toast, and the list restarts from page 1 so the row's new state is fetched again.
     * Errors leave the list unchanged.
     */
    private void confirmReceiveCommodity(String order_sn) {
        ProgressUtils.showDialog(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CONFIRM_RECEIVE_COMMODITY)
                .addParam("order_sn", order_sn)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                toast(message);
                ProgressUtils.dissDialog();
                mCurrentPage = 1;
                getOrderList();
            }

            @Override
            public void onError(int code, String message) {
                ProgressUtils.dissDialog();
                ToastUtils.showToast(mContext, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ProgressUtils.dissDialog();
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });
    }

    /**
     * Shows the cancel-reason popup at the bottom of the window. order_sn is captured by the
     * listener and paired with the chosen reason when the user confirms.
     */
    private void popCancelOrderWindow(String order_sn) {
        new CancelOrderPopwindow(mContext, new CancelOrderPopwindow.CancelOrderPopListener() {
            @Override
            public void clickCancleOrder(String reason) {
                cancelOrder(reason, order_sn);
            }
        }).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the cancellation with the order number as order_sn and the popup's text as
     * cancel_content. Success reloads page 1; errors leave the list unchanged and show the
     * message.
     */
    private void cancelOrder(String reason, String cancelId) {
        ProgressUtils.showDialog(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CANCEL_ORDER)
                .addParam("order_sn", cancelId)
                .addParam("cancel_content", reason)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                ProgressUtils.dissDialog();
                mCurrentPage = 1;
                getOrderList();
            }

            @Override
            public void onError(int code, String message) {
                ProgressUtils.dissDialog();
                ToastUtils.showToast(mContext, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ProgressUtils.dissDialog();
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_order;
    }

    @Override
    protected void onResume() {
        // Each return to the foreground reloads page 1. This also picks up changes made on the
        // details, logistics or appraise screens opened from this list.
        super.onResume();
        mCurrentPage = 1;
        getOrderList();
    }

    /**
     * Loads one page of orders, ten per page, for the current type and mCurrentPage. The page
     * number decides the outcome: page 1 replaces the adapter contents and later pages append to
     * it. An empty page either switches to the no-data view (page 1) or marks the layout as having
     * no more data. Example: page 1 returns 10 rows, and a pull-up asks for page 2, which returns
     * 4, giving 14 rows. Short pages are not detected, so a further pull-up still asks for page 3;
     * that page comes back empty and stops load-more.
     */
    private void getOrderList() {
        ProgressUtils.showDialog(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_ORDER)
                .addParam("type", type)
                .addParam("page", mCurrentPage)
                .addParam("size", 10)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                // Rows are read from the "list" array of the response data, and a null result is
                // treated the same as an empty list.
                List<OrderListBean> orderListBeans = JSONUtils.parserArray(data, "list", OrderListBean.class);
                if (orderListBeans == null || orderListBeans.size() == 0) {
                    // Both indicators are finished because the same callback serves refresh and
                    // load-more, and nothing records which of them started the request.
                    srlOrder.finishRefresh();
                    srlOrder.finishLoadMore();
                    // An empty first page hides the whole refresh layout and shows the
                    // placeholder. The adapter is not cleared, so its old rows remain but are not
                    // visible.
                    if (mCurrentPage == 1) {
                        srlOrder.setVisibility(View.GONE);
                        llytNoData.setVisibility(View.VISIBLE);
                    }
                    // mCurrentPage is not lowered here, so it stays at the empty page's number.
                    // Further pull-ups are blocked by the no-more-data state until a tab change
                    // clears it.
                    if (mCurrentPage > 1) {
                        srlOrder.finishLoadMoreWithNoMoreData();
                    }
                    ProgressUtils.dissDialog();
                    return;
                }
                // A non-empty page undoes any earlier no-data state before its rows are placed.
                srlOrder.setVisibility(View.VISIBLE);
                llytNoData.setVisibility(View.GONE);
                // Replacing the rows on page 1 is how refresh, resume, tab switches and row
                // actions discard pages loaded earlier.
                if (mCurrentPage == 1) {
                    orderListAdapter.setNewInstance(orderListBeans);
                } else {
                    orderListAdapter.addData(orderListBeans);
                }
                srlOrder.finishRefresh();
                srlOrder.finishLoadMore();
                ProgressUtils.dissDialog();
            }

            @Override
            public void onError(int code, String message) {
                ProgressUtils.dissDialog();
                srlOrder.finishRefresh();
                srlOrder.finishLoadMore();
                // Undoes the increment made by onLoadMore. For example, a failed request for page
                // 2 leaves mCurrentPage at 1, so the next pull-up asks for page 2 again. A failed
                // page-1 request keeps the rows already shown.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                ToastUtils.showToast(mContext, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ProgressUtils.dissDialog();
                srlOrder.finishRefresh();
                srlOrder.finishLoadMore();
                // Same rollback as onError, for transport failures that arrive here with an
                // IOException.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });
    }

    /**
     * Attaches an empty adapter with a vertical linear layout, then styles the tabs for the type
     * the screen was launched with.
     */
    private void initRecyclerView() {
        orderListAdapter = new OrderListAdapter();
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrder.setAdapter(orderListAdapter);
        setCurrentStatus();
    }

    /**
     * Highlights the tab matching type with color_004FCC and shows its underline, and greys the
     * other four with color_666 and hidden underlines. The "finish" value maps to the
     * wait-appraise tab. A value matching none of the five cases leaves the tab styles unchanged.
     * The after-sales views are never touched, because that tab opens another screen instead of
     * setting type.
     */
    private void setCurrentStatus() {
        // a missing "type" extra is handled in initView after this call
        if (type == null) {
            return;
        }
        switch (type) {
            case "all":
                tvAll.setTextColor(getResources().getColor(R.color.color_004FCC));
                tvWaitPay.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitSend.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitReceive.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitAppraise.setTextColor(getResources().getColor(R.color.color_666));
                viewAllLine.setVisibility(View.VISIBLE);
                viewWaitPayLine.setVisibility(View.GONE);
                viewWaitSendLine.setVisibility(View.GONE);
                viewWaitReceiveLine.setVisibility(View.GONE);
                viewWaitAppraiseLine.setVisibility(View.GONE);
                break;
            case "unpay":
                tvAll.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitPay.setTextColor(getResources().getColor(R.color.color_004FCC));
                tvWaitSend.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitReceive.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitAppraise.setTextColor(getResources().getColor(R.color.color_666));
                viewAllLine.setVisibility(View.GONE);
                viewWaitPayLine.setVisibility(View.VISIBLE);
                viewWaitSendLine.setVisibility(View.GONE);
                viewWaitReceiveLine.setVisibility(View.GONE);
                viewWaitAppraiseLine.setVisibility(View.GONE);
                break;
            case "unship":
                tvAll.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitPay.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitSend.setTextColor(getResources().getColor(R.color.color_004FCC));
                tvWaitReceive.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitAppraise.setTextColor(getResources().getColor(R.color.color_666));
                viewAllLine.setVisibility(View.GONE);
                viewWaitPayLine.setVisibility(View.GONE);
                viewWaitSendLine.setVisibility(View.VISIBLE);
                viewWaitReceiveLine.setVisibility(View.GONE);
                viewWaitAppraiseLine.setVisibility(View.GONE);
                break;
            case "unreceive":
                tvAll.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitPay.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitSend.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitReceive.setTextColor(getResources().getColor(R.color.color_004FCC));
                tvWaitAppraise.setTextColor(getResources().getColor(R.color.color_666));
                viewAllLine.setVisibility(View.GONE);
                viewWaitPayLine.setVisibility(View.GONE);
                viewWaitSendLine.setVisibility(View.GONE);
                viewWaitReceiveLine.setVisibility(View.VISIBLE);
                viewWaitAppraiseLine.setVisibility(View.GONE);
                break;
            case "finish":
                tvAll.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitPay.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitSend.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitReceive.setTextColor(getResources().getColor(R.color.color_666));
                tvWaitAppraise.setTextColor(getResources().getColor(R.color.color_004FCC));
                viewAllLine.setVisibility(View.GONE);
                viewWaitPayLine.setVisibility(View.GONE);
                viewWaitSendLine.setVisibility(View.GONE);
                viewWaitReceiveLine.setVisibility(View.GONE);
                viewWaitAppraiseLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Each status tab follows the same order: ignore a tap on the tab already selected, clear the
     * no-more-data state left by the previous filter, set type, restyle, reset to page 1 and
     * fetch. type must change before setCurrentStatus and getOrderList because both read it. The
     * after-sales tab only opens AllAfterSalesActivity and keeps the current filter.
     */
    @OnClick({R.id.ll_all, R.id.ll_wait_pay, R.id.ll_wait_send, R.id.ll_wait_receive, R.id.ll_wait_appraise, R.id.ll_after_sales})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                // Re-tapping the selected tab returns early, so the list is neither reset nor
                // reloaded.
                if (type.equals("all")) {
                    return;
                }
                // Without this, a pull-up on the new tab would stay blocked if the old tab had
                // reached an empty page.
                srlOrder.setNoMoreData(false);
                type = "all";
                setCurrentStatus();
                mCurrentPage = 1;
                getOrderList();
                break;
            case R.id.ll_wait_pay:
                if (type.equals("unpay")) {
                    return;
                }
                srlOrder.setNoMoreData(false);
                type = "unpay";
                setCurrentStatus();
                mCurrentPage = 1;
                getOrderList();
                break;
            case R.id.ll_wait_send:
                if (type.equals("unship")) {
                    return;
                }
                srlOrder.setNoMoreData(false);
                type = "unship";
                setCurrentStatus();
                mCurrentPage = 1;
                getOrderList();
                break;
            case R.id.ll_wait_receive:
                if (type.equals("unreceive")) {
                    return;
                }
                srlOrder.setNoMoreData(false);
                type = "unreceive";
                setCurrentStatus();
                mCurrentPage = 1;
                getOrderList();
                break;
            case R.id.ll_wait_appraise:
                if (type.equals("finish")) {
                    return;
                }
                srlOrder.setNoMoreData(false);
                type = "finish";
                setCurrentStatus();
                mCurrentPage = 1;
                getOrderList();
                break;
            case R.id.ll_after_sales:
                App.openActivity(mContext, AllAfterSalesActivity.class);
                break;
        }
    }
}
