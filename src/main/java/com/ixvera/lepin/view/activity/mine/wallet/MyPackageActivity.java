/*
 * Shows two figures on the wallet overview: the money balance and the remaining chat time. Each
 * comes from its own POST request made when the view is set up, and both requests run again
 * whenever a SEND_ROLES_SUNCESS event arrives, sticky or not. Each reply is written straight into
 * its TextView, and no bean is kept between requests. Tapping the two rows opens the full wallet
 * or the chat package screen, and the back image closes this screen.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.ixvera.lepin.view.activity.mine.ChatAboutPackageActivity;
import com.ixvera.lepin.view.bean.mine.MineMonyBean;
import com.ixvera.lepin.view.bean.mine.SpareTimeForChatting;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;

import java.io.IOException;

import okhttp3.Call;

public class MyPackageActivity extends BaseActivity {


    @BindView(R.id.mine_balance_text)
    TextView mineBalanceText;
    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pagkcage;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // The two requests run independently, so either label may update first, and one can fail
        // while the other succeeds.
        remoteMony();
        getSpareTimeForChatting();
    }


    /**
     * Each case is chosen by the clicked view's id; unlike the full wallet screen, the back image
     * here only finishes and posts no event.
     */
    @OnClick({R.id.img_top_up_breack, R.id.view_wallet_item, R.id.view_chat_time_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_up_breack:
                finish();
                break;
            case R.id.view_wallet_item:
                App.openActivity(mContext, MineWalletActivity.class);
                break;
            case R.id.view_chat_time_item:
                App.openActivity(mContext, ChatAboutPackageActivity.class);
                break;
        }
    }

    /**
     * Uses the same endpoint as MineWalletActivity.remoteMony, but the bean stays local and is
     * formatted into a label. For example, user_money 12 yields "余额：12椒币".
     */
    public void remoteMony() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REMOTER_MONEY)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        MineMonyBean monyBean = JSONUtils.jsonString2Bean(result, MineMonyBean.class);
                        // A reply that fails to parse leaves the label showing its previous text.
                        if (monyBean == null) {
                            return;
                        }
                        mineBalanceText.setText("余额：" + monyBean.getUser_money() + "椒币");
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

    /**
     * Posts to GET_CHAT_TIME with no parameters. The parsed time is placed between fixed text, so
     * time 30 gives "通话时长：30分钟". Failures only toast and leave the old text in place.
     */
    public void getSpareTimeForChatting() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_CHAT_TIME)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        SpareTimeForChatting spareTimeForChatting = JSONUtils.jsonString2Bean(result, SpareTimeForChatting.class);
                        if (spareTimeForChatting == null) {
                            return;
                        }
                        tvChatTime.setText("通话时长：" + spareTimeForChatting.getTime() + "分钟");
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

    /**
     * Both delivery paths refresh the balance and the chat time together, so the two labels are
     * reloaded as a pair after SEND_ROLES_SUNCESS; null events are skipped.
     */
    @Override
    public void onReceiveStickyEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == HandlerCode.SEND_ROLES_SUNCESS) {
            remoteMony();
            getSpareTimeForChatting();
        }
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == HandlerCode.SEND_ROLES_SUNCESS) {
            remoteMony();
            getSpareTimeForChatting();
        }
    }
}
