/*
 * Shows a paged list of users fetched from the MINEDOCUS endpoint with type 2, and lets each row
 * toggle following that user. initView creates the adapter and its follow callback, wires
 * pull-to-refresh and load-more, then calls initData. initData posts the current page and puts the
 * result into dataList, which the adapter shares: page 1 replaces the list and later pages are
 * appended. The follow callback calls remoteDocusOrFns, which writes the follow state returned by
 * the server into that row's bean and redraws the row. Both the back button and system Back post a
 * sticky UPLOAD_MINE event before the screen closes.
 */
package com.ixvera.lepin.view.activity.mine;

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

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.adapter.mine.FansRecyAdapter;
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
 * 我的粉丝
 */

public class MineFansActivity extends BaseActivity {
    @BindView(R.id.rlyt_mine_dynamic)
    RecyclerView rlytFans;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;

    private IosLoadDialog iosLoadDialog;
    private FansRecyAdapter fansRecyAdapter;

    /**
     * Page requested next. An empty or failed load-more moves it back one, so the next load-more
     * asks for the same page again.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here and then
     * calling a notify method updates the screen.
     */
    private List<MineDocusBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        fansRecyAdapter = new FansRecyAdapter(dataList);
        fansRecyAdapter.setFansRecyOnclick(new FansRecyAdapter.FansRecyOnclick() {
            @Override
            public void cancelDocus(int position, String docusOrFans) {
                // The adapter position indexes dataList directly; the bean and its position are
                // passed so the success callback can update and redraw that one row.
                remoteDocusOrFns(dataList.get(position), position);
            }
        });
        rlytFans.setLayoutManager(new LinearLayoutManager(this));
        rlytFans.setAdapter(fansRecyAdapter);
        srlRefreshe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Example: after pages 1 to 3 are loaded, a refresh sets page to 1, and initData
                // clears dataList before adding the new first page.
                initData();
                srlRefreshe.finishRefresh();
            }
        });
        srlRefreshe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initData();
                // finishLoadMore runs as soon as the request is queued, not when the reply
                // arrives.
                srlRefreshe.finishLoadMore();
            }
        });
        initData();
    }

    @Override
    public void initData() {
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINEDOCUS)
                .addParam("type", 2)
                .addParam("page", page)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The loading dialog closes before parsing, so every successful reply, including
                // one that parses to null, hides it.
                iosLoadDialog.dismiss();
                Log.e("测试数据", data);
                MineDocusBean mineDocusBean = JSONUtils.jsonString2Bean(data, MineDocusBean.class);
                if (mineDocusBean == null) {
                    return;
                }
                if (mineDocusBean.getData().size() == 0) {
                    // An empty first page clears the old rows and keeps the page at 1.
                    if (page == 1) {
                        dataList.clear();
                        fansRecyAdapter.notifyDataSetChanged();
                    } else {
                        // Example: a load-more raised page to 4; an empty reply sets it back to 3,
                        // and the rows already shown stay.
                        --page;
                    }
                    return;
                }
                // 第一页时替换原有数据
                if (page == 1) {
                    dataList.clear();
                }
                // Rows from later pages go after the existing ones; rows the server repeats across
                // pages are not filtered out.
                dataList.addAll(mineDocusBean.getData());
                fansRecyAdapter.setmDataList(dataList);
                fansRecyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                iosLoadDialog.dismiss();
                // The page > 1 guard keeps page at 1 when a first load or a refresh fails, so it
                // never drops to 0.
                if (page > 1) {
                    --page;
                }
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                iosLoadDialog.dismiss();
                if (page > 1) {
                    --page;
                }
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });
    }


    /**
     * Both buttons in this dialog only close it; no request is made.
     */
    public void creatDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.cancl_docucs_diaog_layout, null);
        builder.setView(inflate);
        AlertDialog dialog = builder.show();
        TextView tvMessage = inflate.findViewById(R.id.tv_docus_cancl);
        TextView tvSub = inflate.findViewById(R.id.tv_docus_ok);
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 关注
     */
    public void remoteDocusOrFns(MineDocusBean.DataBean dataBean, int position) {
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FOCUS_FOR)
                .addParam("user_id", dataBean.getUser_id())
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("测试数据", data);
                // Parses the reply with the app's own JSONUtils, not the commoncore one that
                // initData uses.
                IsFloowBean isFloowBean = com.ixvera.lepin.utils.JSONUtils.jsonString2Bean(data, IsFloowBean.class);
                // The row takes the returned follow state and is redrawn.
                dataBean.setIs_follow(isFloowBean.getFollow());
                fansRecyAdapter.notifyItemChanged(position);
                iosLoadDialog.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
                iosLoadDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
                iosLoadDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.img_fans_breack)
    public void onViewClicked() {
        // Posts the event as sticky before finishing, so a subscriber that registers later still
        // receives it; onBackPressed does the same for the system Back key.
        EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.UPLOAD_MINE));
        finish();
    }

    @Override
    public void onBackPressed() {
        EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.UPLOAD_MINE));
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_fans;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
