/*
 * Declares a core object whose behaviour lives almost entirely in a native library, loaded when
 * the class is first initialised. It builds log strings in request, response and result variants,
 * gives access to headers, scheme, operator, token and session, and has start, stop, reset and
 * clear calls. The only Java logic is in the Context constructor, which stores the context and
 * runs a ProbeSelector to fill the static deviceInfo string, so a probe runs on every such
 * construction. If loading the library fails, it throws UnsatisfiedLinkError and no native method
 * here can be reached.
 */
package com.mobile.auth.gatewayauth.core;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.mobile.auth.gatewayauth.env.ProbeSelector;
import com.mobile.auth.gatewayauth.sdktools.upload.pns.model.UploadLogDTO;
import com.mobile.auth.model.LoggerRecord;

import java.util.Map;
import java.util.UUID;

public class AuthCore {
    private String scheme;
    private String operator;
    /**
     * Public and static, written only by the Context constructor from
     * ProbeSelector.getProbeResult(); it stays null until the first such construction.
     */
    public static String deviceInfo;
    private final String appKey = "YOUR_APP_KEY";
    /**
     * Volatile, so a write to it on one thread is seen by others without locking.
     */
    private volatile static AuthCore instance;
    /**
     * Field initialisers run for every instance before the constructor body, so each object starts
     * with its own random 36-character UUID string.
     */
    private String sessionId = UUID.randomUUID().toString();
    private String token;
    private Context context;

    // JNI 共享库加载
    static {
        // Runs once before any native method of this class can bind; the other classes here load
        // the same library, and repeat calls with the same name are ignored.
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    // 私有构造函数，防止外部直接实例化
    private AuthCore() {}

        /**
         * The context is stored before the probe is built because ProbeSelector receives
         * this.context; a null context is passed on unchanged.
         */
        public AuthCore(Context context) {
            this.context = context;

            // 调用探针选择器，获取设备信息，并存储起来
            // ProbeSelector会根据Android版本选择合适的探针
            // deviceInfo is static, so each new instance overwrites the value that every other
            // instance sees.
            deviceInfo = new ProbeSelector(this.context).getProbeResult();
        }

    public static native AuthCore getInstance();

    /**
     * The only private overload, and the only one that takes a JSONObject; the public overloads
     * take their fields as separate arguments.
     */
    private native String createLog(JSONObject content, String action, String code, String extra);

    // 初始化方法，由外部调用传入Context
    public static native void init(Context context);

    public native UploadLogDTO toUploadLog(LoggerRecord record);

    public native String convert(String value);

    /**
     * The public createLog overloads differ in which fields they take, with start, end and cost
     * times as long values; each returns a String built natively.
     */
    public native String createLog(String action, String code, long startTime, long endTime, long costTime,
            String message, String extra);

    public native String createLog(String action, String code, String vendor, long startTime, long endTime,
            long costTime, String message, String extra);

    public native String createLog(String action, String code, boolean success, String vendor, long startTime,
            long endTime, long costTime, String message, String requestId, String carrier, String network,
            String session, String traceId, String extra, String info);

    /**
     * Same as the overload above, plus a trailing data argument.
     */
    public native String createLog(String action, String code, boolean success, String vendor, long startTime,
            long endTime, long costTime, String message, String requestId, String carrier, String network,
            String session, String traceId, String extra, String info, String data);

    public native String createLog(String action, String code, boolean success, String vendor, boolean wifiEnabled,
            boolean mobileEnabled, boolean simReady, boolean permitted, long startTime, long endTime, long costTime,
            String message, String extra);

    /**
     * Here success comes before code, unlike every other overload, so a call whose second argument
     * is a boolean selects this one.
     */
    public native String createLog(String action, boolean success, String code, long startTime, long endTime,
            String message);

    public native Map<String, Object> collectInfo(Context context, String name);

    public native String getSessionId();

    /**
     * The request, response and result log builders reuse the argument shapes of the createLog
     * overloads: a short form with extra, and a long form ending in info and data.
     */
    public native String createRequestLog(String action, String code, long startTime, long endTime, long costTime,
            String message, String extra);

    public native String createRequestLog(String action, String code, boolean success, String vendor,
            long startTime, long endTime, long costTime, String message, String requestId, String carrier,
            String network, String session, String traceId, String extra, String info, String data);

    public native String getVersion();

    public native String createResponseLog(String action, String code, long startTime, long endTime, long costTime,
            String message, String extra);

    public native String createResponseLog(String action, String code, boolean success, String vendor,
            long startTime, long endTime, long costTime, String message, String requestId, String carrier,
            String network, String session, String traceId, String extra, String info, String data);

    public native String createResultLog(String action, String code, boolean success, String vendor,
            long startTime, long endTime, long costTime, String message, String requestId, String carrier,
            String network, String session, String traceId, String extra, String info, String data);

    public native Map<String, String> getHeaders();

    /**
     * Both accessors are synchronized on this instance, so on one object getScheme and getOperator
     * never run at the same time.
     */
    public synchronized native String getScheme();

    public synchronized native String getOperator();

    public native String getToken();

    public native void reset();

    public native void clear();

    public native void start();

    public native void stop();

}
