/*
 * Native record cache for LoggerRecord lists, handed to LogUploader by AuthManager; save returns a
 * boolean computed in native code.
 */
package com.mobile.auth.gatewayauth.sdktools.upload.pns;

import com.mobile.auth.model.LoggerRecord;
import com.mobile.auth.sync.RecordCache;

import java.util.List;

/**
 * 日志上传回调器
 */
public class LogUploadCallback implements RecordCache<LoggerRecord> {

    // JNI 共享库加载
    // 静态初始化时加载本地的so库文件
    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }



    @Override
    public native boolean save(List<LoggerRecord> records);

}
