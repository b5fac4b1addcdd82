/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh and load-more. mPage
 * tracks the last requested page, dataBeans is the list handed to the adapter, and each response
 * is appended to it. Refresh resets to page 1 and clears the list before requesting. Load-more
 * bumps mPage first. Responses for a page beyond mPage are dropped, and a failed page above 1
 * rolls mPage back only while it is still the current page.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.adapter.mine.WithdrawalDiaryListAdapter;
import com.ixvera.lepin.view.bean.mine.WithdrawalDiaryBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WithdrawalDiaryActivity extends BaseActivity {

    @BindView(R.id.img_withdrawal_diary_breack)
    ImageView imgWithdrawalDiaryBreack;
    @BindView(R.id.recy_withdrawal_diary)
    RecyclerView recyWithdrawalDiary;
    @BindView(R.id.srl_refrash)
    SmartRefreshLayout srlRefrash;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    private WithdrawalDiaryListAdapter mWithdrawalDiaryListAdapter;
    private int mPage = 1;
    /**
     * This same list instance is passed to the adapter through setNewInstance, so clearing it or
     * adding to it here changes what the adapter shows once it is notified.
     */
    private List<WithdrawalDiaryBean.DataBean> dataBeans=new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        recyWithdrawalDiary.setLayoutManager(new LinearLayoutManager(mContext));
        mWithdrawalDiaryListAdapter = new WithdrawalDiaryListAdapter();
        mWithdrawalDiaryListAdapter.setNewInstance(dataBeans);
        recyWithdrawalDiary.setAdapter(mWithdrawalDiaryListAdapter);
        mRemoteWithdrawalDiary(mPage);
        srlRefrash.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                dataBeans.clear();
                mWithdrawalDiaryListAdapter.notifyDataSetChanged();
                mRemoteWithdrawalDiary(mPage);
                // finishRefresh runs right after the request is enqueued, so the refresh indicator
                // stops before any data arrives.
                srlRefrash.finishRefresh();
            }
        });
        srlRefrash.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request. If the request fails it is rolled back, so
                // the next load-more asks for the same page again.
                mPage++;
                mRemoteWithdrawalDiary(mPage);
                // finishLoadMore likewise runs as soon as the request is enqueued, not when it
                // completes.
                srlRefrash.finishLoadMore();
            }
        });
    }

    private void mRemoteWithdrawalDiary(int page) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.WITHDRAWAL_DIARY)
                .addParam("page",page)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据",result);
                        // A page past mPage is stale. For example, page 3 is requested, then a
                        // refresh sets mPage to 1 before it returns: 3 > 1, so the response is
                        // discarded.
                        if (page > mPage) {
                            return;
                        }
                        WithdrawalDiaryBean withdrawalDiaryBean = JSONUtils.jsonString2Bean(result, WithdrawalDiaryBean.class);
                        if (withdrawalDiaryBean!=null&&withdrawalDiaryBean.getData()!=null){
                            // Only an empty first page shows the placeholder. An empty later page
                            // hides it and adds nothing.
                            if (page==1&&withdrawalDiaryBean.getData().size()==0){
                                llytNoData.setVisibility(View.VISIBLE);
                            }else {
                                llytNoData.setVisibility(View.GONE);
                            }
                            // Results are appended; a later page that returns after a refresh is
                            // dropped. After a refresh they land in the cleared list.
                            dataBeans.addAll(withdrawalDiaryBean.getData());
                            mWithdrawalDiaryListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // For example, with mPage at 4, a failure for page 4 moves mPage to 3. A
                        // failed page 1, or a page older than mPage, leaves mPage alone.
                        if (page > 1 && page == mPage) {
                            mPage--;
                        }
                        ToastUtils.showToast(mContext,msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (page > 1 && page == mPage) {
                            mPage--;
                        }
                        ToastUtils.showToast(mContext,"~连接服务器失败~");
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_withdrawal_diary_breack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_diary;
    }
}
