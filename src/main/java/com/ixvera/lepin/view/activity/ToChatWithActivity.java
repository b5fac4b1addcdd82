/*
 * Shows a popup list of chat candidates loaded from the server. The same list is shown twice: in a
 * four-column grid and in a ViewPager2 pager. initViewsAndEvents attaches both adapters, then
 * requests the data, then sets the tap handlers. A pager tap opens a chat with that user, unless
 * the user is the signed-in one. A grid tap opens a profile page. Both close views just dismiss
 * the popup.
 */
package com.ixvera.lepin.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.popwindow.BasPop;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.activity.mine.PersonalDataActivity;
import com.ixvera.lepin.view.adapter.ShopRecommendAdapter;
import com.ixvera.lepin.view.adapter.ToChatWithAdapter;
import com.ixvera.lepin.view.bean.ToChatWithBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.IOException;

import okhttp3.Call;

/**
 * 开始聊天选择对象
 */

public class ToChatWithActivity extends BasPop<ToChatWithActivity, String> {

    /**
     * These three views are filled in by ToChatWithActivity_ViewBinding from the popup's content
     * layout.
     */
    @BindView(R.id.rlv_commnet)
    RecyclerView rlvCommnet;
    @BindView(R.id.cl_finish)
    ConstraintLayout clFinish;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    private ToChatWithAdapter toChatWithAdapter;
    private ShopRecommendAdapter shopRecommendAdapter;

    public ToChatWithActivity(Activity activity) {
        super(activity);
    }

    /**
     * Clicks arrive through the debounced listeners set in the binding class; both close targets
     * end in the same dismiss.
     */
    @OnClick({R.id.cl_finish, R.id.iv_finish})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cl_finish) {
            dismiss();
        } else if (id == R.id.iv_finish) {
            dismiss();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        mDimValue = 1f;
        // Four columns per row, so eight returned users fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rlvCommnet.setLayoutManager(layoutManager);
        toChatWithAdapter = new ToChatWithAdapter();
        rlvCommnet.setAdapter(toChatWithAdapter);
        shopRecommendAdapter = new ShopRecommendAdapter();
        viewPager.setAdapter(shopRecommendAdapter);
        // Both adapters exist before the request is made, so the success callback always has them
        // to fill.
        getData();
        toChatWithAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ToChatWithBean.ListBean listBean = shopRecommendAdapter.getItem(position);
                Bundle mBundle = new Bundle();
                // The profile page receives the numeric id under the key "user_id".
                mBundle.putInt("user_id", listBean.getId());
                App.openActivity(mContext, PersonalDataActivity.class,mBundle);
            }
        });
        shopRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ToChatWithBean.ListBean bean = shopRecommendAdapter.getItem(position);
                // The stored uid is a string, so the bean's int id is turned into text before
                // comparing; uid "25" and id 25 match, which shows the toast and stops.
                if (App.mPreferenceProvider.getUId().equals(String.valueOf(bean.getId()))) {
                    ToastUtils.showToast(mActivity, "不能和自己聊天");
                    return;
                }
                // Chat ids carry an "lp_" prefix, so id 25 becomes "lp_25". The nickname is cached
                // under that key, and HXChatActivity strips the prefix again with substring(3).
                App.mPreferenceProvider.setOthersUserName("lp_" + bean.getId(), bean.getUser_nickname());
                Bundle mBundle = new Bundle();
                mBundle.putString("userId", "lp_" + bean.getId());
                // chatType 1 is also the default that HXChatActivity falls back to when the extra
                // is absent.
                mBundle.putInt("chatType", 1);
                App.openActivity(mContext, HXChatActivity.class, mBundle);
                // The popup closes only after the chat screen has been launched; the self-chat
                // case returns early and keeps it open.
                dismiss();
            }
        });
    }

    private void getData() {

        // Posts a JSON request with no parameters; the callback receives the raw response string.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_CHAT_USER)
                .post().json()
                .build().enqueue(mActivity, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e(mContext.getPackageName() + "TAG", "获取VIP用户头像：" + result);
                // If parsing yields null, both adapters keep whatever they held before.
                ToChatWithBean toChatWithBean = JSONUtils.jsonString2Bean(result, ToChatWithBean.class);
                if (toChatWithBean == null) {
                    return;
                }
                // Both adapters receive the same list from one response, so a position refers to
                // the same user in each.
                toChatWithAdapter.setNewInstance(toChatWithBean.getList());
                shopRecommendAdapter.setNewInstance(toChatWithBean.getList());

            }

            @Override
            public void onError(int code, String msg) {
                // Server errors and connection failures are only logged, and the popup stays as it
                // was.
                LogUtils.e(mContext.getPackageName() + "TAG", msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(mContext.getPackageName() + "TAG", "~连接服务器失败~");
            }
        });
    }


    @Override
    protected boolean isContentViewMatch() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_to_chat_with;
    }
}
