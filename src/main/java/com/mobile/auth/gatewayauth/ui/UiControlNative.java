/*
 * Holds only static native entry points, each taking an Android Context and an
 * AuthUIControlClickListener; the static block loads the shared library at class initialization,
 * which must succeed before any of them runs. The overloads differ in their leading arguments:
 * none, two config strings, or a boolean.
 */
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;

import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

//存放控制UI的jni对象
public class UiControlNative {

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    public static native void a(Context context, AuthUIControlClickListener authUIControlClickListener);
    public static native void a(String authUIConfig, String customViewConfig, Context context, AuthUIControlClickListener authUIControlClickListener);
    public static native void a(boolean success, Context context, AuthUIControlClickListener authUIControlClickListener);
    public static native void b(Context context, AuthUIControlClickListener authUIControlClickListener);
    public static native void b(boolean clickable, Context context, AuthUIControlClickListener authUIControlClickListener);
}
