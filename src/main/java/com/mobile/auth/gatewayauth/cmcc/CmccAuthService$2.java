/*
 * A LoginPageInListener bound to one CmccAuthService. When onLoginPageInComplete fires with a code
 * string and a JSON object, the handling is native.
 */
package com.mobile.auth.gatewayauth.cmcc;

import com.cmic.sso.sdk.auth.LoginPageInListener;

import org.json.JSONObject;

class CmccAuthService$2 implements LoginPageInListener {
    final CmccAuthService outer;

    CmccAuthService$2(CmccAuthService service) {
        outer = service;
    }

    @Override
    public native void onLoginPageInComplete(String code, JSONObject object);

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }
}
