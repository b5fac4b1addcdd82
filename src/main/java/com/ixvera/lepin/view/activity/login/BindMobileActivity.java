/*
 * Lets a user who arrives with a WXUserInfo in the launching Intent bind a mobile number and
 * password, then logs them into the chat server and the push service and opens MainActivity. The
 * code button checks the number and requests an SMS code. Submit checks the number, code and
 * password, then posts them with the ids from WXUserInfo. A parsed user reply starts two
 * independent steps. The chat login, on success, replaces the stored user and starts MainActivity.
 * The push alias goes through mHandler and is retried every 60 s while the callback reports code
 * 6002. onDestroy drops any pending retry.
 */
package com.ixvera.lepin.view.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.Constant;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.utils.UserUtils;
import com.ixvera.lepin.view.bean.login.UserBean;
import com.ixvera.lepin.view.bean.login.WXUserInfo;
import com.ixvera.lepin.widget.TitleBar;
import com.ixvera.lepin.widget.VerifyCodeButton;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class BindMobileActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_fogetpass_mobile)
    EditText etFogetpassMobile;
    @BindView(R.id.et_fogetpass_code)
    EditText etFogetpassCode;
    @BindView(R.id.btn_fogetpass_get_code)
    VerifyCodeButton btnFogetpassGetCode;
    @BindView(R.id.et_fogetpass_pass)
    EditText etFogetpassPass;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private WXUserInfo wx_user_info;

    @Override
    public int getLayoutId() {

        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initView() {
        // The launching Intent must carry a WXUserInfo under "wx_user_info"; wecatBinMobil reads
        // its unionid and openid on submit.
        wx_user_info = (WXUserInfo) getIntent().getSerializableExtra("wx_user_info");
    }

    @OnClick({R.id.btn_fogetpass_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fogetpass_get_code:
                // The number is stored in the mobile field rather than a local; both branches
                // overwrite it before use.
                mobile = etFogetpassMobile.getText().toString();
                if (StringUtils.isNullOrEmpty(mobile)) {
                    ToastUtils.showToast(mContext, "手机号不能为空");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(mobile)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                // Only a non-empty number that passes checkPhoneNum reaches the code request.
                registerGetCode(mobile);
                break;
            case R.id.tv_submit:
                mobile = etFogetpassMobile.getText().toString();
                if (StringUtils.isNullOrEmpty(mobile)) {
                    ToastUtils.showToast(mContext, "手机号不能为空");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(mobile)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                String code = etFogetpassCode.getText().toString();
                // "[0-9]*" also matches an empty string, so an empty code passes here and is
                // stopped by the next check; "12a4" stops here.
                if (!isNumeric(code)) {
                    toast("验证码必须为数字");
                    return;
                }
                if (StringUtils.isNullOrEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                String password = etFogetpassPass.getText().toString();
                if (StringUtils.isNullOrEmpty(password)) {
                    ToastUtils.showToast(mContext, "密码不能为空");
                    return;
                }
                // The length and content of the password are checked inside wecatBinMobil, not
                // here.
                wecatBinMobil(mobile, code, password);
                break;
        }
    }

    /**
     * Shared by both click branches; holds the last number read from the field.
     */
    private String mobile;

    public boolean isNumeric(String str) {
        // matches() requires the whole string to be digits, so "0123" gives true and "12 3" gives
        // false; the pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Scratch list of the password's digit characters, cleared at the start of each method that
     * fills it; only its emptiness or size is read.
     */
    private List<String> numbes = new ArrayList<>();

    /**
     * 微信绑定手机号
     */
    public void wecatBinMobil(String mobile, String code, String password) {

        // The password must be 8-16 characters with at least one digit and one letter.
        // Character.isDigit also counts non-ASCII digits.
        numbes.clear();
        boolean hasLetter = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                numbes.add(password.charAt(i) + "");
            } else if (Character.isLetter(password.charAt(i))) {
                hasLetter = true;
            }
        }
        // Worked cases: "abcdefg1" has 8 characters, one digit and letters, so it passes.
        // "12345678" has no letter and "abc1" is too short, so both show the toast and send
        // nothing.
        if (password.length() < 8 || password.length() > 16 || numbes.isEmpty() || !hasLetter) {
            ToastUtils.showToast(mContext, "请输入密码（8-16位数字+字母)");
            return;
        }
        // The request goes out only after the password check passes. It sends type 5, the same
        // type registerGetCode uses when requesting the code.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.WECAT_BIND_MOBILE)
                .addParam("unionId", wx_user_info.getUnionid())
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("client_id", "YOUR_WECHAT_APP_ID")
                .addParam("client_id", Constant.SX_APP_ID)
                .addParam("openId", wx_user_info.getOpenid())
                .addParam("password", password)
                .addParam("type", 5)
                .addParam("stamp", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {

                        // Logs the raw reply at error level before parsing.
                        Log.e("测试数据",data.toString());
                        // If parsing returns null, the user stays on this screen and only the
                        // server message is shown. Otherwise the chat login replaces the stored
                        // user and starts MainActivity.
                        UserBean jsonString2Bean = JSONUtils.jsonString2Bean(data.toString(), UserBean.class);
                        if (jsonString2Bean != null) {
                            logInHuanXIn(jsonString2Bean);
                            // setAlias is called in the same step, whatever the later outcome of
                            // the chat login.
                            setAlias(jsonString2Bean);
                        }
                        // Runs in both cases.
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors the server reports only show the message; the form keeps its
                        // input so the user can submit again.
                        ToastUtils.showToast(mContext, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * Checks the inputs but sends nothing. A password with fewer than 8 digits only produces a
     * toast.
     */
    private void check() {
        String mobile = etFogetpassMobile.getText().toString();
        String code = etFogetpassCode.getText().toString();
        String password = etFogetpassPass.getText().toString();
        String passwordTwo = etFogetpassPass.getText().toString();
        if (StringUtils.isNullOrEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(mobile)) {
            toast("请输入正确的手机号");
            return;
        }
        if (StringUtils.isNullOrEmpty(code)) {
            toast("请输入验证码");
            return;
        }

        numbes.clear();
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                numbes.add(password.charAt(i) + "");
            }
        }
        if (numbes.size() < 8) {
            ToastUtils.showToast(mContext, "请输入密码（8-16位数字+字母)");
        }

    }

    /**
     * 极光使用
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Handles the push service's reply to an alias request. Code 0 only logs success. Code 6002
     * schedules the same alias for another attempt through mHandler after 1000 * 60 = 60,000 ms.
     * Any other code is logged and dropped.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    LogUtils.e("TAG", "推送*****" + alias);
                    logs = "Set tag and alias success";
                    break;
                case 6002:
                    // Reuses the alias passed back to the callback, so each 6002 reply schedules
                    // one further attempt, and the code sets no limit on the number of attempts.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS,
                            alias), 1000 * 60);
                    logs = "Failed to set alias and tags due to timeout. Try again after " + 60 + "s.";
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    break;
            }
            LogUtils.e("TAG", "推送*****" + logs);
        }
    };
    /**
     * Sends the alias request both for the first attempt from setAlias and for every delayed
     * retry; msg.obj carries the alias string, and tags are passed as null.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };

    /**
     * 获取验证码
     *
     * @param mobile
     */
    private void registerGetCode(String mobile) {
        // Requests an SMS code for the number; success starts the button's countdown, and every
        // outcome re-enables the button.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GETLOGINCODE)
                .addParam("mobile", mobile)
                .addParam("type", 5)
                .addParam("is_test", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        btnFogetpassGetCode.startTimer();
                        btnFogetpassGetCode.setEnabled(true);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors and connection failures show a message and leave the button
                        // clickable for another try.
                        btnFogetpassGetCode.setEnabled(true);
                        ToastUtils.showToast(mContext, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                        btnFogetpassGetCode.setEnabled(true);
                    }
                });
    }

    /**
     * The null check guards direct calls; the caller in wecatBinMobil already skips a null user.
     */
    private void logInHuanXIn(UserBean loginInfo) {
        if (loginInfo == null) {
            return;
        }
        // The chat user id is "lp_" plus the server user id, so id 42 logs in as "lp_42";
        // getUserinfo() must be non-null here.
        String userHuanxin = "lp_" + loginInfo.getUserinfo().getId();
        EMClient.getInstance().login(userHuanxin, "YOUR_CHAT_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                // 登录成功跳转界面
                runOnUiThread(new Runnable() {
                    public void run() {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // get latest groups from server
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        LogUtils.e("main", "登录聊天服务器成功！");
                        // The stored user is replaced only after the chat login succeeds; the
                        // error path makes no UserUtils call, so a failed login leaves stored data
                        // as it was.
                        UserUtils.clearData();
                        UserUtils.saveData(loginInfo);
                        try {
                            // The push nickname is read from App.mPreferenceProvider after
                            // saveData; a HyphenateException here is printed and does not stop the
                            // navigation below.
                            EMClient.getInstance().pushManager().updatePushNickname(App.mPreferenceProvider.getUserName());
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(BindMobileActivity.this, MainActivity.class);
                        startActivity(intent);
                        // finish removes this screen, so going back from MainActivity does not
                        // return to the binding form.
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                LogUtils.e("main", status);
            }

            @Override
            public void onError(int code, String message) {
                // On failure the loading dialog is closed and the user stays on this screen.
                LogUtils.e("TAG", "登录聊天服务器失败！");
                runOnUiThread(new Runnable() {
                    public void run() {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showToast(mContext, "登录聊天服务器失败！");
                    }
                });
            }
        });
    }

    private void setAlias(UserBean loginInfo) {
        // The alias is the user id as a string, so id 42 becomes "42".
        String alias = String.valueOf(loginInfo.getUserinfo().getId());
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        // Posting to mHandler rather than calling JPushInterface directly sends the first attempt
        // through the same handleMessage path as the 6002 retries.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    @Override
    protected void onDestroy() {
        // Removes any queued alias retry before destruction, so none fires after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
