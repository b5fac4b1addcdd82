/*
 * Shows a paged list of the users that the current user follows, and lets them unfollow a user or
 * open that user's profile. initData requests one page of MINEDOCUS at a time, using the page
 * counter that the refresh and load-more listeners set before calling it. Page 1 replaces dataList
 * and later pages are appended to it. dataList is shared with DocusRecyAdapter, and an unfollow
 * removes an entry from it by position once FOCUS_FOR succeeds. One IosLoadDialog, created on
 * first use, covers both the list requests and the unfollow requests.
 */
package com.ixvera.lepin.view.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.adapter.mine.DocusRecyAdapter;
import com.ixvera.lepin.view.adapter.mine.IsFloowBean;
import com.ixvera.lepin.view.bean.mine.MineDocusBean;
import com.ixvera.lepin.widget.IosLoadDialog;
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

/**
 * 关注
 */
public class MineDocusActivity extends BaseActivity {

    @BindView(R.id.rlyt_docus)
    RecyclerView rlytDocus;
    @BindView(R.id.srl_refrash)
    SmartRefreshLayout srlRefrash;
    /**
     * Built on dataList in initView. Every change to the list is followed by setDataList and
     * notifyDataSetChanged.
     */
    private DocusRecyAdapter docusRecyAdapter;
    /**
     * Always starts at 1. Refresh resets it, load-more increments it before requesting, and a
     * failed load-more steps it back, so initData always asks for the page it should display.
     */
    private int page = 1;
    /**
     * Holds every page loaded so far, in display order. The positions that the adapter reports
     * index into this list.
     */
    private List<MineDocusBean.DataBean> dataList = new ArrayList<>();
    /**
     * Created by whichever request runs first and reused afterwards, so show and dismiss always
     * act on the same dialog.
     */
    private IosLoadDialog iosLoadDialog;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_docus;
    }

    @Override
    protected void initView() {
        super.initView();

        docusRecyAdapter = new DocusRecyAdapter(dataList);
        rlytDocus.setAdapter(docusRecyAdapter);
        rlytDocus.setLayoutManager(new LinearLayoutManager(mContext));
        // cancelDocus unfollows at once, without the confirmation dialog, and reads the user id
        // from the list item at the given position.
        docusRecyAdapter.setDocusRecyOnclick(new DocusRecyAdapter.DocusRecyOnclick() {
            @Override
            public void cancelDocus(int position, String id) {

                remoteDocusOrFns(dataList.get(position), position);

            }

            @Override
            public void toDetails(int position, MineDocusBean.DataBean dataBean) {
                // The profile screen receives only the followed user's id, under the key user_id.
                Bundle bundle = new Bundle();
                bundle.putInt("user_id", dataBean.getUser_id());
                App.openActivity(mContext, PersonalDataActivity.class, bundle);
            }
        });
        srlRefrash.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so that onSuccess takes the page-1 branch and replaces
                // the list.
                page = 1;
                initData();
            }
        });
        srlRefrash.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. onListRequestFailed undoes the increment if the
                // request fails.
                page++;
                initData();
            }
        });
        // First load, with page still at 1.
        initData();

    }


    @Override
    public void initData() {
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(this);
        }
        // Shown for every request, including pull-to-refresh and load-more. The success branch and
        // onListRequestFailed each dismiss it, so it closes on every outcome.
        iosLoadDialog.show();

        // type is always 1 here, and page selects which slice of the list the server returns.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINEDOCUS)
                .addParam("type", 1)
                .addParam("page", page)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    private MineDocusBean mineDocusBean;

                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);

                        mineDocusBean = JSONUtils.jsonString2Bean(data, MineDocusBean.class);

                        // A response that cannot be parsed leaves the list as it was and is
                        // handled as a failed request.
                        if (mineDocusBean == null) {
                            onListRequestFailed();
                            return;
                        }


                        // Page 1 discards everything loaded before. For example, a refresh after
                        // scrolling through three pages leaves only the first page in the list.
                        if (page == 1) {
                            srlRefrash.finishRefresh();
                            dataList.clear();
                            dataList.addAll(mineDocusBean.getData());
                            docusRecyAdapter.setDataList(dataList);
                        } else {

                            // An empty later page ends paging. The footer shows that there is no
                            // more data, and page keeps its value, for example 3 after an empty
                            // third page, because only a failed request steps it back.
                            if (mineDocusBean.getData().size() <= 0) {
                                srlRefrash.finishLoadMoreWithNoMoreData();

                            } else {

                                dataList.addAll(mineDocusBean.getData());
                                docusRecyAdapter.setDataList(dataList);
                                srlRefrash.finishLoadMore();
                            }
                        }
                        // Runs after both branches, including the empty-page case, so the dialog
                        // closes on every parsed reply.
                        docusRecyAdapter.notifyDataSetChanged();
                        iosLoadDialog.dismiss();

                    }

                    @Override
                    public void onError(int code, String msg) {
                        onListRequestFailed();

                        ToastUtils.showToast(mContext, msg);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        onListRequestFailed();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");


                    }
                });
    }


    /**
     * Shared cleanup for a reply that cannot be parsed, a server error or a network failure. It
     * finishes both refresh and load-more because either gesture may have started the request. For
     * example, if a load-more from page 2 to 3 fails, page goes back to 2 and the next pull-up
     * asks for page 3 again. Page 1 is never lowered.
     */
    private void onListRequestFailed() {
        iosLoadDialog.dismiss();
        if (page > 1) {
            page--;
        }
        srlRefrash.finishRefresh();
        srlRefrash.finishLoadMore();
    }


    /**
     * Builds a confirmation dialog for unfollowing the item at position. Confirming runs
     * remoteDocusOrFns and then closes the dialog, while cancelling only closes it.
     */
    public void creatDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.cancl_docucs_diaog_layout, null);
        builder.setView(inflate);
        AlertDialog dialog = builder.show();

        TextView tv_docus_cancl = inflate.findViewById(R.id.tv_docus_cancl);
        TextView tv_docus_ok = inflate.findViewById(R.id.tv_docus_ok);

        tv_docus_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                remoteDocusOrFns(dataList.get(position), position);

                dialog.dismiss();
            }
        });
        tv_docus_cancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * 取关
     */
    public void remoteDocusOrFns(MineDocusBean.DataBean dataBean, int position) {
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();


        // Sends only the user id. The reply's content does not affect the result, because every
        // success removes the row.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.FOCUS_FOR)
                .addParam("user_id", dataBean.getUser_id())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        IsFloowBean isFloowBean = JSONUtils.jsonString2Bean(data, IsFloowBean.class);

                        // Removes the row at the position captured when it was tapped, so the list
                        // is expected not to change between the tap and this reply.
                        dataList.remove(position);
                        docusRecyAdapter.setDataList(dataList);
                        docusRecyAdapter.notifyDataSetChanged();
                        iosLoadDialog.dismiss();

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On a server error or a connection failure the row stays in the list, and
                        // only the dialog is closed.
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        iosLoadDialog.dismiss();

                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });

    }


    /**
     * The back icon posts the sticky UPLOAD_MINE event and then finishes, the same as the system
     * back key below.
     */
    @OnClick(R.id.img_docus_breack)
    public void onViewClicked() {

        EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.UPLOAD_MINE));
        finish();
    }

    @Override
    public void onBackPressed() {
        EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.UPLOAD_MINE));
        super.onBackPressed();
    }
}
