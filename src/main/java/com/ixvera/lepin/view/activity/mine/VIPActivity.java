/*
 * Shows VIP top-up options in a three-column grid and the user's VIP expiry date, then hands the
 * chosen option to the checkout screen. initView loads the avatar and starts two independent POST
 * requests. The price-list request fills vipTopUpBeans and installs the adapter through setData,
 * and the user-info request fills tvVipTime. Tapping an option makes it the only selected item and
 * stores it in vipTopUpBean. onViewClicked reads both, so the price list must have loaded and an
 * item must have been tapped before checkout opens.
 */
package com.ixvera.lepin.view.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.ixvera.lepin.view.activity.pay.CheckstanPaydActivity;
import com.ixvera.lepin.view.adapter.mine.VIPTopUpRcyAdapter;
import com.ixvera.lepin.view.bean.mine.MineHomeBean;
import com.ixvera.lepin.view.bean.mine.VIPTopUpBean;
import com.bumptech.glide.Glide;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class VIPActivity extends BaseActivity {

    @BindView(R.id.recy_top_up_price)
    RecyclerView recyTopUpPrice;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.textView109)
    TextView textView109;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.img_heard)
    RoundedImageView imgHeard;

    private int payType = -1;
    private String payWay="";
    /**
     * Option from the most recent tap. It is null until an item is tapped, and onViewClicked sends
     * it to checkout.
     */
    private VIPTopUpBean vipTopUpBean;
    /**
     * List returned by the price request and shared with the adapter. It stays null if that
     * request fails or has not yet returned, and onViewClicked's null check covers that case.
     */
    private List<VIPTopUpBean> vipTopUpBeans;
    @Override
    protected void initView() {
        // Shows a flat color while loading and a placeholder icon if the load fails.
        Glide.with(mContext)
                .load(App.mPreferenceProvider.getPhoto()) // 图片地址
                .placeholder(R.color.color_ddd) //占位图
                .error(R.mipmap.icon_placeholder) //错误图
                .into(imgHeard);
        // The two requests run concurrently and may finish in either order; neither reads what the
        // other sets.
        getVIPTopUp();
        getUserInfo();
    }

    private void getUserInfo(){
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_HOEM).
                post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                LogUtils.e("测试数据",data);
                MineHomeBean mineHomeBean = JSONUtils.jsonString2Bean(data, MineHomeBean.class);
                if (mineHomeBean == null) return;
                // Only is_vip equal to 1 shows the expiry date; for any other value tvVipTime
                // keeps the text it already has.
                if (mineHomeBean.getIs_vip()==1){
                    tvVipTime.setText(mineHomeBean.getVip_timeOut_date());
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
    private void getVIPTopUp() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_VIP_TOP_UP).
                post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                Log.e("测试数据", data);
                 // If parsing yields null, setData returns early and the grid stays without an
                 // adapter.
                 vipTopUpBeans = JSONUtils.jsonString2Beans(data, VIPTopUpBean.class);
                setData(vipTopUpBeans);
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

    public void setData(List<VIPTopUpBean> vipTopUpBeans) {
        if (vipTopUpBeans == null) return;
        // A layout manager and a new adapter are installed on each call. The adapter holds this
        // same list, so the select flags changed in the click listener are what it draws after the
        // notify.
        recyTopUpPrice.setLayoutManager(new GridLayoutManager(mContext, 3));
        VIPTopUpRcyAdapter vipTopUpRcyAdapter = new VIPTopUpRcyAdapter();
        vipTopUpRcyAdapter.setNewInstance(vipTopUpBeans);
        recyTopUpPrice.setAdapter(vipTopUpRcyAdapter);
        vipTopUpRcyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Keeps a single selection. Tapping item 2 of three sets the flags to false, false,
            // true, whatever was chosen before, and records item 2 as the pending choice.
            vipTopUpBean = vipTopUpBeans.get(position);
            for (int i = 0; i < vipTopUpBeans.size(); i++) {
                if (i != position) {
                    vipTopUpBeans.get(i).setSelect(false);
                } else {
                    vipTopUpBeans.get(i).setSelect(true);
                }
            }
            // A full refresh redraws both the old and the new selected row.
            vipTopUpRcyAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_v_i_p;
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        boolean isCheck = false;
        // the price list may not have loaded yet
        if (vipTopUpBeans != null) {
            // The loop variable hides the field only inside the loop. The event below sends the
            // field set by the last tap, which is the item whose flag is true.
            for (VIPTopUpBean vipTopUpBean : vipTopUpBeans) {
                if (vipTopUpBean.isSelect())
                    isCheck = true;
            }
        }
        if (isCheck) {
            // The event is posted sticky, so it stays available to a subscriber that registers
            // after the post, such as the checkout screen opened on the next line.
            EventBusUtils.postSticky(new MessageEvent(HandlerCode.VIP_PAY, vipTopUpBean));
            App.openActivity(mContext, CheckstanPaydActivity.class);
        } else {
            toast("请选择充值类型");
        }
    }


    @Override
    public boolean isRestricted() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Posted sticky before the screen closes, so a subscriber that registers later still
        // receives it.
        EventBusUtils.postSticky(new MessageEvent(HandlerCode.UPLOAD_MINE));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the tv_ok click handler through VIPActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
