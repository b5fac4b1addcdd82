/*
 * Shows a paged list of the user's refund and after-sales orders, with pull-to-refresh and
 * load-more. getOrderList posts type "refund", the current page and a size of 10, then reads the
 * "list" array from the reply. Page 1 replaces the adapter's data and later pages are appended. An
 * empty first page swaps the list for a no-data panel. Refresh, resume and a successful delete all
 * restart from page 1. The adapter's callbacks open the details screen, delete an order and reload
 * the list, or open the logistics screen.
 */
package com.ixvera.lepin.view.activity.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.adapter.mall.AllAfterSalesAdapter;
import com.ixvera.lepin.view.bean.mall.OrderListBean;
import com.ixvera.lepin.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 全部售后
 */
public class AllAfterSalesActivity extends BaseActivity {

    /**
     * The four view fields are set by AllAfterSalesActivity_ViewBinding and nulled by its unbind.
     */
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_after_sales)
    RecyclerView rvAfterSales;
    @BindView(R.id.srl_after_sales)
    SmartRefreshLayout srlAfterSales;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Created in initRecyclerView. The success path of getOrderList dereferences it, so the
     * recycler setup must run before a reply is handled.
     */
    private AllAfterSalesAdapter allAfterSalesAdapter;
    /**
     * One-based number of the refund page last requested. Refresh, onResume and a deleted order set
     * it back to 1, load-more raises it before sending the request, and a failed request lowers it
     * again.
     */
    private int mCurrentPage = 1;

    /**
     * Reloads from the first page every time the activity resumes, for example on return from the
     * details screen, so edits made there show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCurrentPage = 1;
        getOrderList();
    }

    @Override
    protected void initListener() {
        super.initListener();
        srlAfterSales.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                getOrderList();
            }
        });
        srlAfterSales.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request is sent, so the request asks for the new page; for
                // example page 2 becomes 3. A failed reply lowers it back to 2, so the next
                // load-more asks for 3 again.
                mCurrentPage++;
                getOrderList();
            }
        });
    }

    /**
     * Every path through these callbacks ends both the refresh and the load-more indicators, so
     * whichever gesture started the request stops spinning.
     */
    private void getOrderList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_ORDER)
                .addParam("type", "refund")
                .addParam("page", mCurrentPage)
                .addParam("size", 10)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        List<OrderListBean> list = JSONUtils.parserArray(data, "list", OrderListBean.class);
                        // A null or empty list on page 1 means no refunds at all, so the list is
                        // hidden and the no-data panel shown. On a later page it means the end of
                        // the data, so load-more is closed with no more data.
                        if (null == list || list.size() == 0) {
                            srlAfterSales.finishRefresh();
                            srlAfterSales.finishLoadMore();
                            if (mCurrentPage == 1) {
                                srlAfterSales.setVisibility(View.GONE);
                                llytNoData.setVisibility(View.VISIBLE);
                            }
                            if (mCurrentPage > 1) {
                                srlAfterSales.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        // A non-empty reply restores the list, because an earlier empty first page
                        // may have hidden it.
                        srlAfterSales.setVisibility(View.VISIBLE);
                        llytNoData.setVisibility(View.GONE);
                        // Page 1 replaces all rows, so a refresh drops stale orders. Any higher
                        // page is added after the rows already present, for example ten more after
                        // the first ten.
                        if (mCurrentPage == 1) {
                            allAfterSalesAdapter.setNewInstance(list);
                        } else {
                            allAfterSalesAdapter.addData(list);
                        }
                        srlAfterSales.finishRefresh();
                        srlAfterSales.finishLoadMore();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Undoes the increment made by load-more so the failed page is requested
                        // again next time. Page 1 is never lowered, so the counter stays at or
                        // above 1.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        srlAfterSales.finishRefresh();
                        srlAfterSales.finishLoadMore();
                        ToastUtils.showToast(mContext, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Same rollback for a transport failure; the toast shows the exception's
                        // message instead of a server message.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        srlAfterSales.finishRefresh();
                        srlAfterSales.finishLoadMore();
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
    }


    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("退款/售后");
        // The title bar's left icon acts as back and closes this screen.
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvAfterSales.setLayoutManager(new LinearLayoutManager(mContext));
        allAfterSalesAdapter = new AllAfterSalesAdapter();
        rvAfterSales.setAdapter(allAfterSalesAdapter);
        // The adapter reports row actions through this listener; each callback either opens
        // another screen or sends a request.
        allAfterSalesAdapter.setOnClickListener(new AllAfterSalesAdapter.OnClickListener() {

            @Override
            public void seeDetails(OrderListBean bean) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", bean);
                App.openActivity(mContext, AfterSalesDetailsActivity.class, bundle);
            }

            @Override
            public void deleteOrder(OrderListBean bean) {
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.DELETE_ORDER)
                        .addParam("order_sn", bean.getOrder_sn())
                        .post()
                        .build()
                        .enqueue(mContext, new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String message) {
                                toast(message);
                                mCurrentPage = 1;
                                getOrderList();
                            }

                            @Override
                            public void onError(int code, String message) {
                                ToastUtils.showToast(mContext, message);
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                ToastUtils.showToast(mContext, e.getMessage());
                            }
                        });
            }

            @Override
            public void viewLogistics(OrderListBean bean) {
                LogUtils.e("TAG", "------///---///");
                Bundle bundle = new Bundle();
                // The logistics screen receives only the order number, under "orderSn".
                bundle.putString("orderSn", bean.getOrder_sn()); //售后订单号
                App.openActivity(mContext, WatchCommodityLocationActivity.class, bundle);
            }

            @Override
            public void sonItemClickListener(String orderSn,String goodId) {
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", orderSn);
                bundle.putString("goodId", goodId);
                App.openActivity(mContext, AfterSalesDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_after_sales;
    }
}
