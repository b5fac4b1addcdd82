/*
 * Shows the user's team screen. On every resume it posts to the team endpoint, parses the reply
 * into a MyTeamBean, and fills the avatar, name, member total, identity badge and the list of team
 * members. The parsed bean in myTeamBean is shared by the load callback, initRectView and the
 * button click handler, so the identity-dependent buttons change behavior once a load has
 * succeeded. Tapping a list row opens that member's share history. The title bar's right text
 * posts a sticky rule event before opening the rich-text page. A "com.team.backHome" broadcast,
 * registered in initView and unregistered in onDestroy, closes the screen.
 */
package com.ixvera.lepin.view.activity.mall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.activity.mine.FuWenBenWebViewActivity;
import com.ixvera.lepin.view.activity.mine.ShareHistoryActivity;
import com.ixvera.lepin.view.adapter.mall.MyShareHistoryAdapter;
import com.ixvera.lepin.view.bean.mall.MyTeamBean;
import com.ixvera.lepin.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;

import okhttp3.Call;

/**
 * 描述：我的团队
 **/
public class MyTeamActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_persons_num)
    TextView tvPersonsNum;
    @BindView(R.id.tv_dealer)
    TextView tvDealer;
    @BindView(R.id.tv_leader)
    TextView tvLeader;
    @BindView(R.id.tv_my_dealer)
    TextView tvMydealer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mine_identity)
    TextView tvMineIdentity;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlInclude;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.srl_hot_recommend)
    SmartRefreshLayout srlHotRecommend;

    /**
     * Latest parsed team reply: null until the first successful load and replaced on each later
     * one.
     */
    private MyTeamBean myTeamBean;
    /**
     * Created in initRecyclerView; initView calls that before attaching the item listener, which
     * dereferences this field.
     */
    private MyShareHistoryAdapter shareHistoryAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("我的团队");
        tvTitle.setText("推广记录");
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both pull gestures are off, so the layout only hosts content and fresh data comes from
        // onResume instead.
        srlHotRecommend.setEnableRefresh(false);
        srlHotRecommend.setEnableLoadMore(false);
        // Must stay before setOnItemClickListener below, because it assigns shareHistoryAdapter.
        initRecyclerView();
        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that was never
        // registered throws, so the two must stay matched.
        registerReceiver(backHomeReceiver, new IntentFilter("com.team.backHome"));

        mTitleBar.setRightTitle("规则");
        mTitleBar.setRightTextColor(R.color.color_004FCC);
        mTitleBar.tvHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A sticky post is kept and delivered to a subscriber that registers after the
                // event is sent, such as a screen started on the next line.
                EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.TEAM_RULE));
                App.openActivity(mContext, FuWenBenWebViewActivity.class);
            }
        });

        shareHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, which each successful load
                // replaces with the reply's level list.
                MyTeamBean.Level level = shareHistoryAdapter.getData().get(position);
                Intent intent = new Intent(MyTeamActivity.this, ShareHistoryActivity.class);
                // The keys "name" and "id" are what the opened screen must read; renaming one here
                // alone breaks that link.
                intent.putExtra("name", level.getUser_nickname());
                intent.putExtra("id", level.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the team data after returning from any screen opened
        // here, at the cost of one request per resume.
        getMyTeamData();
    }

    private void getMyTeamData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_TEAM)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("TAG", "result" + result);
                        myTeamBean = JSONUtils.jsonString2Bean(result, MyTeamBean.class);
                        Log.e("ywh", "size---" + (myTeamBean.getLevel() == null ? 0 : myTeamBean.getLevel().size()));
                        // A null or empty level list counts as no members: the list container is
                        // hidden and the empty layout shown instead.
                        if (myTeamBean.getLevel() == null || myTeamBean.getLevel().size() == 0) {
                            rlInclude.setVisibility(View.GONE);
                            llytNoData.setVisibility(View.VISIBLE);
                        } else {
                            rlInclude.setVisibility(View.VISIBLE);
                            llytNoData.setVisibility(View.GONE);
                            shareHistoryAdapter.setNewInstance(myTeamBean.getLevel());
                        }

                        // Must run after myTeamBean is assigned above, since initRectView reads
                        // it.
                        initRectView();

                        // Avatar and name come from stored preferences, not from the reply; only
                        // the total on the next lines comes from myTeamBean.
                        GlideUtils.loadCircleImage(mContext, App.mPreferenceProvider.getPhoto(), ivHead);
                        tvName.setText(App.mPreferenceProvider.getUserName());
                        // Appending "" turns the total into text; passing a bare int to setText
                        // would be treated as a string resource id.
                        tvPersonsNum.setText(myTeamBean.getTotal() + "");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Both failure paths only show a toast, so the views keep whatever the
                        // last successful load set.
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
    }

    private void initRectView() {
        // Example: 0 hides the identity badge; 1 relabels tvLeader and shows the leader badge; 2
        // hides the leader and dealer buttons, shows tvMydealer and the dealer badge. Any other
        // value leaves every view as it was.
        switch (myTeamBean.getIs_commsion()){
            case 0:
                tvMineIdentity.setVisibility(View.GONE);
                break;
            case 1://团长
                tvLeader.setText("分享我的商品");
                tvMineIdentity.setVisibility(View.VISIBLE);
                tvMineIdentity.setText("我是团长");
                break;
            case 2://经销商
                tvLeader.setVisibility(View.GONE);
                tvDealer.setVisibility(View.GONE);
                tvMydealer.setVisibility(View.VISIBLE);
                tvMineIdentity.setVisibility(View.VISIBLE);
                tvMineIdentity.setText("我是经销商");
                break;
        }
    }

    BroadcastReceiver backHomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered only for this action, so the check passes for each
            // delivered intent unless the filter gains other actions.
            if (intent.getAction().equals("com.team.backHome")) {
                finish();
            }
        }
    };
    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        shareHistoryAdapter = new MyShareHistoryAdapter();
        rvList.setAdapter(shareHistoryAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initView.
        unregisterReceiver(backHomeReceiver);
    }

    @OnClick({R.id.tv_dealer, R.id.tv_leader, R.id.tv_my_dealer})
    public void onClick(View view) {
        // A fresh bundle per tap; "level" is 2 for both dealer buttons and 1 for the leader
        // button.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_dealer:
                bundle.putInt("level", 2);
                App.openActivity(mContext, ToBeLeaderActivity.class, bundle);
                break;
            case R.id.tv_leader:
                // Reads myTeamBean, which is set by a successful load. Until then this opens
                // ToBeLeaderActivity.
                if(myTeamBean != null && myTeamBean.getIs_commsion() == 1){
                    // Both branches send level 1; only the target screen depends on whether
                    // is_commsion equals 1.
                    bundle.putInt("level", 1);
                    App.openActivity(mContext, ToBeLeaderSuccessActivity.class, bundle);
                }else{
                    bundle.putInt("level", 1);
                    App.openActivity(mContext, ToBeLeaderActivity.class, bundle);
                }
                break;
            // initRectView makes this button visible in case 2, after which a tap opens the
            // success screen directly.
            case R.id.tv_my_dealer:
                bundle.putInt("level", 2);
                App.openActivity(mContext, ToBeLeaderSuccessActivity.class, bundle);
                break;

        }
    }
}
