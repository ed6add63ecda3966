/*
 * Provides static native storage helpers that take a Context. AuthSession gets its AuthConfig from
 * a(Context). The other overloads take String keys and values.
 */
package com.mobile.auth.util;

import android.content.Context;

import com.mobile.auth.model.AuthConfig;

public class NativeStore {

    public static synchronized native AuthConfig a(Context context);

    public static synchronized native void a(Context context, AuthConfig config);

    public static synchronized native void b(Context context, String s, String s1);

    /**
     * Unlike most methods here, this one is not synchronized, so it can run while a synchronized
     * one holds the class lock.
     */
    public static native boolean a(Context context, String s, String s1);

    public static synchronized native void a(Context context, String key);

    public static synchronized native int b(Context context, String key);

    public static synchronized native void b(Context context);

    public static synchronized native int c(Context context, String key, String def);

    /**
     * This generic overload is not synchronized, so it does not wait on the NativeStore class
     * lock.
     */
    public static native <T> void b(Context context, String s, String s1, T t);

    /**
     * The return type is inferred from the last argument. For example, a String argument gives a
     * String result, and a Boolean argument gives a Boolean.
     */
    public static native <T> T a(Context context, String s, String s1, T t);

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }
}
