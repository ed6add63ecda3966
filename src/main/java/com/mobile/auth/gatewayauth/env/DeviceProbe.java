/*
 * Base probe that ProbeSelector uses below API 29; it keeps the context and exposes native
 * property and permission checks, which Android10Probe overrides.
 */
package com.mobile.auth.gatewayauth.env;

import android.content.Context;

public class DeviceProbe {

    // 设备探测功能的应用上下文
    private Context context;

    // JNI 共享库加载
    // 静态初始化时加载本地的so库文件
	static {
		System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
	}
    //构造函数，保存上下文
    public DeviceProbe(Context context) {
        this.context = context;
    }


    private native boolean isSupported();

    public native String readProperty(String key);

    public native boolean checkPermission(String account, String permission, boolean needBase64Encoding);

}
