/*
 * A RecordStore fixed to monitor records over the monitor database.
 */
package com.mobile.auth.data;

import com.mobile.auth.model.MonitorRecord;
import com.mobile.auth.storage.MonitorDatabase;

public class MonitorStore extends RecordStore<MonitorRecord, MonitorDatabase> {
}
