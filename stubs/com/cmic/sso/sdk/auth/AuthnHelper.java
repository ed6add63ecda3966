package com.cmic.sso.sdk.auth;

import android.content.Context;

/**
 * Stand-in for China Mobile's sign-in SDK (not served here): keeps the context and the timeout it
 * is given, and signs nobody in.
 */
public class AuthnHelper {
    private static AuthnHelper instance;
    private final Context context;
    private long overTime;

    private AuthnHelper(Context context) {
        this.context = context;
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper(context);
        }
        return instance;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }
}
