/*
 * Lists blocked users page by page and lets each one be unblocked. initView sets up the adapter
 * over an empty list, hooks pull-to-refresh and load-more to remoteBackList, and loads page 1.
 * remoteBackList replaces the rows for page 1 and appends the rows of later pages.
 * mBackeListBeanDatas mirrors the adapter's rows, so a click position maps back to a user.
 * mShielding unblocks a user on the server, then triggers a refresh and removes that user from the
 * chat SDK's blacklist.
 */
package com.ixvera.lepin.view.activity.mine.setting;

import android.util.Log;
import android.view.View;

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
import com.ixvera.lepin.view.adapter.mine.BackListAdapter;
import com.ixvera.lepin.view.bean.mine.BackeListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.chat.EMClient;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BackListActivity extends BaseActivity {


    @BindView(R.id.rlyt_mine_back)
    RecyclerView rlytMineBack;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    private BackListAdapter mBackListAdapter;
    /**
     * Page of the latest request. It is 1 after a refresh, is raised by load-more and is stepped
     * back when that load fails.
     */
    private int page = 1;
    /**
     * Mirrors the adapter's rows index for index; the row click listener uses it to find the user
     * id.
     */
    private List<BackeListBean.DataBean> mBackeListBeanDatas = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        mBackListAdapter = new BackListAdapter();
        mBackListAdapter.setNewInstance(mBackeListBeanDatas);
        rlytMineBack.setLayoutManager(new LinearLayoutManager(mContext));
        rlytMineBack.setAdapter(mBackListAdapter);
        // Both listeners act only when the clicked view is btn_delete, and both then unblock that
        // row's user. This one looks the user up by position; the other receives the row item
        // directly.
        mBackListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.btn_delete) {
                    mShielding(mBackeListBeanDatas.get(position).getUser_id());
                }
            }
        });
        mBackListAdapter.setOnItemClickListeners(new BackListAdapter.OnItemClickListeners() {
            @Override
            public void onItemClick(BackeListBean.DataBean position, View view) {
                if (view.getId() == R.id.btn_delete) {
                    mShielding(position.getUser_id());
                }
            }
        });
        srlRefreshe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback treat the reply as a fresh first page and
                // makes any older later-page reply stale.
                page = 1;
                remoteBackList();
                // Ends the spinner at once; the callback finishes it again when the reply arrives.
                srlRefreshe.finishRefresh();
            }
        });
        srlRefreshe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                remoteBackList();
                // Ends the spinner at once; the callback later calls finishLoadMore, or
                // finishLoadMoreWithNoMoreData for an empty page.
                srlRefreshe.finishLoadMore();
            }
        });
        remoteBackList();
    }

    private void remoteBackList() {
        // Captured so each callback knows which page it answers, even if page moves on before the
        // reply arrives.
        final int requestPage = page;
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REMOTE_BACKE_LISTE)
                .addParam("page", page)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        Log.e("测试数据", data);
                        BackeListBean mBackeListBean = JSONUtils.jsonString2Bean(data, BackeListBean.class);
                        if (mBackeListBean == null) return;
                        // A later page that a refresh has since reset is dropped.
                        if (requestPage > page) return;
                        // For page 1 the adapter takes the reply's list as its new data and the
                        // mirror is cleared. The mirror is refilled below with the same items,
                        // which keeps the positions aligned.
                        if (requestPage == 1) {
                            mBackeListBeanDatas.clear();
                            mBackListAdapter.setNewInstance(mBackeListBean.getData());
                            srlRefreshe.finishRefresh();
                            mBackListAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page marks the end, so load-more offers no further
                            // pages; for example, page 4 returning 0 rows stops paging.
                            if (mBackeListBean.getData().size()==0){
                                srlRefreshe.finishLoadMoreWithNoMoreData();
                            }else {
                                mBackListAdapter.addData(mBackeListBean.getData());
                                srlRefreshe.finishLoadMore();
                            }
                            mBackListAdapter.notifyDataSetChanged();
                        }
                        // Runs in both branches. After a first page the mirror holds exactly that
                        // page; after a later page it gains the appended rows.
                        mBackeListBeanDatas.addAll(mBackeListBean.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Rolls back a failed load-more so the next pull retries it. If page 3
                        // fails, page goes back to 2 and the next load-more asks for 3 again. The
                        // rollback is skipped if a refresh has already moved page.
                        if (requestPage > 1 && page == requestPage) page--;
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (requestPage > 1 && page == requestPage) page--;
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    @OnClick(R.id.img_back_breack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_list;
    }


    public void mShielding(int userid) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.JOIN_BACKE)
                .addParam("user_id", userid)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        Log.e("测试数据", data);
                        toast("取消拉黑成功");
                        // Triggers the refresh listener, which resets page to 1 and reloads the
                        // list without the unblocked user.
                        srlRefreshe.autoRefresh();

                        try {
                            // Chat user names are the server id prefixed with "lp_", e.g. user
                            // 42 becomes "lp_42". Any SDK exception is swallowed, so the toast
                            // and reload already done still stand.
                            EMClient.getInstance().contactManager().removeUserFromBlackList("lp_"+userid);
                        } catch (Exception e) {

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

}
