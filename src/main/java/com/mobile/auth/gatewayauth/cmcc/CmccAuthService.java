/*
 * Wraps AuthnHelper behind AuthHelperBase. The private constructor fills the base fields: context,
 * listener, app id and key, timeout, and the vendor and carrier tags. It then sets the helper's
 * timeout and calls a(). All remaining behaviour is native, including the static factory a(...),
 * i() and every override. The static instance field is written in Java only by the static
 * initialiser, which sets it to null.
 */
package com.mobile.auth.gatewayauth.cmcc;

import android.content.Context;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.mobile.auth.gatewayauth.AuthHelperBase;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;

public class CmccAuthService extends AuthHelperBase {

    private static CmccAuthService instance = null;
    private AuthnHelper authHelper;
    private LoginAuthActivity loginActivity;
    private String token;
    private TokenListener tokenListener;

    private CmccAuthService(Context context, TokenResultListener listener, String appId, String appKey, int timeout) {
        this.context = context;
        resultListener = listener;
        this.appId = appId;
        this.appKey = appKey;
        // The helper is obtained with the application context of the given Context, not with the
        // given Context itself.
        authHelper = AuthnHelper.getInstance(this.context.getApplicationContext());
        // The same timeout goes to the helper and to timeoutMilliSecond. For example, 5000 gives
        // both 5000, so the two never disagree after construction.
        authHelper.setOverTime(timeout);
        this.timeoutMilliSecond = timeout;
        vendorKey = "cm_zyhl";
        carrierType = "CMCC";
        // a() runs last, after every field above is set, so the native setup sees a fully filled
        // object.
        a();
    }

    public static native CmccAuthService a(Context context, TokenResultListener resultListener, String appId, String appKey, int timeout);

    public static native void i();

    public native void a(AuthThemeConfig config);

    public native void a(LoginAuthActivity activity);

    @Override
    public native boolean b(String s);

    public native void d(String token);

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
        // The static instance is null once the class has initialised, so nothing carries over from
        // earlier use.
        instance = null;
    }

    @Override
    public native void b();

    @Override
    public native void c();

    @Override
    public native void a(String s);

    @Override
    public native void a();

    @Override
    public native void a(boolean z, String key, String extra);

    @Override
    public native void a(Context context, String s);

    @Override
    public native void a(String s, int i, PreLoginResultListener preLoginResultListener);
}
