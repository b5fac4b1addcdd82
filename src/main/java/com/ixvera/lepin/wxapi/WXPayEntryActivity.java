/*
 * Receives WeChat pay results. The SDK's handleIntent reads the launching intent and calls back
 * onResp, which turns the error code into success, cancel or error on PayListenerUtils and then
 * closes the screen. The same path runs for a fresh start and for a new intent delivered to an
 * already running instance.
 */
package com.ixvera.lepin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.lepin.App;
import com.ixvera.lepin.pay.PayListenerUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's SDK answers a payment here; the answer goes to the screens waiting in PayListenerUtils.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.iWXApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest answer instead of the intent the
        // activity was first started with.
        setIntent(intent);
        App.iWXApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses other than payment are not forwarded, but the screen still closes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayListenerUtils payListener = PayListenerUtils.getInstance(this);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                payListener.addSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                payListener.addCancel();
            } else {
                payListener.addError();
            }
        }
        // Finishing after every response, whatever its type or result, means this screen never
        // stays open past one answer.
        finish();
    }
}
