/*
 * Holds a context and the RecordCache that receives uploaded log records; the constructor only
 * stores both.
 */
package com.mobile.auth;

import android.content.Context;

import com.mobile.auth.model.LoggerRecord;
import com.mobile.auth.sync.RecordCache;

/**
 * 日志上传器：上传的日志记录交给回调保存
 */
public class LogUploader {

    private Context context;
    private RecordCache<LoggerRecord> callback;

    public LogUploader(Context context, RecordCache<LoggerRecord> callback) {
        this.context = context;
        this.callback = callback;
    }
}
