package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/**
 * Stand-in for China Mobile's sign-in SDK (not served here): its token callback.
 */
public interface TokenListener {
    void onGetTokenComplete(int what, JSONObject object);
}
