/*
 * Shows the user's browsing history as groups of items in a RecyclerView, with a manage mode for
 * selecting and deleting items. initView sets up the title bar and adapter, then getMyHistoryList
 * posts a request and either loads the parsed groups into the adapter or shows the empty view.
 * Selection state is stored on the beans themselves: each group and each child has a check flag.
 * The adapter callbacks, the select-all checkbox and setCheckStatus keep those flags consistent.
 * Deleting gathers the checked child ids, posts them, and on success reloads the whole list.
 */
package com.ixvera.lepin.view.activity.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.adapter.mall.MyHistoryAdapter;
import com.ixvera.lepin.view.bean.mall.MyHistoryBean;
import com.ixvera.lepin.widget.TitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@SuppressLint("NonConstantResourceId")
public class MyHistoryActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_checl_all)
    TextView tvCheclAll;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Created in initRecyclerView, which initView runs before any click listener or request can
     * use it.
     */
    private MyHistoryAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("我的足迹");
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightTitle("管理");
        mTitleBar.setRightTextColor(R.color.color_004FCC);
        // Must run before the right-title listener is attached and before getMyHistoryList, since
        // both dereference adapter.
        initRecyclerView();
        mTitleBar.tvHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title text doubles as the mode flag. "管理" means normal mode, so a tap
                // enters manage mode and shows the bottom bar with select-all and delete; any
                // other text returns to normal mode.
                if (mTitleBar.tvHeaderRight.getText().toString().equals("管理")) {
                    mTitleBar.tvHeaderRight.setText("完成");
                    adapter.setManager(true);
                    rlBottom.setVisibility(View.VISIBLE);
                } else {
                    mTitleBar.tvHeaderRight.setText("管理");
                    adapter.setManager(false);
                    rlBottom.setVisibility(View.GONE);
                }
                // A full refresh makes every row redraw with or without its check boxes after the
                // mode change.
                adapter.notifyDataSetChanged();

            }
        });
        getMyHistoryList();
    }

    private void getMyHistoryList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MY_HISTORY_LIST).
                post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Parses the "list" array of the response into groups, each holding its own list
                // of child items.
                List<MyHistoryBean> list = JSONUtils.parserArray(data,"list",MyHistoryBean.class);
                // A null or empty list swaps in the no-data view, clears the adapter's data and
                // resets select-all.
                if (list == null || list.size() == 0){
                    llytNoData.setVisibility(View.VISIBLE);
                    rvHistory.setVisibility(View.GONE);
                    adapter.setNewInstance(new ArrayList<>());
                    cbCheckAll.setChecked(false);
                    tvCheclAll.setText("全选");
                    return;
                }
                llytNoData.setVisibility(View.GONE);
                rvHistory.setVisibility(View.VISIBLE);
                // The select-all checkbox is left as it is on this path; only the empty branch
                // above resets it.
                adapter.setNewInstance(list);
            }

            @Override
            public void onError(int errCode, String msg) {
                // Server-reported errors toast the server message, while transport failures below
                // toast the exception message.
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });
    }

    @OnClick({R.id.cb_check_all, R.id.tv_delete, R.id.tv_checl_all})
    public void onClick(View view) {
        // The checkbox and its label share one handler. The label toggles cbCheckAll first; both
        // then read its current state.
        switch (view.getId()) {
            case R.id.tv_checl_all:
                cbCheckAll.setChecked(!cbCheckAll.isChecked());
            case R.id.cb_check_all:
                if (cbCheckAll.isChecked()) {
                    tvCheclAll.setText("全不选");
                    setCheckStatus(true);
                } else {
                    tvCheclAll.setText("全选");
                    setCheckStatus(false);
                }
                break;

            case R.id.tv_delete:
                deleteHistory();
                break;
        }
    }

    /**
     * Collects the aid of every checked child item across all groups into a comma-separated
     * string. Group check flags are not read, so a checked group counts only through its checked
     * children.
     */
    private void deleteHistory() {
        List<MyHistoryBean> data = adapter.getData();
        StringBuilder idBuilder = new StringBuilder();
        for (MyHistoryBean bean : data) {
            for (MyHistoryBean.ListDTO listDTO : bean.getList()) {
                if (listDTO.isCheck()) {
                    idBuilder.append(listDTO.getAid()).append(",");
                }
            }
        }
        // An empty builder means no child was checked, so a toast is shown and no request is sent.
        if (StringUtils.isEmpty(idBuilder.toString())){
            ToastUtils.showToast(mContext,"未选择足迹");
            return;
        }
        // Drops the trailing comma: checked aids 3 and 7 build "3,7," and are sent as "3,7". The
        // empty case has already returned, so at least one comma is present here.
        idBuilder.deleteCharAt(idBuilder.length() - 1);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETE_MY_HISTORY).addParam("ids", idBuilder.toString())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Reloads from the server instead of removing rows locally. Manage mode stays on,
                // and select-all is reset only if the reloaded list comes back empty.
                getMyHistoryList();
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });

    }

    /**
     * 设置全选或全不选状态
     *
     * @param status
     */
    private void setCheckStatus(boolean status) {
        // Sets the flag on every group and on every child, so select-all also marks each child and
        // deleteHistory then picks all of them up.
        List<MyHistoryBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setCheck(status);
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                data.get(i).getList().get(j).setCheck(status);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        adapter = new MyHistoryAdapter();
        rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        rvHistory.setAdapter(adapter);
        // The adapter reports the new state of a row. These handlers write that state into the
        // beans and keep the select-all checkbox in step.
        adapter.setClickListener(new MyHistoryAdapter.ClickListener() {
            @Override
            public void itemClick(int position, boolean status) {
                LogUtils.e("TAG", "itemClick" + status);
                List<MyHistoryBean> data = adapter.getData();
                // Only the group's own flag changes here; this handler does not touch its
                // children's flags.
                data.get(position).setCheck(status);
                // Unchecking any group clears select-all. Checking one re-checks select-all only
                // when every group is now checked, for example three groups where the first two
                // were already checked and the third has just been checked.
                if (!status && cbCheckAll.isChecked()) {
                    cbCheckAll.setChecked(false);
                    tvCheclAll.setText("全选");
                } else if (status) {
                    boolean isAllChange = true;
                    for (int i = 0; i < data.size(); i++) {
                        if (!data.get(i).isCheck()) {
                            isAllChange = false;
                            break;
                        }
                    }
                    if (isAllChange) {
                        cbCheckAll.setChecked(true);
                        tvCheclAll.setText("全不选");
                    }
                }
                MyHistoryActivity.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void itemItemClick(int groupPosition, int itemPosition, boolean status) {
                LogUtils.e("TAG", "itemItemClick" + status);
                List<MyHistoryBean> data = adapter.getData();
                data.get(groupPosition).getList().get(itemPosition).setCheck(status);
                // Three cases for a child. Unchecking while select-all is on also clears
                // select-all and the parent group. Unchecking inside a checked group clears just
                // that group. Checking rolls upward: the group is marked when all its children are
                // checked, and select-all is then marked when all groups are checked.
                if (!status && cbCheckAll.isChecked()) {
                    cbCheckAll.setChecked(false);
                    tvCheclAll.setText("全选");
                    data.get(groupPosition).setCheck(false);
                } else if (!status && data.get(groupPosition).isCheck()) {
                    data.get(groupPosition).setCheck(false);
                } else if (status) {
                    boolean isAllChange = true;
                    for (int i = 0; i < data.get(groupPosition).getList().size(); i++) {
                        if (!data.get(groupPosition).getList().get(i).isCheck()) {
                            isAllChange = false;
                            break;
                        }
                    }
                    if (isAllChange) {
                        data.get(groupPosition).setCheck(true);
                        boolean isAllItemChange = true;
                        for (int i = 0; i < data.size(); i++) {
                            if (!data.get(i).isCheck()) {
                                isAllItemChange = false;
                                break;
                            }
                        }
                        if (isAllItemChange) {
                            cbCheckAll.setChecked(true);
                            tvCheclAll.setText("全不选");
                        }
                    }
                }
                MyHistoryActivity.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void goCommodityDetails(int groupPosition, int itemPosition) {
                List<MyHistoryBean> data = adapter.getData();
                Bundle bundle = new Bundle();
                // The item's collect_id, turned into a string, is passed as commodityId to the
                // detail screen.
                bundle.putString("commodityId", "" + data.get(groupPosition).getList().get(itemPosition).getCollect_id());
                App.openActivity(mContext, CommodityDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_history;
    }
}
