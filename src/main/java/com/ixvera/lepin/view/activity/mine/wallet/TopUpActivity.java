/*
 * Shows a three-column grid of top-up amounts loaded from the server, lets the user pick one, and
 * hands the chosen amount to the checkout screen. initView builds the grid and adapter, wires the
 * tap handler, and then starts the rules request. Its success callback fills both topUpRulesBeans
 * and the adapter. A tap marks one entry selected and stores it in topUpRulesBean. The top-up
 * button later posts that bean as a sticky event and opens the payment activity, but only once the
 * agreement box is checked.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.mine.FuWenBenWebViewActivity;
import com.ixvera.lepin.view.activity.pay.CheckstanPaydActivity;
import com.ixvera.lepin.view.adapter.mine.ToUpPriceAdapter;
import com.ixvera.lepin.view.bean.mine.TopUpRulesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class TopUpActivity extends BaseActivity {


    @BindView(R.id.recy_top_up_price)
    RecyclerView recyTopUpPrice;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    private int payType = -1;
    private String payWay = "";
    private ToUpPriceAdapter mToUpPriceAdapter;
    /**
     * Holds the rules parsed by the last successful request. It stays null until then, and the tap
     * handler returns early while it is null.
     */
    private List<TopUpRulesBean> topUpRulesBeans;
    /**
     * The amount last tapped. It stays null until the first tap, and the top-up button refuses to
     * continue while it is null.
     */
    private TopUpRulesBean topUpRulesBean;

    @Override
    protected void initView() {
        super.initView();
        // Three columns, so six amounts render as two rows of three.
        recyTopUpPrice.setLayoutManager(new GridLayoutManager(mContext, 3));
        mToUpPriceAdapter = new ToUpPriceAdapter();
        recyTopUpPrice.setAdapter(mToUpPriceAdapter);
        // Keeps a single choice. For example, tapping position 2 of five entries sets entry 2
        // selected and entries 0, 1, 3 and 4 unselected. The whole grid is then redrawn so the old
        // highlight clears.
        mToUpPriceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Ignores taps that arrive before the rules request has succeeded, since there is
                // no list to index yet.
                if (topUpRulesBeans == null) {
                    return;
                }
                topUpRulesBean = topUpRulesBeans.get(position);
                for (int i = 0; i < topUpRulesBeans.size(); i++) {
                    if (i != position) {
                        topUpRulesBeans.get(i).setSelect(false);
                    } else {
                        topUpRulesBeans.get(i).setSelect(true);
                    }
                }
                mToUpPriceAdapter.notifyDataSetChanged();
            }
        });
        // Runs after the adapter exists, because the success callback writes into
        // mToUpPriceAdapter.
        mRemoteTopUpRules();
    }

    /**
     * Requests the amount options by GET with "group" 0. Errors show the server message or a
     * connection-failure toast and leave the list and the grid untouched.
     */
    private void mRemoteTopUpRules() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.TOP_UP_RULES)
                .addParam("group", 0)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        topUpRulesBeans = JSONUtils.jsonString2Beans(data, TopUpRulesBean.class);
                        // addData appends to what the adapter already holds. The request is
                        // started only from initView, so the grid is filled once.
                        mToUpPriceAdapter.addData(topUpRulesBeans);
                        mToUpPriceAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up;
    }

    /**
     * Handles the back arrow, the agreement link and the top-up button, each routed here by the
     * generated binding.
     */
    @OnClick({R.id.img_top_up_breack, R.id.bt_top_up, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_up_breack:
                finish();
                break;
            case R.id.tv_agreement:
                // The sticky event is posted before the web view opens, so the new activity can
                // still read it after it starts. The TOP_UP_AGREEMENT code marks which text it
                // should load.
                EventBusUtils.postSticky(new MessageEvent(HandlerCode.TOP_UP_AGREEMENT));
                App.openActivity(mContext, FuWenBenWebViewActivity.class);
                break;
            case R.id.bt_top_up:
                // The agreement is checked before the amount. With the box unchecked, the
                // agreement toast shows even when no amount has been chosen.
                if (cbAgreement.isChecked()) {
                    if (topUpRulesBean == null) {
                        toast("请选择充值面额");
                        return;
                    }
                    if (StringUtils.isNullOrEmpty(payWay)) {
                        // The chosen bean travels in a sticky MessageEvent tagged JIAOBI_PAY. It
                        // is posted before the checkout activity opens so that activity can pick
                        // it up on start.
                        EventBusUtils.postSticky(new MessageEvent(HandlerCode.JIAOBI_PAY, topUpRulesBean));
                        App.openActivity(mContext, CheckstanPaydActivity.class);
                    } else {
                        EventBusUtils.postSticky(new MessageEvent(HandlerCode.JIAOBI_PAY, topUpRulesBean));
                        App.openActivity(mContext, CheckstanPaydActivity.class);
                    }
                } else {
                    ToastUtils.showToast(mContext, "请仔细阅读用户充值协议");
                }
                break;
        }
    }


}
