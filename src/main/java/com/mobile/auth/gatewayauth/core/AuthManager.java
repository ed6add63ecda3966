/*
 * Manager whose methods are native apart from the Context constructor. That constructor wires a
 * LogUploader and a RuleUploader, each with its own save callback, and then sets the rule
 * uploader's mode. Logging and join take varargs, so they accept zero or more strings.
 */
package com.mobile.auth.gatewayauth.core;

import android.content.Context;

import com.mobile.auth.LogUploader;
import com.mobile.auth.RuleUploader;
import com.mobile.auth.gatewayauth.model.ConfigRule;
import com.mobile.auth.gatewayauth.model.UploadRB;
import com.mobile.auth.gatewayauth.sdktools.upload.pns.LogUploadCallback;
import com.mobile.auth.gatewayauth.sdktools.upload.pns.RuleUploadCallback;

public class AuthManager {

    // 单例实例
    private static volatile AuthManager instance;
    private boolean enabled = false;

    private Context context;          // 上下文
    private RuleUploader ruleUploader; // 规则上传器
    private LogUploader logUploader;   // 日志上传器

    // JNI 共享库加载
    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    // 私有构造函数，防止外部直接实例化
    private AuthManager() {}

    public AuthManager(Context context) {
        this.context = context;
        // Each uploader gets a new callback object, so managers built from separate contexts never
        // share callbacks.
        this.logUploader = new LogUploader(context, new LogUploadCallback());
        this.ruleUploader = new RuleUploader(context, new RuleUploadCallback());
        
        // Only the rule uploader has its mode set here; the log uploader stays as its constructor
        // left it.
        this.ruleUploader.setMode(1);
    }

    public static native AuthManager getInstance();

    public static native void init(Context context);

    /**
     * With varargs, a call with no arguments passes an empty array, not null; the log methods
     * below take strings the same way.
     */
    private native String join(String... values);

    public native void recordTiming(long startTime, long endTime, int code);

    public native void setConfigRule(ConfigRule rule);

    public native void setUploadRB(UploadRB uploadRB);

    public native void record(String content, int type);

    public native void setEnabled(boolean enabled);

    public native void logInfo(String... messages);

    public native void start();

    public native void setUploadEnabled(boolean enabled);

    public native void logWarn(String... messages);

    public native void stop();

    public native void logError(String... messages);

    public native void flush();

    public native void clear();

}
