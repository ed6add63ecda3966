/*
 * A ResultCallback.Task that pairs the token callback's enclosing object with the JSON result it
 * holds. The TokenResultListener goes to the Task superclass, and the task's work in a() is
 * native.
 */
package com.mobile.auth.gatewayauth.cmcc;

import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.utils.ResultCallback;

import org.json.JSONObject;

class CmccAuthService$1$1 extends ResultCallback.Task {
    final CmccAuthService$1 outer;
    final JSONObject json;

    CmccAuthService$1$1(CmccAuthService$1 tokenCallback, TokenResultListener listener, JSONObject object) {
        super(listener);
        outer = tokenCallback;
        json = object;
    }

    @Override
    public native void a();

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }
}
