/*
 * Lists system messages page by page in a RecyclerView inside a pull-to-refresh layout.
 * systemMessageBeans backs the adapter: getSysetemMessage appends each fetched page to it,
 * pull-down clears it and restarts at page 1, and pull-up asks for the next page. The page counter
 * is stepped back when a request fails, so the next pull-up asks for the same page again. Tapping
 * a child view of a message that carries a dynamic id marks it read locally and opens the detail
 * screen for that dynamic.
 */
package com.ixvera.lepin.view.activity.mine;

import android.util.Log;
import android.widget.ImageView;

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
import com.ixvera.lepin.view.activity.find.FindDetailActivity;
import com.ixvera.lepin.view.adapter.mine.NotifactionRcyAdpter;
import com.ixvera.lepin.view.bean.find.FindkFragmentBean;
import com.ixvera.lepin.view.bean.mine.SystemMessageBean;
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

public class MineMessagefeNotificationActivity extends BaseActivity {

    @BindView(R.id.img_notf_breack)
    ImageView imgNotfBreack;
    @BindView(R.id.rcy_ntf)
    RecyclerView rcyNtf;

    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    private NotifactionRcyAdpter notifactionRcyAdpter;
    /**
     * Number of the last page requested, starting at 1.
     */
    private int page = 1;
    /**
     * The same list object is given to the adapter in initView, so changing it and then calling a
     * notify method redraws the rows.
     */
    private List<SystemMessageBean.DataBean> systemMessageBeans = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        notifactionRcyAdpter = new NotifactionRcyAdpter();
        rcyNtf.setLayoutManager(new LinearLayoutManager(mContext));
        notifactionRcyAdpter.setNewInstance(systemMessageBeans);

        rcyNtf.setAdapter(notifactionRcyAdpter);
        srlRefreshe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing before the request stops the new first page from being appended after
                // the old rows.
                systemMessageBeans.clear();
                notifactionRcyAdpter.notifyDataSetChanged();
                getSysetemMessage(page);
                // The refresh indicator stops as soon as the request is queued, not when its
                // response arrives.
                srlRefreshe.finishRefresh();
            }
        });
        srlRefreshe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is sent; the error callbacks step it back.
                page++;
                getSysetemMessage(page);
                srlRefreshe.finishLoadMore();
            }
        });

        notifactionRcyAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            SystemMessageBean.DataBean item = systemMessageBeans.get(position);
            // Messages with dynamic_id 0 are ignored. For the others, is_read is set only on the
            // local bean, and no request is sent here.
            if (item.getDynamic_id() != 0) {
                item.setIs_read(1);
                notifactionRcyAdpter.notifyItemChanged(position);
                FindkFragmentBean.DataBean data = new FindkFragmentBean.DataBean();
                data.setDynamic_id(item.getDynamic_id());
                // The detail screen gets only the dynamic id, wrapped in a bean, through this
                // sticky event posted before the screen is opened.
                EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.DYNAMIC_COMMENTS_ID, data));
                App.openActivity(mContext, FindDetailActivity.class);
            }
        });

        getSysetemMessage(page);
    }

    /**
     * The parameter shadows the page field, so the callbacks below use the qualified field to roll
     * it back.
     */
    private void getSysetemMessage(int page) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SESYTEM_MESSGE)
                .addParam("page",page)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        Log.e("测试数据", s);
                        SystemMessageBean systemMessageBean = JSONUtils.jsonString2Bean(s, SystemMessageBean.class);
                        // Each page is appended, so rows accumulate in page order until a refresh
                        // clears them.
                        systemMessageBeans.addAll(systemMessageBean.getData());
                        notifactionRcyAdpter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Example: a failed load of page 3 sets page back to 2, and the next
                        // pull-up requests 3 again. Page 1 is never lowered.
                        if (MineMessagefeNotificationActivity.this.page > 1) {
                            MineMessagefeNotificationActivity.this.page--;
                        }
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (MineMessagefeNotificationActivity.this.page > 1) {
                            MineMessagefeNotificationActivity.this.page--;
                        }
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_notification;
    }


    @OnClick(R.id.img_notf_breack)
    public void onViewClicked() {
        finish();
    }
}
