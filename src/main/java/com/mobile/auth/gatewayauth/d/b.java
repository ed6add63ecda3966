package com.mobile.auth.gatewayauth.d;

import android.util.Log;

/**
 * The SDK's logger: one line a call, the parts joined.
 */
public class b {
    private static final String TAG = "AuthSDK";
    private static final b instance = new b();

    public static b a() {
        return instance;
    }

    public void a(String... messages) {
        StringBuilder line = new StringBuilder();
        for (String message : messages) {
            line.append(message);
        }
        Log.d(TAG, line.toString());
    }
}
