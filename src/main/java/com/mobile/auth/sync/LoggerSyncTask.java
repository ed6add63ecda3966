/*
 * Specializes SyncTask for LoggerRecord by passing the context, cache, LoggerStore and executor to
 * the base, and it also keeps the store in its own typed field. Both of its methods are native,
 * one of which overrides the base batch method.
 */
package com.mobile.auth.sync;

import android.content.Context;

import com.mobile.auth.data.LoggerStore;
import com.mobile.auth.model.LoggerRecord;
import com.mobile.auth.thread.SingleThreadExecutor;

import java.util.List;

public class LoggerSyncTask extends SyncTask<LoggerRecord> {
  private LoggerStore store;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  public LoggerSyncTask(Context ctx, LoggerStore store, RecordCache<LoggerRecord> cache,
      SingleThreadExecutor executor) {
    // The store goes to the base class as a generic RecordStore.
    super(ctx, cache, store, executor);
    // The same object is kept here as a LoggerStore so its specific type is available without a
    // cast.
    this.store = store;
  }

  public native void a(final long startTime, final long endTime, final int strategy);

  @Override
  protected native void a(List<LoggerRecord> records);
}
