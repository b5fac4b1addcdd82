/*
 * Shows the user's collected items as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen when a row is tapped. initView gives the adapter the shared mDataBean list and
 * requests the first page. The refresh and load-more listeners change page and then call
 * remoteCollect again. remoteCollect posts the current page number and appends what comes back to
 * mDataBean, so the list grows page by page until a refresh clears it. When a request fails, the
 * page counter steps back so the next load-more asks for the same page.
 */
package com.ixvera.lepin.view.fragment.mall;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseFragment;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.activity.home.InformationDetailsActivity;
import com.ixvera.lepin.view.adapter.mine.RecyCollectAdapter;
import com.ixvera.lepin.view.bean.mine.MyCollectBean;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyCollectFragment extends BaseFragment {

    @BindView(R.id.recy_collect)
    RecyclerView recyCollect;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * The adapter holds this same list instance, so rows change by adding to or clearing this list
     * and then calling notifyDataSetChanged.
     */
    private List<MyCollectBean.DataBean> mDataBean = new ArrayList<>();
    private RecyCollectAdapter recyCollectAdapter;
    /**
     * A page number starting at 1, sent with each request; only a refresh resets it to 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected void initView() {
        super.initView();
        recyCollectAdapter = new RecyCollectAdapter();
        recyCollectAdapter.setNewInstance(mDataBean);
        recyCollect.setLayoutManager(new LinearLayoutManager(mContext));
        recyCollect.setAdapter(recyCollectAdapter);
        recyCollectAdapter.setOnItemClickListener((adapter, view, position) ->
                {
                    // The tapped item goes out on the event bus before the detail screen is
                    // opened, so that screen has it to read when it starts.
                    EventBusUtils.postSticky(new MessageEvent(HandlerCode.INFORMATON, mDataBean.get(position)));
                    App.openActivity(mContext, InformationDetailsActivity.class);
                }
        );
        // The first page is requested here, before the listeners below are set, so the initial
        // load does not go through onRefresh.
        remoteCollect();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing first means the reply for page 1 is appended to an empty list, not to
                // the old rows.
                mDataBean.clear();
                recyCollectAdapter.notifyDataSetChanged();
                remoteCollect();
                srlRefresh.finishRefresh();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves on to the next page; onError and onFailure undo this step, so a failed
                // load-more is retried with the same number.
                page++;
                remoteCollect();
                srlRefresh.finishLoadMore();
            }
        });
    }

    /**
     * description 收藏数据
     *
     */
    private void remoteCollect() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINR_COLECTE)
                .addParam("page", page)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        Log.e("测试数据", response);
                        MyCollectBean bean = JSONUtils.jsonString2Bean(response, MyCollectBean.class);
                        // A null bean, null data and an empty array all count as no rows.
                        if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
                            llytNoData.setVisibility(View.GONE);
                            recyCollect.setVisibility(View.VISIBLE);
                            mDataBean.addAll(bean.getData());
                            recyCollectAdapter.notifyDataSetChanged();
                            srlRefresh.finishLoadMore();
                            srlRefresh.finishRefresh();
                        } else {
                            // An empty first page means nothing is collected, so the empty view
                            // replaces the list. An empty later page only marks the end: for
                            // example, page 4 coming back empty after three full pages turns
                            // load-more off.
                            if (page == 1) {
                                llytNoData.setVisibility(View.VISIBLE);
                                recyCollect.setVisibility(View.GONE);
                            } else {
                                srlRefresh.finishLoadMoreWithNoMoreData();
                                srlRefresh.finishRefresh();
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Stepping back only while above 1 keeps page at 1 or more; for example, a
                        // failed load of page 3 leaves page at 2.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }
}
