/*
 * Native record cache for MonitorRecord lists, handed to RuleUploader by AuthManager; save returns
 * a boolean computed in native code.
 */
package com.mobile.auth.gatewayauth.sdktools.upload.pns;

import com.mobile.auth.model.MonitorRecord;
import com.mobile.auth.sync.RecordCache;

import java.util.List;

public class RuleUploadCallback implements RecordCache<MonitorRecord> {

    // JNI 共享库加载
    // 静态初始化时加载本地的so库文件
    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    // 保存记录
    @Override
    public native boolean save(List<MonitorRecord> records);

}
