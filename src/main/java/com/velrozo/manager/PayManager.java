package com.velrozo.manager;

import android.content.Context;

import java.util.Map;

import pay.PaySdk;

/**
 * Pays an order through the payment SDK: with the pay string the server gave (Alipay) or its pay
 * object (WeChat Pay), and tells the listener how it ended.
 */
public class PayManager {
    /**
     * The listener only ever gets one of these two codes, so a cancelled payment and a failed one
     * both arrive as PAY_FAILED.
     */
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAILED = 0;

    public static void payWithStr(Context context, String payStr, PayListener listener) {
        report(PaySdk.pay(payStr), listener);
    }

    public static void payWithObj(Context context, Map<String, String> payObj, PayListener listener) {
        report(PaySdk.pay(payObj), listener);
    }

    private static void report(boolean paid, PayListener listener) {
        // A null listener is allowed, and the result is then dropped.
        if (listener != null) {
            listener.onResult(paid ? PAY_SUCCESS : PAY_FAILED, paid ? "支付成功" : "支付未完成");
        }
    }

    public interface PayListener {
        void onResult(int code, String msg);
    }
}
