/*
 * Holds a single static native entry point that takes two Strings and returns nothing.
 */
package com.mobile.auth.util;

public class NativeReporter {

    public static native void a(String s, String value);

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }
}
