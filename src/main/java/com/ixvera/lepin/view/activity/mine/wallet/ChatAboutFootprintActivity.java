/*
 * Shows a paged list of chat footprint entries in a RecyclerView inside a SmartRefreshLayout. The
 * page field is shared by the refresh, load-more and request paths. Pull-to-refresh resets it to
 * 1, load-more advances it, and getChatAboutFootprint posts it and uses its value to decide
 * whether to replace or append the adapter's data. An empty later page, an error or a connection
 * failure rolls the counter back, and each path ends whichever refresh or load-more indicator is
 * running.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.adapter.mine.ChatAboutFootprintAdapter;
import com.ixvera.lepin.view.bean.mine.ChatAboutFootprintBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Description 畅聊足迹界面
 */
public class ChatAboutFootprintActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rey_goods)
    RecyclerView reyGoods;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    private ChatAboutFootprintAdapter chatAboutFootprintAdapter;
    /**
     * Page number sent with the next request, starting at 1. Values above 1 make a reply append
     * rather than replace.
     */
    private int page = 1;
    /**
     * The adapter starts on this list. Every successful reply also adds its items here, and a
     * reply for page 1 clears the list first.
     */
    private List<ChatAboutFootprintBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void initView() {
        centerTitle.setText("畅聊足迹");
        chatAboutFootprintAdapter = new ChatAboutFootprintAdapter();
        chatAboutFootprintAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
            }
        });
        srlRefreshe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list and stop the refresh indicator.
                page = 1;
                getChatAboutFootprint();

            }
        });
        srlRefreshe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented first so the request asks for the next page. This is
                // undone when that page is empty or the request fails.
                page = page + 1;
                getChatAboutFootprint();
            }
        });

        // The adapter shows the empty dataBeans list until the first reply arrives.
        chatAboutFootprintAdapter.setNewInstance(dataBeans);
        reyGoods.setLayoutManager(new LinearLayoutManager(mContext));
        reyGoods.setAdapter(chatAboutFootprintAdapter);
        // The first page loads at once, with page still at 1.
        getChatAboutFootprint();
    }


    /**
     * @Description 畅聊足迹
     */
    private void getChatAboutFootprint() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_CHAT_ABOUT_FOOTPRINT)
                .addParam("page", page)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        ChatAboutFootprintBean chatAboutFootprintBean = JSONUtils.jsonString2Bean(result, ChatAboutFootprintBean.class);
                        if (chatAboutFootprintBean == null) {
                            return;
                        }

                        // Example: pull-to-refresh sets page to 1, so the reply's items replace
                        // the adapter's list and the refresh indicator stops.
                        if (page == 1) {
                            dataBeans.clear();
                            chatAboutFootprintAdapter.setNewInstance(chatAboutFootprintBean.getData());
                            srlRefreshe.finishRefresh();
                            chatAboutFootprintAdapter.notifyDataSetChanged();
                        } else {
                            // Example: with 3 pages loaded, load-more sets page to 4. If page 4
                            // has no items, page drops back to 3 and the layout shows its
                            // no-more-data state. Otherwise the items are appended.
                            if (chatAboutFootprintBean.getData().size() == 0) {
                                page--;
                                srlRefreshe.finishLoadMoreWithNoMoreData();
                            } else {
                                chatAboutFootprintAdapter.addData(chatAboutFootprintBean.getData());
                                srlRefreshe.finishLoadMore();

                            }
                            chatAboutFootprintAdapter.notifyDataSetChanged();

                        }
                        // This runs for every parsed reply, on page 1 after the clear above.
                        dataBeans.addAll(chatAboutFootprintBean.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        // A failed load-more gives back its increment, so the next attempt asks
                        // for the same page. A failed page 1 only stops the refresh indicator.
                        if (page > 1) {
                            page--;
                            srlRefreshe.finishLoadMore();
                        } else {
                            srlRefreshe.finishRefresh();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                        // A connection failure gets the same rollback and indicator handling as a
                        // server error.
                        if (page > 1) {
                            page--;
                            srlRefreshe.finishLoadMore();
                        } else {
                            srlRefreshe.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_about_footprint;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
