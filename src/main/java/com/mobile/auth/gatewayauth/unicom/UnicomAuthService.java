/*
 * Wraps UniAuthHelper behind AuthHelperBase and is set up like the other carrier service. The
 * private constructor fills the base fields and the vendor and carrier tags, then calls a(). The
 * factory a(...), i(), j() and every override are native. The static instance is set to null only
 * in the static initialiser on the Java side.
 */
package com.mobile.auth.gatewayauth.unicom;

import android.content.Context;

import com.mobile.auth.gatewayauth.AuthHelperBase;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.a_2;
import com.unicom.xiaowo.login.b_2;

public class UnicomAuthService extends AuthHelperBase {

    private static UnicomAuthService instance = null;
    private UniAuthHelper authHelper;
    private a_2 loginListener;
    private b_2 logListener;

    private UnicomAuthService(Context context, TokenResultListener listener, String appId, String appKey, int timeout) {
        this.context = context;
        resultListener = listener;
        this.appId = appId;
        this.appKey = appKey;
        // Here the Context goes to the helper exactly as given, with no call to
        // getApplicationContext.
        authHelper = UniAuthHelper.getInstance(this.context);
        // The timeout is stored only on this object. No helper setter receives it here, unlike the
        // other carrier service.
        this.timeoutMilliSecond = timeout;
        vendorKey = "cu_xw";
        carrierType = "CUCC";
        // a() runs once every field above is set.
        a();
    }

    protected native boolean j();

    public static native UnicomAuthService a(Context context, TokenResultListener resultListener, String appId, String appKey, int timeout);

    public static native void i();

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
        instance = null;
    }

    @Override
    public native boolean b(String s);

    @Override
    public native void c();

    @Override
    public native void a(String s);

    @Override
    public native void a();

    @Override
    public native void a(Context context, String s);

    @Override
    public native void a(String s, int i, PreLoginResultListener preLoginResultListener);
}
