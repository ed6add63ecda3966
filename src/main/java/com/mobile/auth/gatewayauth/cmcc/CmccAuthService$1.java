/*
 * A TokenListener bound to one CmccAuthService. Its completion handler receives an int code and a
 * JSON object, and runs natively.
 */
package com.mobile.auth.gatewayauth.cmcc;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

class CmccAuthService$1 implements TokenListener {

    final CmccAuthService outer;

    CmccAuthService$1(CmccAuthService service) {
        outer = service;
    }

    @Override
    public native void onGetTokenComplete(int what, JSONObject object);

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }
}
