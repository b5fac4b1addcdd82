/*
 * Changes the password for the phone number saved in preferences, using a verification code sent
 * to that number. One click handler serves three views: the code button requests a code, the back
 * icon closes the screen, and the commit button checks the inputs before calling updataPass. After
 * a successful change, UserUtils.clearData and logOutHx run, LoginActivity is opened and
 * ActivityManager.killAllActivity is called.
 */
package com.ixvera.lepin.view.activity.mine.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.ActivityManager;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.utils.UserUtils;
import com.ixvera.lepin.view.activity.login.LoginActivity;
import com.ixvera.lepin.widget.VerifyCodeButton;

import java.io.IOException;

import okhttp3.Call;

public class DfPasActivity extends BaseActivity {

    @BindView(R.id.edt_new_pas)
    EditText edtNewPas;
    @BindView(R.id.edt_re_new_pas)
    EditText edtReNewPas;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_remote_code)
    VerifyCodeButton tvRemoteCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_df_pas;
    }


    @OnClick({R.id.bt_hundreds_commit, R.id.img_df_pas_breack, R.id.tv_remote_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_hundreds_commit:
                String pas = edtNewPas.getText().toString();
                String code = edtCode.getText().toString();
                // Only a lower bound is enforced: 7 characters are rejected, and 8 or more pass on
                // to the next check.
                if (pas.length() < 8) {
                    toast("请输入密码8-16位数字+字母");
                    return;
                }

                // The comparison is exact, so a trailing space in either field makes the two
                // passwords differ.
                if (!pas.equals(edtReNewPas.getText().toString())) {
                    toast("两次密码输入不一致！");
                    return;
                }

                if (StringUtils.isNullOrEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // The phone number comes from saved preferences, not from user input.
                updataPass(App.mPreferenceProvider.getPhone(), pas, code);
                break;
            case R.id.img_df_pas_breack:
                finish();
                break;
            case R.id.tv_remote_code:
                getLoginCode();
                break;
        }
    }

    private void updataPass(String phone, String password, String code) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.FORGETPASSWORD)
                .addParam("mobile", phone)
                .addParam("password", password)
                .addParam("code", code)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                ToastUtils.showToast(mContext, message);
                // Stored user data is cleared and logOutHx runs before the login screen is opened.
                UserUtils.clearData();
                UserUtils.logOutHx();
                App.openActivity(mContext, LoginActivity.class);
                ActivityManager.getInstance().killAllActivity();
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

    private void getLoginCode() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GETLOGINCODE)
                .addParam("mobile", App.mPreferenceProvider.getPhone())
                .addParam("type", 3)
                .addParam("is_test", 1)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                // Every outcome re-enables the button; only a success starts its timer.
                tvRemoteCode.setEnabled(true);
                tvRemoteCode.startTimer();
            }

            @Override
            public void onError(int code, String msg) {
                tvRemoteCode.setEnabled(true);
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
                tvRemoteCode.setEnabled(true);
            }
        });
    }
}
