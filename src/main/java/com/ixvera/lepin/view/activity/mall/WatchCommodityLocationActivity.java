/*
 * Shows logistics for one order. It reads "orderSn" from the intent, sets up the trace list, then
 * POSTs to the logistics endpoint. A successful response fills the order number, carrier name and
 * logo, tracking number and trace list. The empty-state layout replaces the list when the response
 * cannot be parsed, has no express section, or has no traces. Request errors and failures only
 * show a toast.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.adapter.mall.LogisticsMsgAdapter;
import com.ixvera.lepin.view.bean.mall.LogisticsMsgBean;
import com.ixvera.lepin.widget.TitleBar;

import java.io.IOException;

import okhttp3.Call;

public class WatchCommodityLocationActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_shipment)
    TextView tvShipment;
    @BindView(R.id.tv_shipment_number)
    TextView tvShipmentNumber;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_shipment)
    RecyclerView rvShipment;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.iv_iamge)
    ImageView ivIamge;
    private String orderSn;
    /**
     * Created in initRecyclerView; the success callback pushes traces into it, so it must exist
     * before the request returns.
     */
    private LogisticsMsgAdapter logisticsMsgAdapter;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("查看物流");
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderSn = getIntent().getStringExtra("orderSn");
        // The adapter is installed before the request is started, because onSuccess uses
        // logisticsMsgAdapter directly.
        initRecyclerView();
        getLogisticsData();

    }

    private void getLogisticsData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIEW_LOGISTICS)
                .addParam("order_sn", orderSn)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogisticsMsgBean bean = JSONUtils.jsonString2Bean(result, LogisticsMsgBean.class);
                        // Unparseable data leaves the order fields at their layout defaults and
                        // shows the empty state.
                        if (bean == null) {
                            llytNoData.setVisibility(View.VISIBLE);
                            rvShipment.setVisibility(View.GONE);
                            return;
                        }
                        // The order section is optional. When it is missing, its three views keep
                        // their defaults, while the express section below can still fill the list.
                        if (bean.getOrder() != null) {
                            tvOrderNumber.setText("订单编号:" + bean.getOrder().getOrder_sn());
                            tvShipment.setText("物流公司:" + bean.getOrder().getName());
                            GlideUtils.loadRoundImage(mContext, ivIamge, bean.getOrder().getLogo(), 8, R.color.color_ddd);
                        }
                        if (bean.getExpress() != null) {
                            tvShipmentNumber.setText("物流单号:" + bean.getExpress().getLogisticCode());
                            // A null or empty trace list is treated the same as a missing express
                            // section and shows the empty state.
                            if (bean.getExpress().getTraces() != null && bean.getExpress().getTraces().size() > 0) {
                                // Only the entry at index 0 gets the check flag, and it is set
                                // before the list is handed to the adapter.
                                bean.getExpress().getTraces().get(0).setCheck(true);
                                // Replaces the adapter's data with the trace list; the empty-state
                                // view is not touched on this path.
                                logisticsMsgAdapter.setNewInstance(bean.getExpress().getTraces());

                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                rvShipment.setVisibility(View.GONE);
                            }
                        } else {
                            llytNoData.setVisibility(View.VISIBLE);
                            rvShipment.setVisibility(View.GONE);
                        }


                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The error code is ignored; the server message is shown and the views
                        // keep their current state.
                        ToastUtils.showToast(mContext, msg);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures show the exception's message, and the empty state is
                        // not switched on.
                        ToastUtils.showToast(mContext, e.getMessage());

                    }
                });

    }

    /**
     * A vertical LinearLayoutManager lists the traces in the order the server returned them.
     */
    private void initRecyclerView() {
        logisticsMsgAdapter = new LogisticsMsgAdapter();
        rvShipment.setLayoutManager(new LinearLayoutManager(mContext));
        rvShipment.setAdapter(logisticsMsgAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_commodity_location;
    }
}
