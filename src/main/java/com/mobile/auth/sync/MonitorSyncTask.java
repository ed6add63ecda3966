/*
 * Specializes SyncTask for MonitorRecord, keeping the typed MonitorStore, a volatile int state
 * that starts at 1, and an IntervalTimer field. The constructor passes its arguments to the base
 * and sets only the store, and every other method is native.
 */
package com.mobile.auth.sync;

import android.content.Context;

import com.mobile.auth.data.MonitorStore;
import com.mobile.auth.model.MonitorRecord;
import com.mobile.auth.thread.IntervalTimer;
import com.mobile.auth.thread.SingleThreadExecutor;

import java.util.List;

public class MonitorSyncTask extends SyncTask<MonitorRecord> {
  private MonitorStore store;
  /**
   * The volatile keyword makes a write from one thread visible to reads on other threads without
   * locking.
   */
  private volatile int state = 1;
  /**
   * The timer is not set in the constructor, so it stays null until some method assigns it.
   */
  private IntervalTimer timer;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  public MonitorSyncTask(Context ctx, MonitorStore store, RecordCache<MonitorRecord> cache,
      SingleThreadExecutor executor) {
    super(ctx, cache, store, executor);
    // This is the same store object that the base holds as a generic RecordStore.
    this.store = store;
  }

  private native void g();

  public native void a();

  public native void b();

  public native void a(int state);

  @Override
  protected native void a(List<MonitorRecord> records);

  public native void c();

}
