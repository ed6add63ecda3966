/*
 * One shared instance joins its arguments with no separator and writes them as one debug line
 * under a fixed tag; a null part shows as "null".
 */
package com.mobile.auth.gatewayauth.utils;

import android.util.Log;

/**
 * The SDK's logger: one line a call, the parts joined.
 */
public class SdkLogger {
    private static final String TAG = "AuthSDK";
    private static final SdkLogger instance = new SdkLogger();

    public static SdkLogger getInstance() {
        return instance;
    }

    public void log(String... messages) {
        StringBuilder line = new StringBuilder();
        for (String message : messages) {
            line.append(message);
        }
        Log.d(TAG, line.toString());
    }
}
