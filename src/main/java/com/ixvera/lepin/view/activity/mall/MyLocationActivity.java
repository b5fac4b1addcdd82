/*
 * Lists the user's addresses and lets the user set a default, edit or delete one, or pick one to
 * return to the caller. Data loads in onResume through getLocationData, so the list is fetched
 * again each time the screen comes back, including from EditLocationActivity. Adapter callbacks
 * drive the actions. Setting a default posts and then reloads. Delete asks for confirmation in a
 * pop-up, posts, and then removes the row locally. Tapping a row finishes with result code 501 and
 * carries the chosen address.
 */
package com.ixvera.lepin.view.activity.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.adapter.mall.MyLocationAdapter;
import com.ixvera.lepin.view.bean.mall.MyReceiveCommodityLocation;
import com.ixvera.lepin.view.popu.DeleteLocationPopWindow;
import com.ixvera.lepin.widget.TitleBar;
import com.ixvera.video.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@SuppressLint("NonConstantResourceId")
public class MyLocationActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;
    @BindView(R.id.tv_add_location)
    TextView tvAddLocation;
    private MyLocationAdapter locationAdapter;
    private List<MyReceiveCommodityLocation> receiveCommodityLocationList;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("地址管理");
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // No request is made here; the data loads in onResume.
        initRecyclerView();
    }

    private void initRecyclerView() {
        locationAdapter = new MyLocationAdapter(R.layout.item_my_location);
        rvLocation.setLayoutManager(new LinearLayoutManager(mContext));
        rvLocation.setAdapter(locationAdapter);
        locationAdapter.setEditMyLocationListener(new MyLocationAdapter.EditMyLocationListener() {
            @Override
            public void clickDefault(MyReceiveCommodityLocation bean) {
                // Posts the chosen address_id, then reloads the whole list so the rows show the
                // server's new default.
                BaseOkHttpClient.newBuilder().url(NetUrlUtils.SET_DEFAULT_LOCATION).addParam("address_id", bean.getAddress_id())
                        .post().build().enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        getLocationData();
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

            @Override
            public void clickEdit(MyReceiveCommodityLocation bean) {
                Bundle bundle = new Bundle();
                // The address is passed to the edit screen as a Parcelable under the key "data".
                bundle.putParcelable("data", bean);
                App.openActivity(mContext, EditLocationActivity.class, bundle);
            }

            @Override
            public void clickDelete(MyReceiveCommodityLocation myReceiveCommodityLocation) {
                DeleteLocationPopWindow window = new DeleteLocationPopWindow(mContext, new DeleteLocationPopWindow.DeleteLocationListener() {
                    @Override
                    public void clickDelete() {
                        // Deletion runs only after the pop-up's confirm callback fires.
                        deleteLocation(myReceiveCommodityLocation);
                    }
                });
                // The pop-up is the screen width minus 74dp, centred over llParent. On a screen
                // 1080 px wide where dp2px returns 222 for 74dp, the pop-up is 858 px wide.
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                window.setWidth(point.x - DisplayUtils.INSTANCE.dp2px(mContext, 74.0F));
                window.showAtLocation(llParent, Gravity.CENTER, 0, 0);
            }
        });
        locationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Returns the tapped address to the caller under key "location", in a bundle
                // stored as the "bundle" extra, with result code 501. The caller must read the
                // same keys and code.
                List data = locationAdapter.getData();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("location", (Parcelable) data.get(position));
                intent.putExtra("bundle", bundle);
                setResult(501, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the edit screen shows fresh data.
        getLocationData();
    }

    private void deleteLocation(MyReceiveCommodityLocation myReceiveCommodityLocation) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETE_LOCATION).addParam("address_ids", myReceiveCommodityLocation.getAddress_id())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // Removes the row locally instead of fetching again. The remove call relies on
                // this same object still being in the adapter's list.
                locationAdapter.getData().remove(myReceiveCommodityLocation);
                locationAdapter.notifyDataSetChanged();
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

    private void getLocationData() {
        // Unlike the other requests in this screen, this one is a GET.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_MY_LOCATION).
                get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The response data is parsed directly as a JSON array, not read from under a
                // named key.
                receiveCommodityLocationList = JSON.parseArray(data, MyReceiveCommodityLocation.class);
                // A null or empty result clears the adapter and returns early.
                if (receiveCommodityLocationList == null || receiveCommodityLocationList.size() == 0) {
                    locationAdapter.setNewInstance(new ArrayList<>());
                    return;
                }
                locationAdapter.setNewInstance(receiveCommodityLocationList);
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

    @OnClick({R.id.tv_add_location})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens EditLocationActivity with no bundle, for entering a new address.
            case R.id.tv_add_location:
                App.openActivity(mContext, EditLocationActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_location;
    }
}
