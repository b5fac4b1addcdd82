/*
 * Runs the account settings screen: on start it loads the do-not-disturb state and the user's
 * details, and shows each reply on its own switch. Toggling a switch posts a new value, and the
 * switch then takes its state from the server's reply or from a reload of the details, which are
 * cached in personalDetalsBean for the next toggle. Other bound clicks go through onViewClicked,
 * which opens screens or shows the logout or cancellation dialog. The cancellation dialog requests
 * a code with getCode, checks the input in isCode and posts it in exitAccount, which on success
 * logs out and opens the login screen.
 */
package com.ixvera.lepin.view.activity.mine.setting;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.ActivityManager;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.utils.UserUtils;
import com.ixvera.lepin.view.activity.login.LoginActivity;
import com.ixvera.lepin.view.activity.mine.FuWenBenWebViewActivity;
import com.ixvera.lepin.view.bean.mine.IsNoticeBean;
import com.ixvera.lepin.view.bean.single.SingleUserBean;
import com.ixvera.lepin.widget.VerifyCodeButton;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 我的设置页面
 */
public class MineSettingActivity extends BaseActivity {
    /**
     * Do-not-disturb switch. Its checked state is reset from each parsed reply's is_notice: 0
     * turns it off, 1 turns it on, and any other value leaves it as it is.
     */
    @BindView(R.id.setting_switch)
    Switch settingSwitch;
    /**
     * Phone-visibility switch. Its checked state is set from each details reply: is_public 0 turns
     * it off and any other value turns it on. Its clicks reach onViewClicked through the view
     * binding.
     */
    @BindView(R.id.setting_pohone_is_public_switch)
    Switch settingPohoneIsPublicSwitch;
    /**
     * Last parsed user details, read by isPhotoPublic to choose the value to send. A reply that
     * fails to parse sets this to null, so the next phone-visibility toggle only reloads the
     * details.
     */
    private SingleUserBean personalDetalsBean;
    /**
     * Phone number last read from the cancellation dialog; the code button and the OK button both
     * overwrite it before using it.
     */
    private String mobile;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        //获取消息免打扰限制
        remoteNotifacetionStatuse();

        // Both requests are queued without waiting on each other, so their replies may arrive in
        // either order; each reply updates only its own switch.
        remoteSingleDetales();
        //消息免打扰开闭
        settingSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A Switch toggles itself before its click listener runs, so isChecked is already
                // the new state: turning it on sends is_notice 0, turning it off sends 1, and the
                // reply then decides the final state.
                if (settingSwitch.isChecked()) {
                    setOffNoNotificatoin(0);
                } else {
                    setOffNoNotificatoin(1);
                }
            }
        });
    }

    /**
     * 获取用户个人详情资料
     */
    private void remoteSingleDetales() {
        String url = NetUrlUtils.SINGLE_DETAILS;
        // Posts the stored user id; the reply body is parsed as the user's details.
        BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam("user_id", App.mPreferenceProvider.getUId())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        // Assigned before the null check, so a parse failure also clears the
                        // cached details.
                        personalDetalsBean = JSONUtils.jsonString2Bean(result, SingleUserBean.class);
                        if (personalDetalsBean == null) {
                            return;
                        }
                        //公开与否处理
                        if (personalDetalsBean.getIs_public() == 0) {
                            settingPohoneIsPublicSwitch.setChecked(false);
                        } else {
                            settingPohoneIsPublicSwitch.setChecked(true);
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @OnClick({R.id.img_setting_breack,         //返回上一步
            R.id.tc_setting_alerts,           //客服
            R.id.setting_df_pas_itme,         //修改登录密碼
            R.id.img_setting_df_pas,           //修改登录密碼箭頭
            R.id.setting_praty_areement_itme,    //隐私协议
            R.id.setting_user_agryment_itme,      //用户协议
            R.id.img_setting_user_agryment,       //用户协议
            R.id.bt_setting_exit,            //退出
            R.id.setting_setting_exit_itme,        //注销账号
            R.id.img_settingback_list,        //黑名单
            R.id.setting_settingback_list_itme,  //黑名单
            R.id.setting_pohone_is_public_switch,      //手机号公开与不公开
    })
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; a row and its arrow image share a case, so either
        // one opens the same screen.
        switch (view.getId()) {
            case R.id.img_setting_breack:      //返回上一步
                finish();
                break;
            case R.id.setting_pohone_is_public_switch:     //手机号是否公开与不公开
                isPhotoPublic();
                break;
            case R.id.bt_setting_exit:
                creatDialog();

                break;
            case R.id.img_setting_df_pas:
            case R.id.setting_df_pas_itme:     //修改登录密碼页面
                App.openActivity(mContext, DfPasActivity.class);
                break;
            case R.id.setting_setting_exit_itme:     //注销账号
                creatDialog(R.layout.cancellation_dialoog_layout);
                break;
            case R.id.setting_praty_areement_itme:     //隐私协议

                // Posted sticky, so EventBus keeps the event for subscribers that register after
                // this call; both agreement cases open the same screen and differ only in the
                // HandlerCode sent.
                EventBusUtils.postSticky(new MessageEvent<String>(HandlerCode.PRIVACY_AGREEMENT));
                App.openActivity(mContext, FuWenBenWebViewActivity.class);

                break;
            case R.id.img_setting_user_agryment:
            case R.id.setting_user_agryment_itme:    //用户协议
                EventBusUtils.postSticky(new MessageEvent<String>(HandlerCode.USER_AGREEMENT));
                App.openActivity(mContext, FuWenBenWebViewActivity.class);
                break;

            case R.id.img_settingback_list:
            case R.id.setting_settingback_list_itme:       //黑名单
                App.openActivity(mContext, BackListActivity.class);
                break;
        }
    }

    /**
     * 设置用户手机号是否公开
     */
    private void isPhotoPublic() {

        // Sends the opposite of the cached is_public: 1 becomes 0, and any other value becomes 1.
        // On error or connection failure the switch is reset from the cached details. With no
        // cached details nothing is sent: the switch is flipped back and the details reloaded.
        final SingleUserBean bean = personalDetalsBean;
        if (bean == null) {
            settingPohoneIsPublicSwitch.setChecked(!settingPohoneIsPublicSwitch.isChecked());
            remoteSingleDetales();
            return;
        }
        String url = NetUrlUtils.PHOTOS_STATE;
        BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam("is_public", bean.getIs_public() == 1 ? 0 : 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e(mContext.getPackageName() + "TAG", "开/关用户相册开发权限：" + result);
                        // Success does not set the switch directly; the reload resets it and
                        // refreshes the cache that the next toggle reads.
                        remoteSingleDetales();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        MineSettingActivity.this.toast(msg);
                        settingPohoneIsPublicSwitch.setChecked(bean.getIs_public() != 0);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e(mContext.getPackageName() + "TAG", "~连接服务器失败~");
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                        settingPohoneIsPublicSwitch.setChecked(bean.getIs_public() != 0);
                    }
                });

    }

    /**
     * Code button of the most recently opened cancellation dialog; getCode's callbacks act on
     * whatever this holds when the reply arrives.
     */
    private VerifyCodeButton tvRemotCode;

    /**
     * 帳號注銷
     *
     * @param layoutId
     */
    public void creatDialog(int layoutId) {
        // The layout must contain bt_cancel, edit_text_phone, edt_code, tv_remot_code and bt_ok;
        // if one is missing, findViewById gives null and setting its listener throws a
        // NullPointerException.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        Button mBtNo = view.findViewById(R.id.bt_cancel);
        EditText editPhone = view.findViewById(R.id.edit_text_phone);
        EditText edtCode = view.findViewById(R.id.edt_code);
        tvRemotCode = (VerifyCodeButton) view.findViewById(R.id.tv_remot_code);
        Button mBtOK = view.findViewById(R.id.bt_ok);
        tvRemotCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is checked before a code is requested: an empty one gives one toast,
                // one rejected by checkPhoneNum gives another, and only a valid number reaches
                // getCode.
                mobile = editPhone.getText().toString();
                if (StringUtils.isNullOrEmpty(mobile)) {
                    toast("请输入手机号");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(mobile)) {
                    toast("请输入正确的手机号");
                    return;
                }
                getCode(mobile);
            }
        });
        mBtOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed even when isCode rejects the input, so correcting it
                // means opening the dialog again.
                mobile = editPhone.getText().toString();
                isCode(edtCode.getText().toString(), mobile);
                dialog.dismiss();
            }
        });
        mBtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 验证注销验证码
     */
    private void isCode(String code, String mobile) {

        // Checks run in order and stop at the first failure: empty phone, then phone format, then
        // a digits-only code; only input that passes all three is posted by exitAccount.
        if (StringUtils.isNullOrEmpty(mobile)) {
            ToastUtils.showToast(mContext, "手机号不能为空");
            return;
        }   // 判断手机号码格式是否正确

        if (InputCheckUtil.checkPhoneNum(mobile) == false) {
            toast("请输入正确的手机号!");
            return;
        }//判断验证码是不是纯数字
        if (isNumeric(code) == false) {
            toast("验证码必须为数字");
            return;
        }
        exitAccount(code, mobile);

    }

    public boolean isNumeric(String str) {
        // The pattern allows zero or more digits and matches() needs the whole string to fit:
        // "1234" gives true, "12a4" false, and "" true, so an empty code passes.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 获取注销验证码
     */
    private void getCode(String mobile) {
        String url = NetUrlUtils.GETLOGINCODE;
        BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam("mobile", mobile)
                .addParam("type", 7)
                .addParam("is_test", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // On success the button is disabled and its countdown started; on error or
                        // failure it is re-enabled so the user can ask again.
                        tvRemotCode.setEnabled(false);
                        tvRemotCode.startTimer();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        tvRemotCode.setEnabled(true);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                        tvRemotCode.setEnabled(true);
                    }
                });
    }


    //消息免打扰开关
    public void setOffNoNotificatoin(int is_notice) {
        // Posts the chosen is_notice; the reply's is_notice then sets settingSwitch.
        String url = NetUrlUtils.NO_OF_NOTIFICATOIN;
        BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam("is_notice", is_notice)                         //是否免打扰标示
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        IsNoticeBean isNoticeBean = JSONUtils.jsonString2Bean(result, IsNoticeBean.class);
                        if (isNoticeBean == null) {
                            return;
                        }
                        if (isNoticeBean.getIs_notice() == 0) {
                            settingSwitch.setChecked(false);
                        }
                        if (isNoticeBean.getIs_notice() == 1) {
                            settingSwitch.setChecked(true);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error or connection failure only a toast is shown, so the switch
                        // keeps the state the user clicked it to.
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });

    }

    //获取消息限制状态
    public void remoteNotifacetionStatuse() {
        // Posts with no parameters and applies the reply to settingSwitch the same way
        // setOffNoNotificatoin does; initView calls it once to show the current state.
        String url = NetUrlUtils.NOTIFICATION_STATUSE;
        BaseOkHttpClient.newBuilder()
                .url(url)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        IsNoticeBean isNoticeBean = JSONUtils.jsonString2Bean(result, IsNoticeBean.class);
                        if (isNoticeBean == null) {
                            return;
                        }
                        if (isNoticeBean.getIs_notice() == 0) {
                            settingSwitch.setChecked(false);
                        }
                        if (isNoticeBean.getIs_notice() == 1) {
                            settingSwitch.setChecked(true);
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

    /**
     * Posts the phone number and code; only a successful reply leaves this screen, and an error or
     * failure shows a toast.
     */
    public void exitAccount(String code, String mobile) {

        String url = NetUrlUtils.EXIT_ACCOUNT;
        BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam("mobile", mobile)                       //手机号
                .addParam("code", code)                               //验证码
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        // UserUtils.logOutHx is called first, then the login screen is started,
                        // then ActivityManager finishes its tracked activities; the logout
                        // dialog's OK button runs the same three steps.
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

    /**
     * 退出登录
     */
    public void creatDialog() {
        // Logout confirmation built from exit_dialog_layout; unlike account cancellation it sends
        // no request from this screen, and its OK button runs the logout steps directly.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.exit_dialog_layout, null);
        builder.setView(view);
        TextView mTvNo = view.findViewById(R.id.tv_docus_cancl);
        TextView mTvOk = view.findViewById(R.id.tv_docus_ok);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        AlertDialog dialog = builder.show();
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserUtils.logOutHx();
                App.openActivity(mContext, LoginActivity.class);
                dialog.dismiss();
                ActivityManager.getInstance().killAllActivity();

            }
        });
        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


}
