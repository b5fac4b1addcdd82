/*
 * A process-wide singleton that passes each payment outcome on to every registered listener; pay
 * screens add themselves and remove themselves when done.
 */
package com.ixvera.lepin.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果分发：支付页面注册监听，支付完成后把结果通知给所有监听者
 */
public class PayListenerUtils {

    private static PayListenerUtils instance;

    private final List<PayResultListener> resultList = new ArrayList<>();

    private PayListenerUtils() {
    }

    /**
     * The context is not kept; synchronized so that two simultaneous first calls still create only
     * one instance.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    /**
     * A listener already in the list is not added again, so it is called once per outcome.
     */
    public void addListener(PayResultListener listener) {
        if (!resultList.contains(listener)) {
            resultList.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        resultList.remove(listener);
    }

    /**
     * 支付成功
     */
    public void addSuccess() {
        // The loop walks a copy, so a listener may remove itself or others from inside its
        // callback without breaking the iteration.
        for (PayResultListener listener : new ArrayList<>(resultList)) {
            listener.onPaySuccess();
        }
    }

    /**
     * 支付失败
     */
    public void addError() {
        for (PayResultListener listener : new ArrayList<>(resultList)) {
            listener.onPayError();
        }
    }

    /**
     * 支付取消
     */
    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(resultList)) {
            listener.onPayCancel();
        }
    }
}
