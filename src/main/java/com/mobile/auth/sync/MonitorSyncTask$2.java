/*
 * A RunnableTask that is built around a single MonitorSyncTask reference, and its work method a()
 * is native.
 */
package com.mobile.auth.sync;

import com.mobile.auth.thread.RunnableTask;

class MonitorSyncTask$2 extends RunnableTask {
  final MonitorSyncTask syncTask;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  MonitorSyncTask$2(MonitorSyncTask syncTask) {
    this.syncTask = syncTask;
  }

  @Override
  public native void a();
}
