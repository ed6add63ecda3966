/*
 * Picks a probe from the running API level when it is constructed and exposes a native result
 * string, which AuthCore stores as its static device info.
 */
package com.mobile.auth.gatewayauth.env;

import android.content.Context;
import android.os.Build;

public class ProbeSelector {

    // 应用上下文
    private Context context;

    // 探测器实例，根据系统版本选择不同的实现
    private DeviceProbe probe;

    // JNI 共享库加载
    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    /**
     * 构造函数，初始化探测选择器 -> 保存应用上下文
     */
    public ProbeSelector(Context context) {
        this.context = context;
            // 如果系统版本为29或更高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                probe = new Android10Probe(context);
            } else {
                // 创建普通设备探针实例
                probe = new DeviceProbe(context);
            }

    }


    private native String resolveSimType(Context context);

    public native String getProbeResult();
}
