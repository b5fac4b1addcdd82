/*
 * Runs the withdrawal screen: it loads the balance and per-channel binding flags, lets the user
 * choose WeChat, Alipay or bank card only when that channel is bound, requests an SMS code for the
 * stored phone number, and submits the amount, channel and code. remoteMony fills mineMonyBean,
 * which the radio listener reads; until that data arrives, choosing a channel only starts another
 * fetch. withdrawalType is the state shared between the radio listener and the submit button.
 * Every submit outcome resets it to 0 and unchecks all three buttons. A result dialog follows
 * success or a server error, and confirming a success posts an event and closes the screen.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mine.MineMonyBean;
import com.ixvera.lepin.widget.VerifyCodeButton;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;

import okhttp3.Call;

public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.img_withdrawal_breack)
    ImageView imgWithdrawalBreack;
    @BindView(R.id.tv_balance_of)
    TextView tvBalanceOf;
    @BindView(R.id.ed_hundreds_nuber)
    EditText edHundredsNuber;
    @BindView(R.id.rb_wecat)
    RadioButton rbWecat;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_bank_card)
    RadioButton rbBankCard;
    @BindView(R.id.rg_with_deawal)
    RadioGroup rgWithDeawal;
    @BindView(R.id.ed_input_code)
    EditText edInputCode;
    @BindView(R.id.tv_obtain_code)
    VerifyCodeButton tvObtainCode;
    @BindView(R.id.bt_hundreds_commit)
    Button btHundredsCommit;


    // 0 = none selected, 1 = WeChat, 2 = Alipay, 3 = bank card
    private int withdrawalType = 0;
    /**
     * Holds the balance and binding flags from the last successful remoteMony. It is null until
     * that call returns, or when the response does not parse, and the radio listener reads null as
     * not loaded yet.
     */
    private MineMonyBean mineMonyBean;

    @Override
    protected void initView() {
        super.initView();
        // The fetch is asynchronous, so a channel chosen before it returns finds mineMonyBean
        // still null.
        remoteMony();
        rgWithDeawal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Before the flags arrive, no binding check is possible. withdrawalType keeps its
                // previous value (0 on first use) and only another fetch is started.
                if (mineMonyBean==null){
                    remoteMony();
                    return;
                }
                // i is the id of the newly checked button, and the three cases map the ids to
                // types 1, 2 and 3. Any other id leaves withdrawalType unchanged.
                switch (i) {
                    case R.id.rb_wecat:
                        // A flag of 0 rejects the channel. The button is unchecked and
                        // withdrawalType is cleared.
                        if (mineMonyBean.getIs_bind_wechat()==0){
                            toast("请先绑定微信");
                            withdrawalType = 0;
                            rbWecat.setChecked(false);
                            return;
                        }
                        withdrawalType = 1;
                        rbWecat.setChecked(true);
                        break;
                    case R.id.rb_alipay:
                        // Same rule as the WeChat case, using the Alipay bind flag; a bound
                        // account gives type 2.
                        if (mineMonyBean.getIs_bind_alipay()==0){
                            toast("请先绑定支付宝");
                            withdrawalType = 0;
                            rbAlipay.setChecked(false);
                            return;
                        }
                        withdrawalType = 2;
                        rbAlipay.setChecked(true);
                        break;
                    case R.id.rb_bank_card:
                        // Same rule again with the bank bind flag; a bound card gives type 3.
                        if (mineMonyBean.getIs_bind_bank()==0){
                            toast("请先绑定硬银行卡");
                            withdrawalType = 0;
                            rbBankCard.setChecked(false);
                            return;
                        }

                        withdrawalType = 3;
                        rbBankCard.setChecked(true);
                        break;
                }
            }
        });

    }

    /**
     * A single handler serves three views, and the generated binding routes their clicks here by
     * id.
     */
    @OnClick({R.id.img_withdrawal_breack, R.id.tv_obtain_code, R.id.bt_hundreds_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_withdrawal_breack:
                finish();
                break;
            case R.id.tv_obtain_code:
                // The code goes to the phone number held in App.mPreferenceProvider, not to
                // anything typed on this screen. An empty or malformed number stops with a toast
                // before any request is sent.
                String phone = App.mPreferenceProvider.getPhone();
                if (StringUtils.isNullOrEmpty(phone)) {
                    ToastUtils.showToast(mContext, "手机号不能为空");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                getPhonCode(phone);
                break;
            case R.id.bt_hundreds_commit:
                // The checks run in order (code, then amount, then channel), and only the first
                // one that fails is reported. The amount is passed on as the raw text from the
                // field.
                if (StringUtils.isNullOrEmpty(edInputCode.getText().toString())) {
                    toast("请输入验证码！");
                    return;
                }
                if (StringUtils.isNullOrEmpty(edHundredsNuber.getText().toString())) {
                    toast("请输入提现金额！");
                    return;
                }
                if (withdrawalType == 0) {
                    toast("请选择提现方式！");
                    return;
                }
                mWithdrawalApplication();

                break;
        }
    }

    /**
     * Requests a verification code with type 6, which matches the code_type that
     * mWithdrawalApplication sends with the submission.
     */
    private void getPhonCode(String phone) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GETLOGINCODE)
                .addParam("mobile", phone)
                .addParam("type", 6)
                .addParam("is_test", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // Only success starts the button's timer, and all three outcomes call
                        // setEnabled(true).
                        tvObtainCode.startTimer();
                        tvObtainCode.setEnabled(true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        tvObtainCode.setEnabled(true);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                        tvObtainCode.setEnabled(true);
                    }
                });
    }

    /**
     * Sends the money, channel type and code. The result is shown through mCreatDealoge, with 1
     * for success and 2 for a server error, while a connection failure only shows a toast.
     */
    private void mWithdrawalApplication() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.WITHDRAWAL_APPLICATION)
                .addParam("money", edHundredsNuber.getText().toString())
                .addParam("type", withdrawalType)
                .addParam("code", edInputCode.getText().toString())
                .addParam("code_type", 6)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        mCreatDealoge(1);
                        // Each of the three outcomes clears withdrawalType and all three buttons,
                        // so a retry needs a new channel choice. The amount and code fields keep
                        // their text.
                        withdrawalType = 0;
                        rbAlipay.setChecked(false);
                        rbBankCard.setChecked(false);
                        rbWecat.setChecked(false);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        withdrawalType = 0;
                        rbAlipay.setChecked(false);
                        rbBankCard.setChecked(false);
                        rbWecat.setChecked(false);
                        mCreatDealoge(2);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        withdrawalType = 0;
                        rbAlipay.setChecked(false);
                        rbBankCard.setChecked(false);
                        rbWecat.setChecked(false);
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    // b: 1 = success, 2 = failure
    public void mCreatDealoge(int b) {
        // The inflated layout's own texts and image serve the success case, and only b == 2
        // overrides them with the error message and icon. Any other value of b shows the success
        // look without the success action.
        AlertDialog.Builder bulider = new AlertDialog.Builder(mContext, R.style.TransparentDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.withdrawal_results_layout, null);
        bulider.setView(view);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        TextView tv_statuse = (TextView) view.findViewById(R.id.tv_statuse);
        ImageView img_statuse = (ImageView) view.findViewById(R.id.img_statuse);
        if (b == 2) {
            tv_msg.setText("请您重新输入");
            tv_statuse.setText("提现出错");
            img_statuse.setImageDrawable(getDrawable(R.mipmap.ic_no));
        }
        // show() creates and displays the dialog. The OK view is looked up afterwards, and its
        // listener keeps a reference to this dialog instance so it can dismiss it.
        AlertDialog dialog = bulider.show();
        TextView bi_ok = (TextView) view.findViewById(R.id.bi_ok);
        bi_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Only a success posts SEND_ROLES_SUNCESS on the event bus and finishes the
                // screen. After a failure the dialog just closes and the form stays open.
                if (b == 1) {
                    EventBusUtils.post(new MessageEvent<>(HandlerCode.SEND_ROLES_SUNCESS));
                    finish();
                }

            }
        });
    }


    /**
     * Loads the balance and binding flags. It is called from initView and again from the radio
     * listener whenever the flags are still missing.
     */
    public void remoteMony() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REMOTER_MONEY)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        mineMonyBean = JSONUtils.jsonString2Bean(result, MineMonyBean.class);
                        // If parsing yields null, mineMonyBean stays null and the balance text
                        // keeps its previous content.
                        if (mineMonyBean == null) {
                            return;
                        }
                        tvBalanceOf.setText(String.valueOf(mineMonyBean.getUser_money()));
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
        return R.layout.activity_withdrawal;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
