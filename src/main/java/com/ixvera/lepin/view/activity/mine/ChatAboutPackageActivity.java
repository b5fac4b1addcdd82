/*
 * Shows chat packages that can be bought, together with the user's remaining chat time. initView
 * sets up the list and pull-to-refresh, then sends two independent POST requests: one fills the
 * adapter with package entries, the other writes the time into tvTime. Tapping an entry's order
 * button posts that entry as a sticky event, then opens the checkout screen with this screen's
 * intent extras. A sticky or regular SEND_ROLES_SUNCESS event reloads the package list.
 */
package com.ixvera.lepin.view.activity.mine;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.activity.mine.wallet.ChatAboutFootprintActivity;
import com.ixvera.lepin.view.activity.pay.CheckstanPaydActivity;
import com.ixvera.lepin.view.adapter.mine.ChatAboutPackageAdapter;
import com.ixvera.lepin.view.bean.mine.ChatAboutTheConfigurationBean;
import com.ixvera.lepin.view.bean.mine.SpareTimeForChatting;
import com.ixvera.lepin.view.popu.WarmReminderPuPo;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * ClassDescription:闲聊套餐
 */
public class ChatAboutPackageActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.rey_goods)
    RecyclerView reyGoods;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.tv_time)
    TextView tvTime;


    /**
     * Created in initView; each successful list request replaces its whole data set.
     */
    private ChatAboutPackageAdapter chatAboutPackageAdapter;

    private WarmReminderPuPo warmReminderPuPo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_about_package;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts this screen into the base class's event-bus handling, which is how
        // SEND_ROLES_SUNCESS reaches onReceiveEvent and onReceiveStickyEvent.
        return true;
    }

    @Override
    protected void initView() {

        chatAboutPackageAdapter = new ChatAboutPackageAdapter();



        // Only clicks on an entry's tv_order_immediately child react; clicks on other child views
        // are ignored.
        chatAboutPackageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_order_immediately) {
                // The chosen entry goes out as a sticky event before the checkout screen starts,
                // so it is still held for that screen once it begins listening.
                EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.CHAT_ABOUT_THE_CONFIGURATION_PAY, adapter.getItem(position)));
                // This screen's own intent extras are passed on unchanged to the checkout screen.
                App.openActivity(mContext, CheckstanPaydActivity.class, getIntent().getExtras());
            }
        });

        reyGoods.setLayoutManager(new LinearLayoutManager(mContext));
        reyGoods.setAdapter(chatAboutPackageAdapter);

        srlRefreshe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getChatAboutTheConfiguration();
                // The indicator is closed right after the request is queued, without waiting for
                // the response.
                srlRefreshe.finishRefresh();
            }


        });


        srlRefreshe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the same full list again; onSuccess replaces the adapter
                // contents, so no page is appended.
                getChatAboutTheConfiguration();
                srlRefreshe.finishLoadMore();

            }
        });

        // The two requests are independent, and their replies may arrive in either order.
        getChatAboutTheConfiguration();

        getSpareTimeForChatting();


    }

    /**
     * 返回闲聊套餐配置
     */
    private void getChatAboutTheConfiguration() {
        // POST with no parameters; the reply handlers show their results through mContext.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_CHAT_ABOUT_THE_CONFIGURATION).post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            // Belongs to this one callback instance, so each request parses into its own list.
            private List<ChatAboutTheConfigurationBean> chatAboutTheConfigurationBeans;

            @Override
            public void onSuccess(String json, String msg) {
                Log.e("测试数据", json);
                chatAboutTheConfigurationBeans = JSONUtils.jsonString2Beans(json, ChatAboutTheConfigurationBean.class);
                // A reply that parses to null keeps the list already on screen.
                if (null == chatAboutTheConfigurationBeans)
                    return;


                // The parsed list becomes the adapter's entire data set, replacing the earlier
                // entries.
                chatAboutPackageAdapter.setNewInstance(chatAboutTheConfigurationBeans);
                chatAboutPackageAdapter.notifyDataSetChanged();


            }

            @Override
            public void onError(int code, String msg) {
                // The server's own message is shown as is when the request reaches the server but
                // fails there.
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");

            }
        });
    }

    /**
     * 获取闲聊时间
     */
    public void getSpareTimeForChatting() {

        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_CHAT_TIME).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {

                Log.e("测试数据", json);
                // Parses one object with the app's JSONUtils, not the commoncore JSONUtils used
                // for the package list.
                SpareTimeForChatting spareTimeForChatting = com.ixvera.lepin.utils.JSONUtils.jsonString2Bean(json, SpareTimeForChatting.class);

                if (null != spareTimeForChatting) {
                    // Whatever getTime returns is turned into text, so a value of 30 shows as
                    // "30".
                    tvTime.setText(String.valueOf(spareTimeForChatting.getTime()));
                } else {
                    return;
                }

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
    public void onReceiveStickyEvent(MessageEvent event) {
        // Other event types, and a null event, are ignored.
        if (null != event && event.getType() == HandlerCode.SEND_ROLES_SUNCESS) {
            getChatAboutTheConfiguration();
        }
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        if (null != event && event.getType() == HandlerCode.SEND_ROLES_SUNCESS) {
            getChatAboutTheConfiguration();
        }


    }

    /**
     * All three views route here, and the view id picks the action.
     */
    @OnClick({R.id.iv_header_left, R.id.tv_header_right, R.id.img_instructions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_left:
                this.finish();
                break;
            case R.id.tv_header_right:
                // Opens the footprint screen without passing any extras.
                App.openActivity(mContext, ChatAboutFootprintActivity.class);
                break;
            // The explanation screen picks its content only from the sticky event posted here,
            // which it maps to request type 6.
            case R.id.img_instructions:
                //充值说明
                EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.CHAT_RECHARGE_DESCRIPTION));
                App.openActivity(mContext, FuWenBenWebViewActivity.class);
                break;
        }
    }


}
