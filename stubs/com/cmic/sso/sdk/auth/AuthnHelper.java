package com.cmic.sso.sdk.auth;

import android.content.Context;

/**
 * Stand-in for China Mobile's sign-in SDK (not served here): one instance that signs nobody in.
 */
public class AuthnHelper {
    private static AuthnHelper instance;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    /**
     * Ignores the timeout, unlike the SDK.
     */
    public void setOverTime(long overTime) {
    }
}
