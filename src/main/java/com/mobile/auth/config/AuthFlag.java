/*
 * Holds an on/off flag whose setter a(boolean) and getter a() both run in the shared native
 * library, which loads when the class initialises.
 */
package com.mobile.auth.config;

/**
 * 开关标志，读写由本地方法实现
 */
public class AuthFlag implements SessionBridge {

    private boolean enabled;

    /**
     * 设置开关状态
     *
     * @param isOpen true 为开启
     */
    public native void a(boolean isOpen);

    @Override
    public native boolean a();

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }
}
