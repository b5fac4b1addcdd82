/*
 * Shows a paged list of news items in category 1, with pull-to-refresh restarting from page 1 and
 * load-more appending the next page. initView must set up the title bar and the adapter before the
 * first request, because the request callback writes into the adapter's list and notifies it.
 * Paging state lives in mPage, which is bumped before a load-more request and rolled back when
 * that request fails. Tapping an item row hands that item to InformationDetailsActivity through an
 * event posted before the screen opens.
 */
package com.ixvera.lepin.view.activity.home;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.adapter.home.InformationListAdapter;
import com.ixvera.lepin.view.bean.home.InformationListBean;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.ixvera.lepin.widget.TitleBar;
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

public class InformationListActivity extends BaseActivity {

    @BindView(R.id.rlv_infomation_list)
    RecyclerView rlvInfomationList;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private InformationListAdapter listAdapter;
    /**
     * One-based page number sent with each request; refresh resets it to 1, load-more adds 1, and
     * a failed request takes it back down.
     */
    private int mPage = 1;
    /**
     * onGetData replaces this list with a new one and gives that instance to the adapter; later
     * code must mutate that same instance, since notifyDataSetChanged only reflects the list the
     * adapter holds.
     */
    private List<InformationListBean.DataBean> informationListBeans = new ArrayList<>();
    private InformationListBean listBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_list;
    }

    @Override
    protected void initView() {
        // Order matters: remoteInformation's callback uses listAdapter, which onGetData creates.
        onInitile();
        onGetData();
        remoteInformation();
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared and the adapter notified before the request, so stale items
                // vanish at once; finishRefresh runs immediately and does not wait for the
                // response.
                mPage=1;
                informationListBeans.clear();
                listAdapter.notifyDataSetChanged();
                remoteInformation();
                srfLayout.finishRefresh();

            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with pages 1 and 2 loaded, mPage becomes 3 and page 3 is requested;
                // the spinner is closed straight away as with refresh.
                mPage += 1;
                remoteInformation();
                srfLayout.finishLoadMore();
            }
        });

    }

    private void remoteInformation() {
        // Each request gets its own dialog, captured by the callback; all three outcomes dismiss
        // it.
        IosLoadDialog iosLoadDialog = new IosLoadDialog(this);
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REMOTE_INFORMATION)
                .addParam("category_id", 1)
                .addParam("page", mPage)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                iosLoadDialog.dismiss();
                Log.e("测试数据", result);
                // A null parse leaves the list untouched; an empty page adds nothing but leaves
                // mPage advanced, so the next load-more asks for the page after it.
                InformationListBean bean = JSONUtils.jsonString2Bean(result, InformationListBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.getData().size() > 0) {
                    informationListBeans.addAll(bean.getData());
                    listAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(int code, String msg) {
                iosLoadDialog.dismiss();
                Log.e("测试数据", msg);
                // Rolls back a failed load-more: if page 3 fails, mPage returns to 2 and the next
                // load-more asks for 3 again; page 1 is never taken below 1.
                if (mPage > 1) mPage -= 1;
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                iosLoadDialog.dismiss();
                if (mPage > 1) mPage -= 1;
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });

    }

    private void onGetData() {
        informationListBeans = new ArrayList<>();
        rlvInfomationList.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new InformationListAdapter();
        listAdapter.setNewInstance(informationListBeans);
        rlvInfomationList.setAdapter(listAdapter);
        //侦听子view点击事件
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_home_rootview:
                    // The tapped item is posted as a sticky event before the details screen opens,
                    // so that screen can read it after it starts instead of having to listen at
                    // post time.
                    EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.INFORMATON, informationListBeans.get(position)));
                    App.openActivity(mContext, InformationDetailsActivity.class);
                    break;
            }
        });

    }

    private void onInitile() {

        titleBar.setTitle("资讯");
        titleBar.setLeftIcon(R.mipmap.icon_back);
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
