/*
 * Executor that builds a ThreadPoolExecutor with one core thread, one maximum thread, a 60-second
 * keep-alive and an unbounded LinkedBlockingQueue, so the pool never grows past one thread and
 * extra tasks wait in the queue. Thread creation, execute and a private check are native.
 */
package com.mobile.auth.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SingleThreadExecutor implements Executor {

  private ExecutorService executor;
  /**
   * This is not assigned in the constructor.
   */
  private Thread workerThread;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  public SingleThreadExecutor(final String name) {
    // The keep-alive applies only to threads above the core size, so when core and maximum are
    // both 1 it has no effect unless core timeout is enabled, and because the queue is unbounded a
    // second thread is never created.
    this.executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
      @Override
      public native Thread newThread(final Runnable r);
    });
  }

  @Override
  public native void execute(Runnable command);

  private native boolean a();
}
