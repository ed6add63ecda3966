/*
 * A RunnableTask that holds only the MonitorSyncTask it was made for, and its single work method
 * is native.
 */
package com.mobile.auth.sync;

import com.mobile.auth.thread.RunnableTask;

class MonitorSyncTask$1 extends RunnableTask {
  final MonitorSyncTask syncTask;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  MonitorSyncTask$1(MonitorSyncTask syncTask) {
    this.syncTask = syncTask;
  }

  @Override
  public native void a();
}
