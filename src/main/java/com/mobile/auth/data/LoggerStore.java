/*
 * A RecordStore fixed to logger records over the logger database.
 */
package com.mobile.auth.data;

import com.mobile.auth.model.LoggerRecord;
import com.mobile.auth.storage.LoggerDatabase;

public class LoggerStore extends RecordStore<LoggerRecord, LoggerDatabase> {
}
