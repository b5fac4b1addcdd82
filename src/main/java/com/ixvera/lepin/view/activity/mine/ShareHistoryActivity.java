/*
 * Shows a user's referral list in a RecyclerView wrapped by a SmartRefreshLayout. initView turns
 * off pull-to-refresh and load-more. initRecyclerView then titles the screen from the "name"
 * extra, attaches a MyShareHistoryAdapter and requests the list for the "id" extra. The response
 * is parsed as MyTeamBean, and its level list either replaces the adapter data or, when absent or
 * empty, is swapped for the empty layout.
 */
package com.ixvera.lepin.view.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.adapter.mall.MyShareHistoryAdapter;
import com.ixvera.lepin.view.bean.mall.MyTeamBean;
import com.ixvera.lepin.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;

import okhttp3.Call;

public class ShareHistoryActivity extends BaseActivity {
    @BindView(R.id.srl_hot_recommend)
    SmartRefreshLayout srlHotRecommend;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Last parsed response, overwritten by each successful request.
     */
    private MyTeamBean myTeamBean;
    private MyShareHistoryAdapter shareHistoryAdapter;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.llyt_no_data)
    View llyt_no_data;

    @Override
    protected void initView() {
        super.initView();
        // With both gestures off, the refresh layout only wraps the list, and the request runs
        // once, from initRecyclerView.
        srlHotRecommend.setEnableRefresh(false);
        srlHotRecommend.setEnableLoadMore(false);
        initRecyclerView();
    }

    private void initRecyclerView() {
        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            // A missing extra yields the title "null的推广".
            mTitleBar.setTitle(name+"的推广");

        }
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        shareHistoryAdapter = new MyShareHistoryAdapter();
        rvList.setAdapter(shareHistoryAdapter);
        // The adapter is attached before the request because the callback writes straight into it.
        mRemoteInviraitionList();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_history;
    }

    /**
     * Posts the "id" extra to the same invitation endpoint. With no intent no request is made, and
     * the list stays empty.
     */
    private void mRemoteInviraitionList() {
        Intent intent = getIntent();
        if (intent != null) {
            String id = intent.getStringExtra("id");
            Log.e("ywh", "id---" + id);
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.MINE_INVIRAITION)
                    .addParam("id", id)
                    .post()
                    .build()
                    .enqueue(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            Log.e("测试数据", data);
                            myTeamBean = JSONUtils.jsonString2Bean(data, MyTeamBean.class);
                            // Unparseable body: both views keep the visibility set by the layout.
                            if (myTeamBean == null) return;
                            // Null and empty level lists are treated alike: the refresh layout
                            // holding the list is hidden and the no-data view is shown.
                            if(myTeamBean.getLevel()==null||myTeamBean.getLevel().size()==0){
                                llyt_no_data.setVisibility(View.VISIBLE);
                                srlHotRecommend.setVisibility(View.GONE);
                            }
                            else {
                                llyt_no_data.setVisibility(View.GONE);
                                srlHotRecommend.setVisibility(View.VISIBLE);
                                // Replaces the adapter contents with the response list.
                                shareHistoryAdapter.setNewInstance(myTeamBean.getLevel());
                                shareHistoryAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // A server-side error shows its message; onFailure covers transport
                            // failures with a fixed connection-failed toast.
                            ToastUtils.showToast(mContext, msg);
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            ToastUtils.showToast(mContext, "~连接服务器失败~");
                        }
                    });
        }
    }
}
