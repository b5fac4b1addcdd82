/*
 * Shows a paged list of wallet diary entries with pull-to-refresh and load-more. page holds the
 * highest page requested: refresh resets it to 1 and empties the list, and load-more raises it by
 * one. Each accepted reply appends its entries to dataList, the same list the adapter was given.
 * Replies for pages above the current counter are dropped, and a failed later page rolls the
 * counter back, so a late reply cannot mix into a refreshed list. An empty first page shows the
 * no-data view.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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

public class PricklyDiaryActivity extends BaseActivity {


    @BindView(R.id.recy_diary)
    RecyclerView recyDiary;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private PricklyDiaryListAdapter mPricklyDiaryListAdapter;
    /**
     * The single list instance handed to the adapter; it is cleared on refresh and appended to on
     * each accepted reply, never replaced.
     */
    private List<PicklyDriaryBean.DataBean> dataList = new ArrayList<>();
    /**
     * Counted from 1; refresh resets it to 1 and load-more raises it before requesting.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prickly_diary;
    }


    @Override
    protected void initView() {
        super.initView();
        recyDiary.setLayoutManager(new LinearLayoutManager(mContext));
        mPricklyDiaryListAdapter = new PricklyDiaryListAdapter();
        mPricklyDiaryListAdapter.setData(dataList);
        recyDiary.setAdapter(mPricklyDiaryListAdapter);

        srlRefreshe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Cleared before the request, so page 1's reply starts a fresh list.
                dataList.clear();
                remotePrivklyDiary(page);
                // The refresh spinner is stopped right away rather than when the reply arrives;
                // load-more does the same.
                srlRefreshe.finishRefresh();
            }
        });
        srlRefreshe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request. If the request fails it is rolled back, so the
                // next load-more asks for the same page again.
                page = page + 1;
                remotePrivklyDiary(page);
                srlRefreshe.finishLoadMore();
            }
        });
        // First load, with page still at 1.
        remotePrivklyDiary(page);
    }

    /**
     * The parameter shadows the field. Inside the callbacks, page is the requested page, while
     * PricklyDiaryActivity.this.page is the live counter, which may have moved on by the time the
     * reply arrives.
     */
    private void remotePrivklyDiary(int page) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PRICKLY_DIARY)
                .addParam("page", page)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        // Drops replies for pages beyond the current counter. For example, if page
                        // 3 is in flight when the user refreshes, the counter becomes 1, and since
                        // 3 > 1 page 3 is not appended to the fresh list.
                        if (page > PricklyDiaryActivity.this.page) {
                            return;
                        }
                        PicklyDriaryBean picklyDriaryBean = JSONUtils.jsonString2Bean(result, PicklyDriaryBean.class);
                        if (picklyDriaryBean == null) {
                            return;
                        }
                        if (picklyDriaryBean.getData() == null) {
                            return;
                        }
                        // The no-data view appears only for an empty first page; an empty later
                        // page just hides it and adds nothing.
                        if (page == 1 && picklyDriaryBean.getData().size() == 0) {
                            llytNoData.setVisibility(View.VISIBLE);
                        } else {
                            llytNoData.setVisibility(View.GONE);
                        }
                        // Appends rather than replaces, so the order of dataList follows the order
                        // in which accepted replies arrive.
                        dataList.addAll(picklyDriaryBean.getData());
                        mPricklyDiaryListAdapter.setData(dataList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The counter is rolled back only while it still points at this failed
                        // page. Page 2 failing with the counter at 2 sets it to 1, but if a
                        // refresh already reset it to 1, nothing changes. Page 1 is never rolled
                        // back, so the counter stays at 1 or above.
                        if (page > 1 && page == PricklyDiaryActivity.this.page) {
                            PricklyDiaryActivity.this.page--;
                        }
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failures follow the same rollback rule as onError.
                        if (page > 1 && page == PricklyDiaryActivity.this.page) {
                            PricklyDiaryActivity.this.page--;
                        }
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    @OnClick(R.id.img_diary_breack)
    public void onViewClicked() {
        finish();
    }
}
