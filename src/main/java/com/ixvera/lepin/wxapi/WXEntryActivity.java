/*
 * Receives WeChat SDK callbacks and carries a WeChat authorization through to a signed-in app
 * session. An auth response code is exchanged for an access token and openid, and these fetch the
 * WeChat profile. The profile's unionid is posted to the app server. The server's reply either
 * sends the user to mobile binding, or logs into the Hyphenate chat server and saves the user
 * locally before opening the main screen. After a server login, a JPush alias equal to the user id
 * is set through a Handler, with a retry after 60 seconds when JPush reports code 6002. Each
 * WeChat network step starts the next from inside its callback, so those requests run in order.
 */
package com.ixvera.lepin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.Constant;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.UserUtils;
import com.ixvera.lepin.view.activity.login.BindMobileActivity;
import com.ixvera.lepin.view.bean.login.AccessToken;
import com.ixvera.lepin.view.bean.login.ThreePartiseLoginBean;
import com.ixvera.lepin.view.bean.login.UserBean;
import com.ixvera.lepin.view.bean.login.WXUserInfo;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * WeChat delivers its result as an Intent to this activity, and handleIntent dispatches it back
 * through the IWXAPIEventHandler methods.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Message code shared by setAlias, the 6002 retry in mAliasCallback and mHandler; mHandler
     * acts only on this value.
     */
    private static final int MSG_SET_ALIAS = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parses the Intent WeChat launched this activity with and calls onReq or onResp on this
        // object; App.iWXApi must be set before this activity starts, or this line throws.
        App.iWXApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

        // Incoming requests are only logged; nothing else handles them.
        Log.e("测试数据",":微信");
    }

    @Override
    public void onResp(BaseResp baseResp) {

       Log.e("测试数据",baseResp.getType()+":微信登录");
        // Any failure code asks the activity to finish here, but finish() does not return from
        // onResp, so the switches below still run.
        if (baseResp.errCode!=0){
           finish();
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.e("测试数据","请求被拒绝");
               break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.e("测试数据","操作取消");
                break;
            // ERR_OK is 0 and lands here, so a successful auth also asks the activity to finish.
            // The token exchange below still runs in the background, and the later finish calls in
            // the callbacks repeat the request.
            default:

                finish();
                break;
        }
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
               // Only a successful SendAuth response carries a usable code, which is read after
               // casting to the SendAuth.Resp subtype.
               if (baseResp.errCode==BaseResp.ErrCode.ERR_OK){
                   getAccessToken(((SendAuth.Resp) baseResp).code);
               }

                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                int result = baseResp.errCode;
                break;
        }
    }
    /**
     * 获取微信的 access_token
     *
     */
    private void getAccessToken(String mCode) {
        OkHttpClient httpClient = new OkHttpClient();
        // GET request for the OAuth code exchange with grant_type=authorization_code; the code is
        // appended to the query as received in the auth response.
        String url = NetUrlUtils.WXBASEURL + "access_token?appid=" + Constant.SX_APP_ID+"&secret=YOUR_WX_APP_SECRET&code=" + mCode + "&grant_type=authorization_code";
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        final Call call = httpClient.newCall(builder.build());
        // Both callbacks run on an OkHttp worker thread, not the UI thread; finish() is still
        // called from there.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {

                finish() ;
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // The body can be read only once; string() consumes and closes it.
                String string = response.body().string();

                AccessToken accessToken = JSONObject.parseObject(string, new TypeReference<AccessToken>() {
                });
                // A reply lacking either the token or the openid ends the flow here, since both
                // are needed for the profile request.
                if (accessToken == null || TextUtils.isEmpty(accessToken.getAccess_token()) || TextUtils.isEmpty(accessToken.getOpenid())) {
                    finish();
                    return;
                }

               getUserInfo(accessToken.getAccess_token(),accessToken.getOpenid());

            }


        });
    }
    /**
     * 获取微信的个人信息
     *
     */
    private void getUserInfo(String token,String openid) {
        OkHttpClient okHttpClient = new OkHttpClient();

        // Token and openid go in a form-encoded POST body rather than the query string.
        RequestBody requestBody = new FormBody.Builder()
                .add("access_token", token)
                .add("openid", openid)
                .build();

        Request request = new Request.Builder()
                .url(NetUrlUtils.WXHTTPS + "/sns/userinfo")
                .post(requestBody)
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {

                finish();
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                String json = response.body().string();
                WXUserInfo userInfo = JSONObject.parseObject(json, new TypeReference<WXUserInfo>() {
                });

                // A null parse returns without calling finish().
                if (userInfo==null){return;}
                    // wecatLogin only enqueues the server call, so the finish() below runs before
                    // its result arrives; the callbacks still use WXEntryActivity.this for toasts
                    // and navigation.
                    wecatLogin(userInfo);

                finish();
            }
        });
    }
    /**
     * Posts the WeChat unionid with type 1 to the app server; the reply decides between mobile
     * binding and the full login.
     */
    public void wecatLogin(WXUserInfo wxUserInfo) {
        Log.e("测试数据",""+wxUserInfo.getUnionid());
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.WECAT_LOGIN).addParam("type", 1)
                .addParam("wx_unionid", wxUserInfo.getUnionid())
                .addParam("type", 1
                ).post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String info) {
                        ThreePartiseLoginBean bean = JSONUtils.jsonString2Bean(data, ThreePartiseLoginBean.class);
                        if (bean == null) {
                            return;
                        }
                        //        0代表未绑定手机号       1代表已经绑定手机号
                        if (bean.getUserinfo().getIs_add_iphone()==0){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("wx_user_info",wxUserInfo);
                            App.openActivity(WXEntryActivity.this, BindMobileActivity.class,bundle);
                        }else {
                            // The chat login and the push alias start independently; setting the
                            // alias does not wait for the chat login result.
                            logInHuanXIn(bean);
                            setAlias(bean.getUserinfo().getId());
                            ToastUtils.showToast(WXEntryActivity.this, info);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error also routes to mobile binding with the same bundle, then
                        // shows the server's message.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("wx_user_info",wxUserInfo);
                        App.openActivity(WXEntryActivity.this, BindMobileActivity.class,bundle);
                        ToastUtils.showToast(WXEntryActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(WXEntryActivity.this, "~连接服务器失败~");
                    }
                });

    }


    /***********************************************************************************
     * 登上环信
     */

    private void logInHuanXIn(ThreePartiseLoginBean threePartiseLoginBean) {
        // The chat account name is lp_ followed by the server user id; for example, id 42 logs in
        // as lp_42.
        EMClient.getInstance().login("lp_" + threePartiseLoginBean.getUserinfo().getId(), "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                // UI work is posted with runOnUiThread so that it runs on the main thread,
                // whatever thread calls onSuccess.
                WXEntryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StyledDialogUtils.getInstance().dismissLoading();
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        LogUtils.e("main", "登录聊天服务器成功！");
                        //保存用户的信息

                        UserUtils.clearData();
                        UserBean bean=new UserBean();
                        UserBean.UserinfoBean userinfoBean=new UserBean.UserinfoBean();
                        ThreePartiseLoginBean.UserinfoBean userinfo = threePartiseLoginBean.getUserinfo();
                        userinfoBean.setPhone(userinfo.getMobile());
                        userinfoBean.setUser_token(userinfo.getUser_token());
                        userinfoBean.setPhone(userinfo.getMobile());
                        userinfoBean.setHead_img(userinfo.getHead_img());
                        userinfoBean.setUser_name(userinfo.getUser_nickname());
                        userinfoBean.setId(userinfo.getId());
                        bean.setUserinfo(userinfoBean);
                        UserUtils.saveData(bean);


                        try {
                            // A HyphenateException here is only printed and does not stop the jump
                            // to MainActivity.
                            EMClient.getInstance().pushManager().updatePushNickname(App.mPreferenceProvider.getUserName()); // 设置推送的昵称
                        } catch (HyphenateException e) {
                            e.printStackTrace();

                        }
                        Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

            }

            @Override
            public void onProgress(int progress, String status) {
                LogUtils.e("main", status);
            }

            @Override
            public void onError(int code, String error) {
                // On failure the loading dialog is dismissed and the user stays put; no saved
                // data, navigation or alias change happens on this path.
                LogUtils.e("TAG", "登录聊天服务器失败！");
                WXEntryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showToast(WXEntryActivity.this, "登录聊天服务器失败！");
                    }
                });
            }
        });

    }


    /**
     * JPush reports the alias result here. Code 0 is success, 6002 is handled as a timeout and
     * retried, and any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    LogUtils.e("TAG", "推送*****" + alias);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    // Retries with the same alias after 1000 * 60 = 60000 ms; mHandler is declared
                    // below but is initialized with the activity, before JPush can call back.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    break;
            }
            LogUtils.e("TAG", "推送*****" + logs);
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * JPush calls go out from that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Tags are passed as null, so this call sets the alias only.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };

    private void setAlias(int id) {
        // The alias is the decimal user id, for example 42 becomes "42". It is sent through
        // mHandler so that the first attempt and the retries share one path.
        String alias = String.valueOf(id);
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

}
