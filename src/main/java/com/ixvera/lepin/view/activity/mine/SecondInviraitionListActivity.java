/*
 * Shows the direct-referral list for one user. initView puts the "name" extra into the heading,
 * attaches a RecyclerView with a header row to an adapter backed by the data field, then
 * mRemoteInviraitionList posts the "id" extra to the invitation endpoint. The callback either
 * switches to the empty layout with a zero count, or appends the returned levels to data and
 * refreshes the adapter. The back arrow finishes the activity.
 */
package com.ixvera.lepin.view.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ixvera.lepin.view.adapter.mine.InvirationRecyAdapter;
import com.ixvera.lepin.view.bean.mine.MyInvitatoinBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SecondInviraitionListActivity extends BaseActivity {

    @BindView(R.id.tv_ninety_one)
    TextView tvNinetyOne;
    @BindView(R.id.tv_ninety_two)
    TextView tvNinetyTwo;
    @BindView(R.id.recy_inviretion)
    RecyclerView recyInviretion;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.tv_one_hundred)
    TextView tvOneHundred;
    @BindView(R.id.ll_inviraition)
    LinearLayout ll_inviraition;
    private InvirationRecyAdapter invirationRecyAdapter;
    /**
     * Rows shown by the adapter. initView hands this same list to the adapter and the success
     * callback appends to it, so it must not be reassigned.
     */
    private List<MyInvitatoinBean.Level> data = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives null here, and string concatenation then shows the text "null"
            // before the suffix.
            String name = intent.getStringExtra("name");
            tvOneHundred.setText(name + "的推广");
        }
        ll_inviraition.setVisibility(View.GONE);
        invirationRecyAdapter = new InvirationRecyAdapter();
        invirationRecyAdapter.setNewInstance(data);
        // Inflated without a parent and added as the adapter header before the adapter is set on
        // the list.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_inviraition_list_head, null);
        invirationRecyAdapter.addHeaderView(inflate);
        recyInviretion.setLayoutManager(new LinearLayoutManager(mContext));
        recyInviretion.setAdapter(invirationRecyAdapter);
        // Runs once per initView, so data is still empty when the response rows are appended.
        mRemoteInviraitionList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_inviraition_list;
    }

    /**
     * Sends the "id" extra as a POST parameter. No request is made when getIntent returns null.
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
                            MyInvitatoinBean myInvitatoinBean = JSONUtils.jsonString2Bean(data, MyInvitatoinBean.class);
                            // An unparseable body leaves the screen as it was, with no count text
                            // and no empty view.
                            if (myInvitatoinBean == null) return;
                            // A null level list and an empty one are handled the same way: the
                            // list is hidden, the empty layout is shown and the count reads zero.
                            if (myInvitatoinBean.getLevel() == null) {
                                recyInviretion.setVisibility(View.GONE);
                                llytNoData.setVisibility(View.VISIBLE);
                                tvNinetyTwo.setText("直推注册用户：0人");
                            } else if (myInvitatoinBean.getLevel().size() == 0) {
                                recyInviretion.setVisibility(View.GONE);
                                llytNoData.setVisibility(View.VISIBLE);
                                tvNinetyTwo.setText("直推注册用户：0人");
                            } else {
                                // The count comes from the level list size, e.g. three entries
                                // give "直推注册用户：3人" (directly referred registered users: 3).
                                tvNinetyTwo.setText("直推注册用户：" + myInvitatoinBean.getLevel().size() + "人");
                                // Appends instead of replacing. The outer field is reached through
                                // SecondInviraitionListActivity.this because the callback
                                // parameter named data shadows it.
                                SecondInviraitionListActivity.this.data.addAll(myInvitatoinBean.getLevel());
                                invirationRecyAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // Shows the server's message; onFailure covers transport failures with
                            // a fixed "failed to connect to server" toast.
                            ToastUtils.showToast(mContext, msg);
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            ToastUtils.showToast(mContext, "~连接服务器失败~");
                        }
                    });
        }
    }

    /**
     * The back arrow closes this screen.
     */
    @OnClick(R.id.img_inviration_breack)
    public void onViewClicked() {
        finish();
    }

}
