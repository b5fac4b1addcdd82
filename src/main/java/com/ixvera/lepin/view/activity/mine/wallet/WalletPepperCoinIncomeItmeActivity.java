/*
 * Shows a paged, pull-to-refresh list of income records loaded from the server, with a placeholder
 * when the first page is empty. A pull-down refresh resets page to 1, bumps loadGeneration and
 * clears dataList. Load-more increments page. Each request captures loadGeneration when it is
 * sent, so replies to requests made before a refresh are dropped. A failed page above 1 rolls page
 * back so the next load-more asks for it again.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.adapter.mine.PricklyDiaryListAdapter;
import com.ixvera.lepin.view.bean.mine.PicklyDriaryBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WalletPepperCoinIncomeItmeActivity extends BaseActivity {
    @BindView(R.id.recy_diary)
    RecyclerView recyDiary;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private PricklyDiaryListAdapter mPricklyDiaryListAdapter;

    @Override
    protected void initView() {
        super.initView();
        recyDiary.setLayoutManager(new LinearLayoutManager(mContext));
        mPricklyDiaryListAdapter = new PricklyDiaryListAdapter();
        mPricklyDiaryListAdapter.setData(dataList);
        recyDiary.setAdapter(mPricklyDiaryListAdapter);

        srlRefreshe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page reset and generation bump come before the request, so the new request
                // captures the new generation and replies to older requests are ignored.
                page = 1;
                loadGeneration++;
                // Cleared here so the page-1 reply does not append after rows from the previous
                // load.
                dataList.clear();
                remotePrivklyDiary(page);
                // Called right after sending, not when the reply arrives, so the spinner stops
                // before the data shows.
                srlRefreshe.finishRefresh();
            }
        });
        srlRefreshe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. For example, at page 3, load-more asks
                // for 4; if that fails, rollBackPage returns page to 3, so the next load-more asks
                // for 4 again.
                page++;
                remotePrivklyDiary(page);

                srlRefreshe.finishLoadMore();
            }
        });
        remotePrivklyDiary(page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prickly_diary;
    }

    @OnClick(R.id.img_diary_breack)
    public void onViewClicked() {
        finish();
    }


    private List<PicklyDriaryBean.DataBean> dataList = new ArrayList<>();
    private int page = 1;
    /**
     * Counts refreshes. Each request is tagged with the value current when it was sent.
     */
    private int loadGeneration;

    /**
     * Decrements only when three things hold: the failed request belongs to the current
     * generation, it was past page 1, and no later load-more has moved page on. For example, page
     * 4 failing while page is still 4 gives 3. After a refresh the generation differs and page
     * stays 1.
     */
    private void rollBackPage(int generation, int failedPage) {
        if (generation == loadGeneration && failedPage > 1 && page == failedPage) {
            page--;
        }
    }

    /**
     * The parameter shadows the field. The callbacks see the page that was requested, not the
     * field's later value.
     */
    private void remotePrivklyDiary(int page) {
        final int generation = loadGeneration;
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PRICKLY_INCOME_DIARY)
                .addParam("page", page)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Drops a reply sent before the latest refresh, so old pages are not
                        // appended to the new list.
                        if (generation != loadGeneration) {
                            return;
                        }
                        Log.e("测试数据", data);
                        PicklyDriaryBean mPicklyDriaryBean = JSONUtils.jsonString2Bean(data, PicklyDriaryBean.class);
                        // A missing body or list leaves the rows and the placeholder as they were.
                        if (mPicklyDriaryBean == null || mPicklyDriaryBean.getData() == null) {
                            return;
                        }
                        // The placeholder shows only for an empty first page. An empty later page
                        // hides it, because earlier rows are already listed.
                        if (page == 1 && mPicklyDriaryBean.getData().size() == 0) {
                            llytNoData.setVisibility(View.VISIBLE);
                        } else {
                            llytNoData.setVisibility(View.GONE);
                        }
                        dataList.addAll(mPicklyDriaryBean.getData());
                        mPricklyDiaryListAdapter.setData(dataList);

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Passes the requested page so the rollback compares it with the field's
                        // current value.
                        rollBackPage(generation, page);
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        rollBackPage(generation, page);
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }
}
