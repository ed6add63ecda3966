/*
 * Adapts PreCodeListener to native code: onResult is implemented in the loaded library, and outer
 * gives that code the owning CtccAuthHelper.
 */
package com.mobile.auth.gatewayauth.ctcc;

import cn.com.chinatelecom.gateway.lib.PreCodeListener;

class AClosure implements PreCodeListener {

    final CtccAuthHelper outer;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    AClosure(CtccAuthHelper outer) {
        this.outer = outer;
    }

    @Override
    public native void onResult(String s);
}
