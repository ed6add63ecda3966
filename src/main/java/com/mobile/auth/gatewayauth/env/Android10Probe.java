/*
 * Probe that ProbeSelector picks on API 29 and above. It overrides property reading and permission
 * checking with its own native code and runs a native setUp during construction.
 */
package com.mobile.auth.gatewayauth.env;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

/**
 * Android 10+设备探针
 */
@TargetApi(Build.VERSION_CODES.Q)
public class Android10Probe extends DeviceProbe{

    // 初始化标记
    private boolean initialized = false;

    // JNI 共享库加载
    // 静态初始化时加载本地的so库文件
	static {
		System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
	}

    /**
     * 构造函数，接收应用上下文并调用父类构造函数，随后执行初始化
     */
    public Android10Probe(Context context) {
        super(context);
        // Runs only after super(context) has returned, so the parent's context is already stored
        // when the native set-up begins.
        setUp();
    }


    private native void setUp();
    
    @Override
    public native String readProperty(String key);

    @Override
    public native boolean checkPermission(String account, String permission, boolean needBase64Encoding);
    
}
