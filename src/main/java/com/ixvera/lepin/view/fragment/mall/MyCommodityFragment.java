/*
 * Lists the user's collected goods with paging, an edit mode with per-row and select-all
 * checkboxes, and deletion of the checked rows. getMyCollectList fetches page mCurrentPage and
 * either replaces the adapter's rows (page 1) or appends to them. It reports empty and non-empty
 * results to the CollectNoData listener. Edit mode is switched from outside through a broadcast
 * that clickReceiver handles: it sets type, shows or hides the bottom bar and toggles the
 * checkboxes. The checked flag on each MyCollectBean is state shared by the select-all logic, by
 * deleteCollect and by the delete success handler.
 */
package com.ixvera.lepin.view.fragment.mall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.ixvera.lepin.base.view.BaseFragment;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.mall.CommodityDetailsActivity;
import com.ixvera.lepin.view.adapter.mall.MyCollectAdapter;
import com.ixvera.lepin.view.bean.mall.MyCollectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

/**
 * 我的收藏-商品
 *
 */
public class MyCommodityFragment extends BaseFragment {


    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNodata;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private MyCollectAdapter adapter;

    /**
     * The page to request next. A refresh sets it to 1, load-more adds one, and a failed request
     * takes that one back.
     */
    private int mCurrentPage = 1;
    /**
     * 1 means edit mode: checkboxes and the bottom bar are shown. 2 means done. It starts as done, and
     * item taps open details only when it is 2.
     */
    private int type = 2; // 1.编辑 2.完成

    /**
     * Called when the first page comes back empty and when a page has items. It is used without a
     * null check, so it must not be null.
     */
    private CollectNoData listener;

    public MyCommodityFragment(CollectNoData listener) {
        this.listener = listener;
    }

    /**
     * Used when the system recreates the fragment. The listener is then the host activity, as
     * MyCollectActivity passes itself in.
     */
    public MyCommodityFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills the listener only when the no-argument constructor was used; in that case the host
        // context must implement CollectNoData, or this cast throws ClassCastException.
        if (listener == null) {
            listener = (CollectNoData) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_commodity;
    }

    /**
     * Handles the "com.collect.click" action registered in initView. The "type" extra selects the
     * mode, and 1 is assumed when the extra is absent.
     */
    BroadcastReceiver clickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter == null) {
                return;
            }
            // With no rows the broadcast is ignored, so type keeps its old value and edit mode
            // cannot be entered on an empty list.
            List<MyCollectBean> data = adapter.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            type = intent.getIntExtra("type", 1);
            if (type == 1) {
                clBottom.setVisibility(View.VISIBLE);
                adapter.setCheckBoxVisible(true);
                // The whole list is redrawn so every visible row picks up the new checkbox
                // visibility.
                adapter.notifyDataSetChanged();
            } else {
                clBottom.setVisibility(View.GONE);
                adapter.setCheckBoxVisible(false);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // Registered on mContext, not on the fragment, which is why onDestroy must unregister it
        // on the same context.
        mContext.registerReceiver(clickReceiver, new IntentFilter("com.collect.click"));
        initRecyclerView();

        getMyCollectList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(clickReceiver);
    }

    private void initRecyclerView() {
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyCollectAdapter();
        rvContent.setAdapter(adapter);
        adapter.setClickListener(new MyCollectAdapter.ClickListener() {
            @Override
            public void click(int position, boolean isChecked) {
                // Keeps the select-all controls in step with the rows. Checking a row sets
                // select-all only when every row is now checked: with three rows and two already
                // checked, checking the third sets the label to 全不选 and ticks cbSelectAll.
                if (isChecked) {
                    List<MyCollectBean> data = adapter.getData();
                    boolean isSelectAll = true;
                    for (int i = 0; i < data.size(); i++) {
                        if (!data.get(i).isChecked()) {
                            isSelectAll = false;
                            break;
                        }
                    }
                    if (isSelectAll) {
                        tvSelectAll.setText("全不选");
                        cbSelectAll.setChecked(true);
                    }
                } else {
                    // Unchecking any row while all were selected returns to the not-all-selected
                    // state; the label text, not the checkbox, records that state.
                    if (tvSelectAll.getText().toString().equals("全不选")) {
                        tvSelectAll.setText("全选");
                        cbSelectAll.setChecked(false);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps open details only in done mode, so in edit mode a tap does nothing here and
                // row checking is left to the adapter's click listener.
                if (type == 2) {
                    List<MyCollectBean> data = (List<MyCollectBean>) adapter.getData();
                    Bundle bundle = new Bundle();
                    // The detail screen gets collect_id as a string under "commodityId"; deletion
                    // uses getAid instead.
                    bundle.putString("commodityId", "" + data.get(position).getCollect_id());
                    App.openActivity(mContext, CommodityDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the rows with setNewInstance instead of
                // appending.
                mCurrentPage = 1;
                getMyCollectList();
            }
        });
        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurrentPage++;
                getMyCollectList();
            }
        });
    }

    @OnClick({R.id.cb_select_all, R.id.tv_select_all, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
            case R.id.tv_select_all:
                // The checkbox and its label both come here, and the branch is chosen by the label
                // text, not by the checkbox's own state, so afterwards the two match. Every row's
                // flag is set the same way, and the list is redrawn once at the end.
                if (tvSelectAll.getText().toString().equals("全选")) {
                    tvSelectAll.setText("全不选");
                    cbSelectAll.setChecked(true);
                    List<MyCollectBean> data = adapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChecked(true);
                    }
                } else {
                    tvSelectAll.setText("全选");
                    cbSelectAll.setChecked(false);
                    List<MyCollectBean> data = adapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                deleteCollect();
                break;
        }
    }

    private void getMyCollectList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_COLLECT)
                .addParam("page", mCurrentPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // Rows are read from the "list" array in the response; a null result and
                        // an empty one are handled alike.
                        List<MyCollectBean> list = JSONUtils.parserArray(response, "list",
                                MyCollectBean.class);
                        if (list == null || list.size() == 0) {
                            // Only an empty first page clears the list, shows the empty view,
                            // hides the bottom bar and notifies the listener. An empty page at any
                            // position ends refresh and load-more and turns off further loading.
                            if (mCurrentPage == 1) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                                llytNodata.setVisibility(View.VISIBLE);
                                rvContent.setVisibility(View.GONE);
                                listener.noData();
                                clBottom.setVisibility(View.GONE);
                            }
                            srlContent.finishRefresh();
                            srlContent.finishLoadMore();
                            srlContent.finishLoadMoreWithNoMoreData();
                        } else {
                            llytNodata.setVisibility(View.GONE);
                            rvContent.setVisibility(View.VISIBLE);
                            // The listener is told about data on every non-empty page, not only
                            // the first.
                            listener.hasData();
                            if (mCurrentPage == 1) {
                                // Page 1 replaces the adapter's rows, so rows checked before a
                                // refresh are dropped along with the old list.
                                adapter.setNewInstance(list);
                                srlContent.finishRefresh();
                            } else {
                                adapter.addData(list);
                                srlContent.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        // Taking the page back means the next load-more asks for the same page: a
                        // failed page 3 leaves mCurrentPage at 2, and the next load-more asks for
                        // 3 again. Both refresh and load-more are ended because either one could
                        // have started this request.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        srlContent.finishRefresh();
                        srlContent.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        srlContent.finishRefresh();
                        srlContent.finishLoadMore();
                    }
                });
    }

    /**
     * Sends the aid of every checked row as one comma-separated string, then removes those rows
     * locally once the server accepts. For example, checked rows with aids 5 and 9 build "5,9,",
     * and removing the last character gives "5,9".
     */
    private void deleteCollect() {
        StringBuilder builder = new StringBuilder();
        List<MyCollectBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                builder.append(data.get(i).getAid());
                builder.append(",");
            }
        }
        // With no checked rows the builder is empty, so a toast is shown and no request is sent;
        // this check also keeps deleteCharAt from running on an empty builder.
        if (StringUtils.isEmpty(builder.toString())) {
            ToastUtils.showToast(mContext, "请选中需要删除的收藏");
            return;
        }
        builder.deleteCharAt(builder.length() - 1);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_COLLECT)
                .addParam("ids", builder.toString())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        // Removes the checked rows from the list taken from adapter.getData(). The
                        // iterator's remove avoids the index shifts that an indexed loop would hit
                        // while deleting.
                        for (Iterator<MyCollectBean> iterator = data.iterator();
                             iterator.hasNext(); ) {
                            MyCollectBean bean = iterator.next();
                            if (bean.isChecked()) {
                                iterator.remove();
                            }
                        }
                        adapter.notifyDataSetChanged();
                        List<MyCollectBean> data1 = adapter.getData();
                        // When the deletion emptied the list, page 1 is loaded again; the reply
                        // then brings the empty view, the listener's noData call and the hidden
                        // bottom bar.
                        if (data1 == null || data1.size() == 0) {
                            mCurrentPage = 1;
                            getMyCollectList();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
    }

    /**
     * Lets the host react when the first page of collections is empty, and when items come back.
     */
    public interface CollectNoData {
        void noData();

        void hasData();
    }
}
