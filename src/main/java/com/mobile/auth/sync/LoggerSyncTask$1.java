/*
 * A RunnableTask that captures a LoggerSyncTask together with a start time, an end time and a
 * strategy value, so that a piece of work can run later with those arguments; its a() is native.
 */
package com.mobile.auth.sync;

import com.mobile.auth.thread.RunnableTask;

class LoggerSyncTask$1 extends RunnableTask {
  final LoggerSyncTask syncTask;
  final long startTime;
  final long endTime;
  final int strategy;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  /**
   * All four fields are final and are set only here, so the task's arguments cannot change after
   * it has been built.
   */
  LoggerSyncTask$1(LoggerSyncTask syncTask, long startTime, long endTime, int strategy) {
    this.syncTask = syncTask;
    this.startTime = startTime;
    this.endTime = endTime;
    this.strategy = strategy;
  }

  @Override
  public native void a();
}
