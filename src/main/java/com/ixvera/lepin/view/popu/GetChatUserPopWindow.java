/*
 * Popup that lists users available to chat and opens a one-to-one chat with the one tapped.
 * Construction inflates the list and wires item clicks. It then dims the activity to 0.4 alpha and
 * immediately posts a request to `GET_CHAT_USER`, whose response fills the adapter asynchronously.
 * Tapping a user rejects the current user's own entry. Otherwise it caches the other user's
 * nickname and avatar under an `lp_`-prefixed id, opens `HXChatActivity` and dismisses. `dismiss`
 * restores full alpha.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.adapter.home.CanChatUserPopAdapter;
import com.ixvera.lepin.view.bean.home.CanChatUserBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * "找人聊天"弹窗：列出可以聊天的用户（GET_CHAT_USER），点一个用户打开与他的单聊。
 */
public class GetChatUserPopWindow extends PopupWindow {
    private Activity mContext;
    /**
     * Created empty in `init` and filled later from the request callback.
     */
    private CanChatUserPopAdapter adapter;

    public GetChatUserPopWindow(Activity context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_get_chat_user, null);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        view.findViewById(R.id.iv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanChatUserPopAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                CanChatUserBean bean = adapter.getItem(position);
                // The stored uid string is compared with the bean id converted to text. For
                // example, uid "57" and bean id 57 match, so a toast is shown and no chat opens.
                if (App.mPreferenceProvider.getUId().equals(String.valueOf(bean.getId()))) {
                    ToastUtils.showToast(mContext, "不能和自己聊天");
                    return;
                }
                // The id 57 becomes "lp_57". The same prefixed value keys the cached nickname, the
                // cached avatar and the `userId` extra, so all three must use one format.
                App.mPreferenceProvider.setOthersUserName("lp_" + bean.getId(), bean.getUser_nickname());
                App.mPreferenceProvider.setOthersHeader("lp_" + bean.getId(), bean.getHead_img());
                Bundle bundle = new Bundle();
                bundle.putString("userId", "lp_" + bean.getId());
                bundle.putInt("chatType", 1);
                App.openActivity(mContext, HXChatActivity.class, bundle);
                dismiss();
            }
        });
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x000000));
        setBackground(0.4f);
        // The request is sent from the constructor, before the popup is shown, so the list may
        // already be filled when it appears.
        getChatUser();
    }

    private void getChatUser() {
        // Posts with no body parameters; the callbacks below handle success, server error and
        // connection failure.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_CHAT_USER)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Reads the `list` array from the response data into beans. A null result
                        // leaves the adapter as it was, which is empty on first load.
                        List<CanChatUserBean> users = JSONUtils.parserArray(data, "list", CanChatUserBean.class);
                        if (users != null) {
                            // Replaces the adapter's whole list with the parsed users.
                            adapter.setNewInstance(users);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-side errors show the server's own message.
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network-level failures show a fixed connection-failed toast instead.
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackground(1);
    }

    private void setBackground(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }
}
