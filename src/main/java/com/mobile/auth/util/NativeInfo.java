/*
 * Holds static native String getters: one with no arguments, and one taking an int size.
 */
package com.mobile.auth.util;

public class NativeInfo {

    public static native String a();

    public static native String a(int size);

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }
}
