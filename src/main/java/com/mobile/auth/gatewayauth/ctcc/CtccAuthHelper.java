/*
 * Provides the CTCC carrier variant of AuthHelperBase, in which every method apart from the
 * constructor and the static accessors is native and implemented in the library loaded by the
 * static block. The private constructor copies the caller's context, listener, credentials and
 * timeout into inherited fields, fixes the vendor key and carrier type, and then calls the native
 * a(), so that code sees a fully populated object. A long run of package-level static accessors
 * reads and writes the inherited fields (monitors, status, result code, message and data, extra
 * params, context) and forwards to dispatchResult, handleFailure and finishPreLogin, giving
 * package classes such as AClosure and AClosure2, which hold this helper as outer, a route into
 * that state.
 */
package com.mobile.auth.gatewayauth.ctcc;

import android.content.Context;

import cn.com.chinatelecom.gateway.lib.PreCodeListener;
import cn.com.chinatelecom.gateway.lib.g;

import com.mobile.auth.gatewayauth.AuthHelperBase;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

import java.util.HashMap;

/**
 * Every field used here is inherited from AuthHelperBase and none is declared in this class, so
 * renaming or retyping one in the base class breaks the accessors below.
 */
public class CtccAuthHelper extends AuthHelperBase {

    /**
     * Typed as the interface g that AClosure2 implements; no Java statement in this class assigns
     * it.
     */
    private g sdkCallback;

    static {
        // Runs at class initialization, before any native method here can be invoked; a missing
        // library throws UnsatisfiedLinkError here, and later uses of the class then fail with
        // NoClassDefFoundError.
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
        // This assignment runs before the declaration of instance further down, which has no
        // initializer and so does not overwrite it.
        instance = null;
    }

    // Accessors for code outside this class
    static MonitorStruct access$12400(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    /**
     * Each status reader returns the int field's current value with no check; a null helper
     * argument throws NullPointerException, as it does for every accessor here.
     */
    static int access$12500(CtccAuthHelper helper) {
        return helper.status;
    }

    /**
     * Monitor readers return the live MonitorStruct reference, not a copy, so a caller that
     * mutates it changes the helper's own monitor.
     */
    static MonitorStruct access$12600(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static int access$12700(CtccAuthHelper helper) {
        return helper.status;
    }

    /**
     * The resultCode readers see whatever access$15100 or access$22500 last stored.
     */
    static String access$12800(CtccAuthHelper helper) {
        return helper.resultCode;
    }

    /**
     * sessionId is only read; no accessor in this class writes it.
     */
    static String access$12900(CtccAuthHelper helper) {
        return helper.sessionId;
    }

    /**
     * Returns the vendor key the constructor fixed, unless the inherited field is reassigned
     * elsewhere.
     */
    static String access$13000(CtccAuthHelper helper) {
        return helper.vendorKey;
    }

    /**
     * Returns the Context given to the constructor, which is stored there without a null check.
     */
    static Context access$13100(CtccAuthHelper helper) {
        return helper.context;
    }

    static String access$13200(CtccAuthHelper helper) {
        return helper.resultData;
    }

    static MonitorStruct access$13300(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$13400(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$13500(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$13600(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$13700(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static String access$13800(CtccAuthHelper helper) {
        return helper.resultData;
    }

    static MonitorStruct access$13900(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static String access$14000(CtccAuthHelper helper) {
        return helper.resultMessage;
    }

    static MonitorStruct access$14100(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$14200(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$14300(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$14400(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$14500(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$14600(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$14700(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$14800(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static int access$14900(CtccAuthHelper helper) {
        return helper.status;
    }

    /**
     * Returns the TokenResultListener passed to the constructor.
     */
    static TokenResultListener access$15000(CtccAuthHelper helper) {
        return helper.resultListener;
    }

    /**
     * Writes resultCode and returns the same value, so a caller can assign and use it in one
     * expression: for a code c, access$15100(h, c) yields c and leaves h.resultCode equal to c.
     */
    static String access$15100(CtccAuthHelper helper, String resultCode) {
        helper.resultCode = resultCode;
        return resultCode;
    }

    /**
     * Stores the given map by reference, so the extraParams readers further down hand back that
     * same object, and a null argument leaves them returning null.
     */
    static HashMap access$15200(CtccAuthHelper helper, HashMap extraParams) {
        helper.extraParams = extraParams;
        return extraParams;
    }

    /**
     * Forwards code, message and data unchanged to dispatchResult; access$20800, access$22000,
     * access$22300, access$22600, access$22900 and access$23100 do exactly the same.
     */
    static void access$15300(CtccAuthHelper helper, String code, String message, String data) {
        helper.dispatchResult(code, message, data);
    }

    static String access$15400(CtccAuthHelper helper) {
        return helper.vendorKey;
    }

    /**
     * Returns preLoginListener, an inherited field that the constructor does not set.
     */
    static PreLoginResultListener access$15500(CtccAuthHelper helper) {
        return helper.preLoginListener;
    }

    /**
     * The only accessor that reaches finishPreLogin; it passes no arguments.
     */
    static void access$15600(CtccAuthHelper helper) {
        helper.finishPreLogin();
    }

    static String access$15700(CtccAuthHelper helper) {
        return helper.resultCode;
    }

    static MonitorStruct access$15800(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$15900(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$16000(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$16100(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$16200(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static String access$16300(CtccAuthHelper helper) {
        return helper.resultCode;
    }

    static MonitorStruct access$16400(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$16500(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$16600(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$16700(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$16800(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$16900(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$17000(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$17100(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static String access$17200(CtccAuthHelper helper) {
        return helper.resultCode;
    }

    static MonitorStruct access$17300(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static String access$17400(CtccAuthHelper helper) {
        return helper.resultData;
    }

    static MonitorStruct access$17500(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$17600(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$17700(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$17800(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$17900(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static int access$18000(CtccAuthHelper helper) {
        return helper.status;
    }

    static MonitorStruct access$18100(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$18200(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$18300(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$18400(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$18500(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$18600(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static String access$18700(CtccAuthHelper helper) {
        return helper.resultMessage;
    }

    static MonitorStruct access$18800(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static String access$18900(CtccAuthHelper helper) {
        return helper.resultData;
    }

    static MonitorStruct access$19000(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$19100(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$19200(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static int access$19300(CtccAuthHelper helper) {
        return helper.status;
    }

    /**
     * Reads extraParams, which holds whatever the base class or access$15200 last stored.
     */
    static HashMap access$19400(CtccAuthHelper helper) {
        return helper.extraParams;
    }

    static String access$19500(CtccAuthHelper helper) {
        return helper.resultData;
    }

    static HashMap access$19600(CtccAuthHelper helper) {
        return helper.extraParams;
    }

    static HashMap access$19700(CtccAuthHelper helper) {
        return helper.extraParams;
    }

    static Context access$19800(CtccAuthHelper helper) {
        return helper.context;
    }

    static HashMap access$19900(CtccAuthHelper helper) {
        return helper.extraParams;
    }

    static Context access$20000(CtccAuthHelper helper) {
        return helper.context;
    }

    static HashMap access$20100(CtccAuthHelper helper) {
        return helper.extraParams;
    }

    static String access$20200(CtccAuthHelper helper) {
        return helper.resultMessage;
    }

    static HashMap access$20300(CtccAuthHelper helper) {
        return helper.extraParams;
    }

    static Context access$20400(CtccAuthHelper helper) {
        return helper.context;
    }

    static HashMap access$20500(CtccAuthHelper helper) {
        return helper.extraParams;
    }

    static int access$20600(CtccAuthHelper helper) {
        return helper.status;
    }

    /**
     * Forwards a single message to handleFailure; access$22800 is identical.
     */
    static void access$20700(CtccAuthHelper helper, String message) {
        helper.handleFailure(message);
    }

    static void access$20800(CtccAuthHelper helper, String code, String message, String data) {
        helper.dispatchResult(code, message, data);
    }

    static MonitorStruct access$20900(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$21000(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static int access$21100(CtccAuthHelper helper) {
        return helper.status;
    }

    static MonitorStruct access$21200(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static int access$21300(CtccAuthHelper helper) {
        return helper.status;
    }

    static String access$21400(CtccAuthHelper helper) {
        return helper.resultCode;
    }

    static String access$21500(CtccAuthHelper helper) {
        return helper.sessionId;
    }

    static String access$21600(CtccAuthHelper helper) {
        return helper.vendorKey;
    }

    static Context access$21700(CtccAuthHelper helper) {
        return helper.context;
    }

    static String access$21800(CtccAuthHelper helper) {
        return helper.resultCode;
    }

    /**
     * The only accessor that writes resultData; it returns the stored value, like the other
     * writers.
     */
    static String access$21900(CtccAuthHelper helper, String resultData) {
        helper.resultData = resultData;
        return resultData;
    }

    static void access$22000(CtccAuthHelper helper, String code, String message, String data) {
        helper.dispatchResult(code, message, data);
    }

    static MonitorStruct access$22100(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    /**
     * The only accessor that writes resultMessage.
     */
    static String access$22200(CtccAuthHelper helper, String resultMessage) {
        helper.resultMessage = resultMessage;
        return resultMessage;
    }

    static void access$22300(CtccAuthHelper helper, String code, String message, String data) {
        helper.dispatchResult(code, message, data);
    }

    static MonitorStruct access$22400(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    /**
     * A second resultCode writer with the same effect as access$15100.
     */
    static String access$22500(CtccAuthHelper helper, String resultCode) {
        helper.resultCode = resultCode;
        return resultCode;
    }

    static void access$22600(CtccAuthHelper helper, String code, String message, String data) {
        helper.dispatchResult(code, message, data);
    }

    static MonitorStruct access$22700(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static void access$22800(CtccAuthHelper helper, String message) {
        helper.handleFailure(message);
    }

    static void access$22900(CtccAuthHelper helper, String code, String message, String data) {
        helper.dispatchResult(code, message, data);
    }

    static MonitorStruct access$23000(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static void access$23100(CtccAuthHelper helper, String code, String message, String data) {
        helper.dispatchResult(code, message, data);
    }

    static MonitorStruct access$23200(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static String access$23300(CtccAuthHelper helper) {
        return helper.resultCode;
    }

    static MonitorStruct access$23400(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$23500(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$23600(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$23700(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$23800(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$23900(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$24000(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$24100(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static String access$24200(CtccAuthHelper helper) {
        return helper.resultCode;
    }

    static MonitorStruct access$24300(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static String access$24400(CtccAuthHelper helper) {
        return helper.resultData;
    }

    static MonitorStruct access$24500(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$24600(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$24700(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$24800(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    static MonitorStruct access$24900(CtccAuthHelper helper) {
        return helper.tokenMonitor;
    }

    static MonitorStruct access$25000(CtccAuthHelper helper) {
        return helper.preLoginMonitor;
    }

    /**
     * Private, so only this class's own code can create instances; the static native a below takes
     * the same five parameters and returns a CtccAuthHelper. No argument is validated.
     */
    private CtccAuthHelper(Context context, TokenResultListener listener, String appId, String appSecret, int timeoutMilliSecond) {
        this.context = context;
        this.resultListener = listener;
        this.appId = appId;
        this.appSecret = appSecret;
        // Stored as passed, with no range check, so zero or negative values are kept.
        this.timeoutMilliSecond = timeoutMilliSecond;
        // Fixed for this helper regardless of the arguments; access$13000, access$15400 and
        // access$21600 read the vendor key back.
        this.vendorKey = "ct_sjl";
        this.carrierType = "CTCC";
        // Called last so every field above is already set when the native a() runs; moving it
        // earlier would expose default nulls and zeros to anything it reads.
        a();
    }

    /**
     * Nulled in the static block; no Java statement here assigns any other value.
     */
    private static CtccAuthHelper instance;

    /**
     * Native methods bind by class, name and parameter types, so renaming, moving or changing the
     * signature of this or any other native method here makes its calls fail with
     * UnsatisfiedLinkError.
     */
    public native static CtccAuthHelper a(Context context, TokenResultListener listener, String appId, String appSecret, int timeoutMilliSecond);

    /**
     * Static native with no arguments and no result.
     */
    public native static void i();

    /**
     * Runs during construction, before the new object is returned to whoever created it.
     */
    @Override
    public native void a();

    /**
     * Typed as PreCodeListener, which AClosure implements with a native onResult; like sdkCallback
     * it is never assigned in the Java code here.
     */
    private PreCodeListener preCodeListener;


    /**
     * Protected, so it is reachable from this package and from subclasses; its boolean comes
     * entirely from native code.
     */
    protected native boolean j();

    /**
     * The a overloads are told apart only by parameter types, which the native binding also uses,
     * so adding or reordering parameters breaks the link.
     */
    @Override
    public native void a(String str);


    /**
     * The int timeout and the per-call listener go straight to native code with no Java-side
     * check.
     */
    @Override
    public native void a(String operatorType, int timeOut, PreLoginResultListener listener);



    /**
     * Native override with no parameters and no result.
     */
    @Override
    public native void c();


    /**
     * Takes its own Context and appKey per call, separate from the Context stored by the
     * constructor.
     */
    @Override
    public native void a(Context context, String appKey);



    /**
     * The boolean for the given operator type is produced by native code; a null operatorType is
     * not guarded in Java.
     */
    @Override
    public native boolean b(String operatorType);
}
