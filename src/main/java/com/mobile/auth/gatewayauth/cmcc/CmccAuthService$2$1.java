/*
 * A ResultCallback.Task built around the login-page callback, holding that callback and a String
 * value. The TokenResultListener goes to the Task superclass, and a() is native.
 */
package com.mobile.auth.gatewayauth.cmcc;

import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.utils.ResultCallback;

class CmccAuthService$2$1 extends ResultCallback.Task {
    final CmccAuthService$2 outer;
    final String value;

    CmccAuthService$2$1(CmccAuthService$2 pageCallback, TokenResultListener listener, String value) {
        super(listener);
        outer = pageCallback;
        this.value = value;
    }

    @Override
    public native void a();

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }
}
