/*
 * Keeps a Context and the AuthConfig that NativeStore.a returns for it at construction. The static
 * accessor and every instance operation are native, so this class only carries state across those
 * calls.
 */
package com.mobile.auth.config;

import android.content.Context;

import com.mobile.auth.model.AuthConfig;
import com.mobile.auth.util.NativeStore;

/**
 * SDK配置管理
 */
public class AuthSession implements SessionBridge {

    /**
     * No Java line assigns this static holder, so only native code can set it.
     */
    private static volatile AuthSession instance;

    private Context context;
    private AuthConfig config;

    public AuthSession(Context context) {
        this.context = context;
        // The config is filled before the constructor returns, so it is set before any native
        // method on this instance can run.
        config = NativeStore.a(this.context);
    }

    public native static AuthSession a(Context context);

    /**
     * Each instance native here is synchronized, so on one object they run under its monitor one
     * at a time.
     */
    public native synchronized void a(AuthConfig config);

    @Override
    public native synchronized boolean a();

    public native synchronized void b();

    public native synchronized void c();

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }
}
