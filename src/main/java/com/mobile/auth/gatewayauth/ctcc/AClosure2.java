/*
 * Implements the gateway interface g with both a overloads native, one taking an extra Throwable,
 * and keeps the owning CtccAuthHelper in outer for them.
 */
package com.mobile.auth.gatewayauth.ctcc;

import cn.com.chinatelecom.gateway.lib.g;

class AClosure2 implements g {

    final CtccAuthHelper outer;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    AClosure2(CtccAuthHelper outer) {
        this.outer = outer;
    }

    @Override
    public native void a(String s, String s1);

    @Override
    public native void a(String s, String s1, Throwable throwable);

}
