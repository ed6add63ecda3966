/*
 * Implements a_2 for one UnicomAuthService. Its single String handler is native.
 */
package com.mobile.auth.gatewayauth.unicom;

import com.unicom.xiaowo.login.a_2;

class UnicomAuthService$1 implements a_2 {
    final UnicomAuthService outer;

    UnicomAuthService$1(UnicomAuthService service) {
        outer = service;
    }

    @Override
    public native void a(String str);

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }
}
