/*
 * Drives the sign-up screen. The code button asks the server to send a verification code. The
 * register button validates the form and posts the account to the server. It then logs into the
 * chat service and registers a push alias for the new user id. Server replies come through
 * BaseCallBack, chat login through EMCallBack, and alias setting through a Handler message, so
 * each step is asynchronous and the success path continues only inside callbacks. A successful
 * chat login saves the user and moves to the information screen, finishing this one; pending alias
 * retries are dropped in onDestroy.
 */
package com.ixvera.lepin.view.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.utils.UserUtils;
import com.ixvera.lepin.view.bean.login.UserBean;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.ixvera.lepin.widget.TitleBar;
import com.ixvera.lepin.widget.VerifyCodeButton;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {


    private List<String> numbes = new ArrayList<>();
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_register_mobile)
    EditText etRegisterMobile;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.btn_register_get_code)
    VerifyCodeButton btnRegisterGetCode;
    @BindView(R.id.et_register_pass)
    EditText etRegisterPass;
    @BindView(R.id.et_register_confirm_pass)
    EditText etRegisterConfirmPass;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_register_gologin)
    TextView tvRegisterGologin;
    @BindView(R.id.et_register_invitation_code)
    EditText etRegisterInviteCode;
    @BindView(R.id.et_nickname)
    EditText etNickname;

    /**
     * Message code that asks the push service to set the alias; both setAlias and the timeout
     * retry in mAliasCallback post it.
     */
    private static final int MSG_SET_ALIAS = 1001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        onTitle();
    }

    /**
     * 标题
     */
    private void onTitle() {
        titleBar.setTitle("注册");
        titleBar.setLeftIcon(R.mipmap.back_icon);
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One handler serves three views and branches on the view id. The code button is validated
     * here before its request is sent, while the register button leaves all validation to check.
     */
    @OnClick({R.id.btn_register_get_code, R.id.tv_register, R.id.tv_register_gologin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_get_code:
                String phone = etRegisterMobile.getText().toString();
                if (StringUtils.isNullOrEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                registerGetCode(phone);
                break;
            case R.id.tv_register:
                // Only these four fields are read here; the confirmation password and invite code
                // are read later, inside check.
                String phoneNumber = etRegisterMobile.getText().toString();
                String code = etRegisterCode.getText().toString();
                String password = etRegisterPass.getText().toString();
                String nickName = etNickname.getText().toString();
                check(phoneNumber, code, nickName, password);
                break;
            case R.id.tv_register_gologin:
                finish();
                break;
        }
    }

    /**
     * 注册获取验证码
     *
     * @param phone
     */
    private void registerGetCode(String phone) {
        // Every code request sends type 1 and is_test 1. The invite code is added only when the
        // field is non-empty, so a blank field sends no invite_code key at all.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.GETLOGINCODE).addParam("mobile", phone).addParam("type", 1).addParam("is_test", 1);
        String inviteCode = etRegisterInviteCode.getText().toString();
        if (!StringUtils.isNullOrEmpty(inviteCode)) {
            builder.addParam("invite_code", inviteCode);
        }

        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The countdown starts only once the server accepts the request, and each of the
                // three outcomes re-enables the button.
                btnRegisterGetCode.startTimer();
                btnRegisterGetCode.setEnabled(true);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
                btnRegisterGetCode.setEnabled(true);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
                btnRegisterGetCode.setEnabled(true);
            }
        });


    }

    //注册账号
    private void loginRegister(String phone, String code, String nickName, String password, String inviteCode) {
        // The dialog is shown before the request is queued and cancelled in every callback branch,
        // so it cannot stay open after a reply or a connection failure.
        IosLoadDialog loadDialog = new IosLoadDialog(mContext);
        loadDialog.show();
        JPushInterface.getRegistrationID(RegisterActivity.this);
        // Unlike the code request, invite_code is always sent here, as an empty string when the
        // field was left blank.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REGISTERACCOUNT).addParam("mobile", phone).addParam("code", code).addParam("nickname", nickName).addParam("type", 1).addParam("password", password).addParam("invite_code", inviteCode)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                loadDialog.cancel();
                UserBean userBean = JSONUtils.jsonString2Bean(data, UserBean.class);
                // A reply that does not parse into a UserBean ends silently: the dialog is already
                // closed and no message is shown.
                if (userBean == null) return;
                // The chat login stores the user and opens the next screen.
                logInHuanXIn(userBean);
                // setAlias runs right after the chat login starts, without waiting for it, so the
                // alias request goes ahead even if the chat login later fails.
                setAlias(userBean);
            }

            @Override
            public void onError(int code, String msg) {
                loadDialog.cancel();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.cancel();
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });

    }

    //检测
    private void check(String phone, String code, String nickName, String password) {

        // Checks run in a fixed order and stop at the first failure with one toast: phone present,
        // phone format, code, nickname, password length, then a match with the confirmation. For
        // example, a 7-character password is rejected before the confirmation is ever compared.
        String confirmPassword = etRegisterConfirmPass.getText().toString();
        if (StringUtils.isNullOrEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        if (StringUtils.isNullOrEmpty(code)) {
            toast("请输入验证码");
            return;
        }

        if (StringUtils.isNullOrEmpty(nickName)) {
            toast("请输入昵称");
            return;
        }

        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                numbes.add(password.charAt(i) + "");
            }
        }
        if (password.length() < 8) {
            ToastUtils.showToast(mContext, "请输入密码（8-16位数字+字母)");
            return;
        }

        if (!password.equals(confirmPassword)) {
            toast("两次密码输入不一致！");
            return;
        }

        String inviteCode = etRegisterInviteCode.getText().toString();
        loginRegister(phone, code, nickName, password, inviteCode);

    }


    private void logInHuanXIn(UserBean userBean) {
        if (userBean == null) return;
        // The chat account name is the user id with an "lp_" prefix, so id 42 logs in as lp_42.
        EMClient.getInstance().login("lp_" + userBean.getUserinfo().getId(), "PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                // Work on views, storage and starting an activity is posted to the main thread
                // with runOnUiThread rather than done directly in the chat callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StyledDialogUtils.getInstance().dismissLoading();
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        LogUtils.e("main", "登录聊天服务器成功！");
                        // Stored user data is cleared before the new bean is saved. The phone is
                        // re-read from the form field at this moment, not taken from the value
                        // sent when registering.
                        UserUtils.clearData();
                        userBean.getUserinfo().setPhone(etRegisterMobile.getText().toString());
                        UserUtils.saveData(userBean);
                        try {
                            // A failure to update the push nickname only prints a stack trace, and
                            // navigation carries on.
                            EMClient.getInstance().pushManager().updatePushNickname(App.mPreferenceProvider.getUserName());
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        // The next screen opens only from this success path. A chat login error
                        // leaves the user on this screen with a toast, although the account
                        // already exists on the server.
                        Intent intent = new Intent(RegisterActivity.this, GatheringInformationActivity.class);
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
            public void onError(int code, String message) {
                LogUtils.e("TAG", "登录聊天服务器失败！" + message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录聊天服务器失败！" + message);
                    }
                });
            }
        });
    }

    /**
     * Handles the result of setting the alias. Code 0 only logs success; 6002 (timeout) re-posts
     * the same alias after 1000 * 60 = 60000 ms; any other code only logs its number.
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
                    break;
            }
            LogUtils.e("TAG", "推送*****" + logs);
        }
    };

    /**
     * 设置别名
     */
    private void setAlias(UserBean userBean) {

        // The alias is the user id as text, and an empty result skips push registration.
        String alias = String.valueOf(userBean.getUserinfo().getId());
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        // Routed through mHandler so the first attempt and any later timeout retries share one
        // path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * Acts only on MSG_SET_ALIAS, whose obj must be the alias String; other what values are
     * ignored.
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
     * This no-argument handler for ll_login opens the login screen through App.openActivity.
     * Unlike the go-login text, it does not finish this activity.
     */
    @OnClick(R.id.ll_login)
    public void onViewClicked() {
        App.openActivity(this, LoginActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Removes any delayed alias retry still queued, so it cannot fire after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
