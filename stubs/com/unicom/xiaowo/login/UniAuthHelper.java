package com.unicom.xiaowo.login;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for China Unicom's sign-in SDK (not served here): one instance that logs errors and
 * signs nobody in.
 */
public class UniAuthHelper {
    private static final String TAG = "UniAuthHelper";
    private static UniAuthHelper instance;

    public static synchronized UniAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UniAuthHelper();
        }
        return instance;
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
