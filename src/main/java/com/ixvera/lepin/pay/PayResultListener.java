/*
 * Callback for a payment's outcome: success, error or cancellation.
 */
package com.ixvera.lepin.pay;

public interface PayResultListener {

    public void onPaySuccess();
    public void onPayError();

    // 支付取消
    public void onPayCancel();

}
