/*
 * Holds a pair of static String-to-String transforms, a and b, both implemented in the native
 * library.
 */
package com.mobile.auth.util;

public class NativeCodec {

    public static native String a(String value);

    public static native String b(String value);

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }
}
