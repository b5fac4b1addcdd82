/*
 * Lists the users the signed-in user invited directly. On start it sets up a RecyclerView whose
 * adapter shows a header layout above the rows, then posts the user id to the invitation endpoint.
 * On success it fills the list and the direct-invite count, or shows the empty layout, and shows
 * or hides the name of the user's own inviter. Tapping a row opens SecondInviraitionListActivity
 * with that row's nickname and id.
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
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.adapter.mine.InvirationRecyAdapter;
import com.ixvera.lepin.view.bean.mine.MyInvitatoinBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的邀请好友列表
 */
public class MyInviraitionListActivity extends BaseActivity {


    @BindView(R.id.tv_ninety_one)
    TextView tvNinetyOne;
    @BindView(R.id.tv_ninety_two)
    TextView tvNinetyTwo;
    @BindView(R.id.recy_inviretion)
    RecyclerView recyInviretion;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.tv_ninety_three)
    TextView getTvNinetyThree;

    /**
     * The same list instance is given to the adapter, and the levels from the response are
     * appended to it.
     */
    private List<MyInvitatoinBean.Level> data = new ArrayList<>();
    private InvirationRecyAdapter invirationRecyAdapter;

    @Override
    protected void initView() {
        super.initView();
        invirationRecyAdapter = new InvirationRecyAdapter();
        invirationRecyAdapter.setNewInstance(data);
        // Inflated without a parent and added as a header, so it sits above the rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_inviraition_list_head, null);
        invirationRecyAdapter.addHeaderView(view);
        recyInviretion.setLayoutManager(new LinearLayoutManager(mContext));
        recyInviretion.setAdapter(invirationRecyAdapter);
        invirationRecyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the row from the adapter's data by position and passes its nickname and id
                // as the extras "name" and "id" to the next screen.
                MyInvitatoinBean.Level o = invirationRecyAdapter.getData().get(position);
                Intent intent = new Intent(MyInviraitionListActivity.this, SecondInviraitionListActivity.class);
                intent.putExtra("name", o.getUser_nickname());
                Log.e("ywh", "level---" + o.getId());
                intent.putExtra("id", o.getId());

                startActivity(intent);
            }
        });
        // The request is sent only from here. New results are appended rather than replacing old
        // ones, so the list is filled at most once per activity instance.
        mRemoteInviraitionList();
    }

    private void mRemoteInviraitionList() {

        // A stored user id equal to 0 skips the request, leaving the list empty and the count text
        // as laid out.
        if (App.mPreferenceProvider.getUId().equals(0)) {
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_INVIRAITION)
                .addParam("id", App.mPreferenceProvider.getUId())
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        MyInvitatoinBean myInvitatoinBean = JSONUtils.jsonString2Bean(data, MyInvitatoinBean.class);
                        if (myInvitatoinBean == null) return;

                        // A missing or empty level list hides the RecyclerView, shows the no-data
                        // layout and sets the count to 0.
                        if (myInvitatoinBean.getLevel() == null || myInvitatoinBean.getLevel().size() == 0) {
                            recyInviretion.setVisibility(View.GONE);
                            llytNoData.setVisibility(View.VISIBLE);
                            tvNinetyTwo.setText("直推注册用户：0人");

                        } else {
                            // The count shown is the number of levels returned; for example, three
                            // levels give 直推注册用户：3人.
                            tvNinetyTwo.setText("直推注册用户：" + myInvitatoinBean.getLevel().size() + "人");
                            Log.e("ywh", "size---" + myInvitatoinBean.getLevel().size());
                            MyInviraitionListActivity.this.data.addAll(myInvitatoinBean.getLevel());
                            invirationRecyAdapter.setList(MyInviraitionListActivity.this.data);
                            invirationRecyAdapter.notifyDataSetChanged();
                        }


                        // The inviter row shows the inviter's nickname when invite_me is present
                        // and is hidden otherwise.
                        if (myInvitatoinBean.getInvite_me() != null) {
                            getTvNinetyThree.setText("我的邀请人：" + myInvitatoinBean.getInvite_me().getUser_nickname());
                        } else {
                            getTvNinetyThree.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only shows a toast, and the list keeps whatever it
                        // showed before.
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_inviraition_list;
    }


    @OnClick(R.id.img_inviration_breack)
    public void onViewClicked() {
        finish();
    }
}
