/*
 * Lets the user bind an account of type 3 from three text fields: name, account id and bank. On
 * start, getWecatBinding fetches the saved binding for type 3 and shows its name and account id as
 * hints. It disables all three fields when the binding's status is 1. The submit button posts the
 * typed values to the same bind endpoint that AliPayBindingActivity uses for type 2. On success it
 * shows the server message and closes the screen, while errors and connection failures only show a
 * toast.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.bean.home.WecatBindingBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * @Description 银行卡绑定
 */
public class BankCardBindingActivity extends BaseActivity {

    @BindView(R.id.edt_new_pas)
    EditText edtName;
    @BindView(R.id.edt_id_nub)
    EditText edtCardNub;
    /**
     * Bound to the edt_mobile view. Its text is sent as the bank parameter.
     */
    @BindView(R.id.edt_mobile)
    EditText edtCardMerchants;

    @Override
    protected void initView() {
        getWecatBinding();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_binding;
    }


    /**
     * @Description 获取绑定信息
     */
    private void getWecatBinding() {
        // Asks for the saved binding of account_type 3 with a GET.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_BINDING_ACCOUNT)
                .addParam("account_type", 3)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        WecatBindingBean wecatBindingBean = JSONUtils.jsonString2Bean(result, WecatBindingBean.class);
                        // A null parse result leaves every field empty and editable.
                        if (wecatBindingBean == null) {
                            return;
                        }
                        edtName.setHint(wecatBindingBean.getTrue_name());
                        // Both values are set as hints, so the fields' text stays empty. A submit
                        // made without typing sends empty strings.
                        edtCardNub.setHint(wecatBindingBean.getAccount_id());
                        // Only status 1 disables all three fields. Any other value leaves them
                        // editable, and the submit button stays active.
                        if (wecatBindingBean.getStatus() != 0) {
                            if (wecatBindingBean.getStatus() == 1) {
                                edtName.setEnabled(false);
                                edtName.setClickable(false);
                                edtCardNub.setEnabled(false);
                                edtCardNub.setClickable(false);
                                edtCardMerchants.setEnabled(false);
                                edtCardMerchants.setClickable(false);
                            }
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


    @OnClick({R.id.img_bank_card_bingding_breack, R.id.bt_hundreds_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_card_bingding_breack:
                finish();
                break;
            case R.id.bt_hundreds_commit:
                // The typed values go out as they are. The server's verdict comes back either
                // through onSuccess, which closes the screen, or through onError as a toast.
                bindWecate();
                break;
        }
    }


    /**
     * @Description 提交银行卡绑定
     */
    public void bindWecate() {

        // Posts account_type 3 and is_default 1 together with the three typed values. Unlike the
        // type 2 screen, no image upload comes first.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BIND_WWECATE)
                .addParam("true_name", edtName.getText().toString())
                .addParam("account_type", "3")
                .addParam("is_default", "1")
                .addParam("account_id", edtCardNub.getText().toString())
                .addParam("bank", edtCardMerchants.getText().toString())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        ToastUtils.showToast(mContext, msg);
                        // The screen closes only after the server accepts the binding.
                        finish();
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
}
