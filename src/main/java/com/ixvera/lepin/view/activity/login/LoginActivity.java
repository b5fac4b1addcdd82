/*
 * Signs a user in with a mobile number plus either an SMS code or a password, with isLoginBy
 * choosing which one the shared etLoginCode field holds. Both login paths parse the server reply
 * into a UserBean and save it through UserUtils. The saved bean then starts two follow-up steps
 * that do not wait for each other: a login to the Hyphenate chat server and a JPush alias
 * registration routed through mHandler. Only a successful chat login saves the user again and then
 * either opens MainActivity or just closes this screen; a sticky TO_LOGIN event can turn the
 * MainActivity step off through isToHome. WeChat login only sends an authorization request from
 * here.
 */
package com.ixvera.lepin.view.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.ActivityManager;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.utils.UserUtils;
import com.ixvera.lepin.view.bean.login.UserBean;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.ixvera.lepin.widget.VerifyCodeButton;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.exceptions.HyphenateException;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.et_login_mobile)
    EditText etLoginMobile;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.btn_login_get_code)
    VerifyCodeButton btnLoginGetCode;

    @BindView(R.id.tv_pass_login)
    TextView tvPassLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_rigster)
    TextView tvRigster;
    @BindView(R.id.tv_foggotpass)
    TextView tvFoggotpass;
    @BindView(R.id.login_by_wechat)
    ImageView loginByWechat;
    @BindView(R.id.tv_quike_login)
    TextView tvQuikeLogin;
    //登录状态 true:验证码登录   false:密码登录
    private boolean isLoginBy = false;
    @BindView(R.id.tv_pass_name)
    TextView tvPassName;
    //登录成功后是否跳转到主页
    private boolean isToHome = true;
    private List<String> numbes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The screen starts in SMS-code mode, so the first tap on tv_pass_login takes the password
        // branch of switchLogin.
        isLoginBy = true;
        //闪电登录
    }

    @Override
    protected boolean isStatusBarStatus() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * The mobile number is checked for emptiness and format before both a code request and a
     * login. The text in etLoginCode is either the SMS code or the password, and isLoginBy at the
     * moment of the tap decides which login path reads it.
     */
    @OnClick({R.id.btn_login_get_code, R.id.tv_pass_login, R.id.tv_login, R.id.tv_rigster, R.id.tv_foggotpass, R.id.login_by_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_get_code: {
                String mobile = etLoginMobile.getText().toString();
                if (StringUtils.isNullOrEmpty(mobile)) {
                    ToastUtils.showToast(mContext, "手机号不能为空");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(mobile)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                getLoginCode(mobile);
            }
            break;

            case R.id.tv_pass_login: {
                switchLogin();
            }
            break;

            case R.id.tv_login: {
                String mobile = etLoginMobile.getText().toString();
                if (StringUtils.isNullOrEmpty(mobile)) {
                    ToastUtils.showToast(mContext, "手机号不能为空");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(mobile)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                String password = etLoginCode.getText().toString();
                pass = password;
                if (isLoginBy) {
                    //验证码登录
                    codeLogin(password, mobile);
                } else {
                    //密码登录
                    chekcpassword(password, mobile);
                }
            }
            break;

            case R.id.tv_rigster: {
                //注册
                App.openActivity(mContext, RegisterActivity.class);
            }
            break;

            case R.id.tv_foggotpass: {
                //忘记密码
                App.openActivity(mContext, ForggetPasswordActivity.class);
            }
            break;
            case R.id.login_by_wechat:
                wecatLogin(App.iWXApi);
                break;

        }
    }

    //微信 登录
    private void wecatLogin(IWXAPI iwxapi) {
        // If the WeChat app is missing, only a toast is shown and no request is sent.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showToast(mContext, "您还未安装微信客户端！");
            return;
        }
        // The scope snsapi_userinfo asks for permission to read the user's profile, and the state
        // value comes back unchanged in the authorization response.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }

    /**
     * 登录
     */
    private void codeLogin(String code, String mobile) {
        if (StringUtils.isNullOrEmpty(mobile)) {
            ToastUtils.showToast(mContext, "手机号不能为空");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(mobile)) {
            toast("请输入正确的手机号!");
            return;
        }
        //验证码登录
        if (StringUtils.isNullOrEmpty(code)) {
            toast("验证码不能为空");
            return;
        }
        // The empty check above is needed because isNumeric also accepts an empty string. For
        // example, "0423" passes here while "04a3" is rejected with a toast.
        boolean isNum = isNumeric(code);
        if (!isNum) {
            toast("验证码必须为数字");
            return;
        }
        loginData(code, mobile);
    }

    /**
     * Shows a loading dialog that each of the three callbacks dismisses. On success the parsed
     * bean's phone is overwritten with the number typed in etLoginMobile and the bean is saved;
     * then chat login and alias registration both start. If parsing returns null, the dialog
     * closes and nothing else happens.
     */
    private void LoginByPass(String mobile, String password) {
        IosLoadDialog loadDialog = new IosLoadDialog(mContext);
        loadDialog.show();
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PASSWORDLOGIN)
                .addParam("mobile", mobile)
                .addParam("password", password).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                loadDialog.dismiss();
                UserBean bean = JSONUtils.jsonString2Bean(data, UserBean.class);
                if (bean != null) {
                    bean.getUserinfo().setPhone(etLoginMobile.getText().toString());
                    UserUtils.saveData(bean);//保存用户数据
                    logInHuanXIn(bean);
                    setAlias(bean);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(mContext, message);
                loadDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
                loadDialog.dismiss();
            }
        });
    }

    /**
     * The pattern [0-9]* must match the whole string, so "" returns true, "123" returns true and
     * "12 3" returns false. The pattern is compiled again on every call.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Uses the same dialog handling and success flow as LoginByPass, but posts the SMS code with
     * type 3 to the code-login endpoint.
     */
    private void loginData(String code, String mobile) {
        IosLoadDialog loadDialog = new IosLoadDialog(mContext);
        loadDialog.show();
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VERTICLECODELOGIN)
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("type", 3).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                loadDialog.dismiss();
                UserBean bean = JSONUtils.jsonString2Bean(data, UserBean.class);
                if (bean != null) {
                    bean.getUserinfo().setPhone(etLoginMobile.getText().toString());
                    UserUtils.saveData(bean);//保存用户数据
                    logInHuanXIn(bean);
                    setAlias(bean);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(mContext, message);
                loadDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
                loadDialog.dismiss();
            }
        });
    }

    /**
     * 获取登录验证码
     */
    private void getLoginCode(String mobile) {
        // The type 3 sent here is the same type that loginData sends with the code. The countdown
        // on btnLoginGetCode starts only after the server accepts the request, and every callback
        // re-enables the button.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GETLOGINCODE)
                .addParam("mobile", mobile)
                .addParam("type", 3)
                .addParam("is_test", 1).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                btnLoginGetCode.
                        startTimer();
                btnLoginGetCode.setEnabled(true);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(mContext, message);
                btnLoginGetCode.setEnabled(true);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
                btnLoginGetCode.setEnabled(true);
            }
        });
    }

    /**
     * 检查密码
     *
     * @param password
     */
    private void chekcpassword(String password, String mobile) {
        numbes.clear();
        if (StringUtils.isNullOrEmpty(password)) {
            ToastUtils.showToast(mContext, "密码不能为空");
            return;
        }
        // Only a minimum length is enforced here: "abc1234" (7 characters) is rejected, while
        // "abc12345" (8 characters) goes on to LoginByPass. Which characters can be typed at all
        // is limited by the key listener set in switchLogin.
        if (password.length() < 8) {
            ToastUtils.showToast(mContext, "请输入密码（8-16位数字+字母)");
            return;
        }
        //密码登录
        LoginByPass(mobile, password);
    }

    //切换登录方式
    private void switchLogin() {
        // Flips isLoginBy and reconfigures the shared etLoginCode field to match. Both branches
        // clear the text, so a half-typed code is never submitted as a password, and a password is
        // never submitted as a code.
        if (!isLoginBy) {
            isLoginBy = true;
            etLoginCode.setHint("请输入验证码");
            tvPassLogin.setText("密码登录");
            etLoginCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            etLoginCode.setTransformationMethod(HideReturnsTransformationMethod.
                    getInstance());
            // The digits-only key listener keeps non-numeric characters out of the code field.
            etLoginCode.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
            btnLoginGetCode.setVisibility(View.VISIBLE);
            tvPassName.setText("验证码");
            etLoginCode.setText("");
        } else {
            isLoginBy = false;
            etLoginCode.setHint("请输入密码（8-16位数字+字母)");
            etLoginCode.setText("");
            // Password mode accepts only ASCII letters and digits through the key listener, and it
            // hides the code button because this mode sends no SMS.
            etLoginCode.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etLoginCode.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            tvPassLogin.setText("验证码登录");
            btnLoginGetCode.setVisibility(View.GONE);
            tvPassName.setText("密码");
        }

    }

    /**登录环信，每个用户的环信默认密码都是123456，环信的id由lp_+用户登录的id构成
     *
     * @param userBean
     */
    private void logInHuanXIn(final UserBean userBean) {
        // The chat account name is "lp_" followed by the user id, so id 42 gives "lp_42". The
        // success and error callbacks both switch to the UI thread with runOnUiThread before they
        // touch views, saved data or the activity lifecycle.
        if (userBean == null) {
            return;
        }
        String loginName = "lp_" + userBean.getUserinfo().getId();
        EMClient.getInstance().login(loginName, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StyledDialogUtils.getInstance().dismissLoading();
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        LogUtils.e("main", "登录聊天服务器成功！");
                        //重新保存用户数据
                        UserUtils.clearData();
                        userBean.getUserinfo().setPhone(etLoginMobile.getText().toString());
                        UserUtils.saveData(userBean);//保存用户数据
                        try {
                            // If updating the push nickname fails, the error is only printed and
                            // navigation still goes ahead.
                            EMClient.getInstance().pushManager().updatePushNickname(App.mPreferenceProvider.getUserName());
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        //需要进入主页时打开主页，否则直接关闭登录页
                        if (isToHome) {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            // Closes the LoginActivity instances tracked by ActivityManager before
                            // MainActivity starts; finish() then makes sure this instance is
                            // closed as well.
                            ActivityManager.getInstance().killActivity(LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {
                LogUtils.e("main", s);
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("TAG", "登录聊天服务器失败！" + i + s);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When chat login fails, the user data saved on the HTTP success path is
                        // wiped, so the user is left logged out and stays on this screen.
                        UserUtils.clearData();
                        ToastUtils.showToast(mContext, "登录聊天服务器失败，请重试");
                    }
                });
            }
        });
    }

    //推送消息
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * The alias is the user id as text. It is sent through mHandler, which is the same path
     * mAliasCallback uses for its delayed retry.
     */
    private void setAlias(UserBean bean) {
        String alias = String.valueOf(bean.getUserinfo().getId());
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * Handles the result of setAliasAndTags. Code 0 is logged as success. Code 6002 is logged as a
     * timeout, and the same alias is posted again after 1000 * 60 = 60000 ms, so the retry repeats
     * for as long as timeouts keep coming and the activity is alive. Any other code is only
     * logged.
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
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }
            LogUtils.e("TAG", "推送*****" + logs);
        }

    };

    /**
     * The handler is bound to the Looper of the thread that constructs the activity, so alias
     * calls run there. Its only message is MSG_SET_ALIAS, which carries the alias String in obj.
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

    @Override
    protected void onDestroy() {
        // Removes pending messages, including a queued 60-second alias retry, so no JPush call
        // fires after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private String pass;

    //收到类型为49的粘性事件时，登录成功后不再跳转到主页
    @Override
    public void onReceiveStickyEvent(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // Only the TO_LOGIN type changes anything. Once isToHome is false, a successful chat login
        // just finishes this screen instead of opening MainActivity.
        if (messageEvent.getType() == HandlerCode.TO_LOGIN) {
            isToHome = false;
        }
    }

}
