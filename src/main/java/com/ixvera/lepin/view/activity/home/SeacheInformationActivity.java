/*
 * Searches information entries by keyword and shows the results in a paged list with
 * pull-to-refresh and load-more. Each text change clears the list, resets the page and requests
 * page 1. Refresh and load-more request the current keyword at the reset page or the next one.
 * Every request captures searchGeneration, which text changes and refreshes increase, so a
 * response that returns after the search was restarted is discarded instead of appended.
 * informationListBeans is cleared on each restart and extended in place by each accepted response.
 */
package com.ixvera.lepin.view.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.adapter.home.InformationListAdapter;
import com.ixvera.lepin.view.bean.home.InformationListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SeacheInformationActivity extends BaseActivity {


    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sfy_layout)
    SmartRefreshLayout sfyLayout;
    @BindView(R.id.include)
    LinearLayout llytNoData;
    private String keyword;
    /**
     * Page to request next. It starts at 1, is reset to 1 on refresh and on each new keyword, and
     * goes up by one per load-more.
     */
    private int page = 1;
    /**
     * Counter that tells responses apart by the search they belong to. Load-more does not change
     * it, so further pages of the same search are still accepted.
     */
    private int searchGeneration;
    private List<InformationListBean.DataBean> informationListBeans = new ArrayList<>();
    private InformationListBean listBean;
    private InformationListAdapter informationListAdapter;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        informationListAdapter = new InformationListAdapter();
        informationListAdapter.setNewInstance(informationListBeans);
        recyclerView.setAdapter(informationListAdapter);
        sfyLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the old rows before requesting, so page 1 does not land after them.
                page = 1;
                informationListBeans.clear();
                searchGeneration++;
                informationListAdapter.notifyDataSetChanged();
                remoteInformation(keyword, page);
                // Ends the refresh animation as soon as the request is queued, not when its
                // response arrives; load-more does the same below.
                sfyLayout.finishRefresh();
            }
        });
        sfyLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is not stepped back if the request
                // fails, so the next load-more asks for the page after that.
                page++;
                remoteInformation(keyword, page);
                sfyLayout.finishLoadMore();
            }
        });
        seachInfomation();
    }

    public void seachInfomation() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change restarts the search, deletions included.
                keyword = editSearch.getText().toString();
                informationListBeans.clear();
                // For example, typing "a" then "ab" sends two requests under generations n and
                // n+1. If the "a" reply arrives last, its captured n no longer equals
                // searchGeneration and it is dropped.
                searchGeneration++;
                informationListAdapter.notifyDataSetChanged();
                // a new keyword starts again from the first page
                page = 1;
                // Blank text empties the list, shows the empty-state view and sends no request.
                if (StringUtils.isBlank(keyword)) {

                    informationListAdapter.notifyDataSetChanged();
                    llytNoData.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Passes 1 directly; page was just set to 1, so a later load-more continues
                    // from page 2.
                    remoteInformation(keyword, 1);
                }
            }
        });
    }

    private void remoteInformation(String keyword, int page) {
        // Captured when the request is made, not when it returns, so the check in onSuccess tells
        // whether a restart happened in between.
        final int generation = searchGeneration;
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REMOTE_INFORMATION)
                .addParam("category_id", 1)
                .addParam("page", page)
                .addParam("keyword", keyword)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        Log.e("测试数据", data);
                        if (generation != searchGeneration) {
                            return;
                        }
                        InformationListBean bean = JSONUtils.jsonString2Bean(data, InformationListBean.class);
                        // Accepted pages are appended, so after pages 1 and 2 load, the list holds
                        // both in order.
                        informationListBeans.addAll(bean.getData());
                        informationListAdapter.notifyDataSetChanged();
                        // The empty-state view is shown only when the list stays empty.
                        llytNoData.setVisibility(informationListBeans.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors and failures only show a toast; the list, the page and the
                        // empty-state view stay as they were.
                        Log.e("测试数据", msg);
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~资讯列表连接服务器失败~");
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seache_information;
    }


    @OnClick(R.id.img_Activity_breack)
    public void onViewClicked() {
        finish();
    }
}
