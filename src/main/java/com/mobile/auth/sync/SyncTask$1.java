/*
 * A RunnableTask that keeps a reference to the SyncTask it was created with, and its work method
 * is native.
 */
package com.mobile.auth.sync;

import com.mobile.auth.thread.RunnableTask;

class SyncTask$1 extends RunnableTask {
  final SyncTask syncTask;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  SyncTask$1(SyncTask syncTask) {
    this.syncTask = syncTask;
  }

  @Override
  public native void a();
}
