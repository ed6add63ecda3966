/*
 * Implements b_2 for one UnicomAuthService with two native handlers. One takes two Strings, and
 * the other takes the same two Strings plus a Throwable.
 */
package com.mobile.auth.gatewayauth.unicom;

import com.unicom.xiaowo.login.b_2;

class UnicomAuthService$2 implements b_2 {
    final UnicomAuthService outer;

    UnicomAuthService$2(UnicomAuthService service) {
        outer = service;
    }

    @Override
    public native void a(String str, String str1);

    @Override
    public native void a(String str, String str1, Throwable th);

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

}
