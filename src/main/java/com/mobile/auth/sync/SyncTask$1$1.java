/*
 * A RunnableTask that is nested under a SyncTask$1 and keeps a reference to that parent; its a()
 * is native.
 */
package com.mobile.auth.sync;

import com.mobile.auth.thread.RunnableTask;

class SyncTask$1$1 extends RunnableTask {
  final SyncTask$1 parent;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  SyncTask$1$1(SyncTask$1 parent) {
    this.parent = parent;
  }

  @Override
  public native void a();
}
