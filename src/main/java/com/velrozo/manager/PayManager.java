package com.velrozo.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Pays an order with Alipay (a pay string) or WeChat (a pay object) and tells the listener how it
 * ended.
 */
public class PayManager {
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAIL = 0;

    public interface PayListener {
        void onResult(int payType, String msg);
    }

    public static void payWithStr(final Context context, final String payStr, final PayListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask((Activity) context).payV2(payStr, true);
            final boolean paid = "9000".equals(result.get("resultStatus"));
            main.post(() -> listener.onResult(paid ? PAY_SUCCESS : PAY_FAIL, paid ? "支付成功" : result.get("memo")));
        }).start();
    }

    /** WeChat tells the result through its own callback page once the request is sent. */
    public static void payWithObj(Context context, Object payObj, PayListener listener) {
        if (!WXAPIFactory.createWXAPI(context, null).sendReq(payObj)) {
            listener.onResult(PAY_FAIL, "支付未完成");
        }
    }
}
