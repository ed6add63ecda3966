package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/**
 * Stand-in for China Mobile's sign-in SDK (not served here): its login-page callback.
 */
public interface LoginPageInListener {
    void onLoginPageInComplete(String code, JSONObject object);
}
