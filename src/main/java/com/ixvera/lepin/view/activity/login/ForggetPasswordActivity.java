/*
 * Resets a forgotten password in two requests. The code button checks the mobile number and asks
 * the server for an SMS code. Submit runs check, which validates all four fields before updataPass
 * posts the mobile number, new password and code. A successful reset shows the server message and
 * closes the screen. Errors and connection failures only show a message and leave the form as it
 * was.
 */
package com.ixvera.lepin.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.widget.TitleBar;
import com.ixvera.lepin.widget.VerifyCodeButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ForggetPasswordActivity extends BaseActivity {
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
    @BindView(R.id.et_fogetpass_confirm_pass)
    EditText etFogetpassConfirmPass;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgget_password;
    }

    @Override
    protected void initView() {
        // The title bar's left icon closes the screen without sending any request.
        titleBar.setTitle("忘记密码");
        titleBar.setLeftIcon(R.mipmap.back_icon);
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    @OnClick({R.id.btn_fogetpass_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fogetpass_get_code:
                // Only the mobile field is read here; the code and password fields wait for check
                // on submit.
                String mobile = etFogetpassMobile.getText().toString();
                if (StringUtils.isNullOrEmpty(mobile)) {
                    ToastUtils.showToast(mContext, "手机号不能为空");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(mobile)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                registerGetCode(mobile);
                break;
            case R.id.tv_submit:
                check();
                break;
        }
    }

    /**
     * Digit characters of the password, collected by check and cleared on each call; only its
     * emptiness is read.
     */
    private List<String> numbes = new ArrayList<>();

    /**
     * Checks run in this order: mobile present, mobile valid, code non-empty, password of 8-16
     * characters with both digits and letters, both entries equal. The first failure shows a toast
     * and stops. For example, "abc12345678" typed twice passes.
     */
    private void check() {
        String mobile = etFogetpassMobile.getText().toString();
        String code = etFogetpassCode.getText().toString();
        String password = etFogetpassPass.getText().toString();
        String passwordTwo = etFogetpassConfirmPass.getText().toString();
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

        // A symbol such as '!' counts toward the 8-16 length but is neither digit nor letter, so
        // "abcdefg!" fails for lack of a digit.
        numbes.clear();
        boolean hasLetter = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                numbes.add(password.charAt(i) + "");
            } else if (Character.isLetter(password.charAt(i))) {
                hasLetter = true;
            }
        }
        if (password.length() < 8 || password.length() > 16 || numbes.isEmpty() || !hasLetter) {
            ToastUtils.showToast(mContext, "请输入密码（8-16位数字+字母)");
            return;
        }
        // The two entries are compared only after the password itself passes, so a weak password
        // gets the format message even if the entries differ.
        if (!password.equals(passwordTwo)) {
            toast("两次密码输入不一致！");

            return;
        }
        updataPass(mobile, password, code);
    }

    /**
     * 获取验证码
     *
     * @param mobile
     */
    private void registerGetCode(String mobile) {
        // This code request uses type 2, while the bind screen sends 5; is_test is sent as 1.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GETLOGINCODE)
                .addParam("mobile", mobile)
                .addParam("type", 2)
                .addParam("is_test", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Success starts the button's countdown; each of the three outcomes
                        // re-enables the button.
                        btnFogetpassGetCode.startTimer();
                        btnFogetpassGetCode.setEnabled(true);

                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showToast(mContext, message);
                        btnFogetpassGetCode.setEnabled(true);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                        btnFogetpassGetCode.setEnabled(true);
                    }
                });
    }

    /**
     * 重置密码
     *
     * @param mobile
     */
    private void updataPass(String mobile, String password, String code) {
        // Posts the mobile number, password and code as entered; the confirm entry is only
        // compared locally and is not sent.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.FORGETPASSWORD)
                .addParam("mobile", mobile)
                .addParam("password", password)
                .addParam("code", code)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        // Only a successful reset closes the screen.
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showToast(mContext, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }
}
