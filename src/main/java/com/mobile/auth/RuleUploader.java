/*
 * Holds a context, the RecordCache that receives uploaded monitor records, and a mode; the
 * constructor and setMode only store them, and mode starts at 0.
 */
package com.mobile.auth;

import android.content.Context;

import com.mobile.auth.model.MonitorRecord;
import com.mobile.auth.sync.RecordCache;

/**
 * 规则上传器：上传的监控记录交给回调保存
 */
public class RuleUploader {

    private Context context;
    private RecordCache<MonitorRecord> callback;
    private int mode;

    public RuleUploader(Context context, RecordCache<MonitorRecord> callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
