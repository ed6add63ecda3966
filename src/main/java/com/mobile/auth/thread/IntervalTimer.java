/*
 * Holds a Runnable and a delay that defaults to 500 ms, and for a non-null task it starts a
 * dedicated HandlerThread with a Handler on that thread's looper, then queues message 1 to it. The
 * handler's handleMessage and the public methods are native.
 */
package com.mobile.auth.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

public class IntervalTimer {

  /**
   * The counter is shared across every instance, so thread names run TimeThread0, TimeThread1 and
   * onward in creation order.
   */
  private static AtomicInteger counter = new AtomicInteger();
  private HandlerThread thread;
  private Handler handler;
  private Runnable task;
  /**
   * This is only replaced by a positive delay.
   */
  private long delayMillis = 500;
  private volatile boolean running;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  public IntervalTimer(long delay, Runnable task) {
    // A delay of zero or less keeps the 500 ms default, so IntervalTimer(-1, task) uses 500.
    if (delay > 0) {
      this.delayMillis = delay;
    }
    // With a null task the constructor returns before making a thread, which leaves thread and
    // handler null and running false.
    if (task == null) {
      return;
    }
    this.task = task;
    thread = new HandlerThread("TimeThread" + counter.getAndAdd(1));
    thread.start();
    // This flag is set before the handler exists and before the first message is sent.
    running = true;
    handler = new Handler(thread.getLooper()) {
      @Override
      public native void handleMessage(Message msg);
    };
    // Message 1 is queued right away with no delay, so the handler sees it as soon as the new
    // looper processes its queue.
    handler.obtainMessage(1).sendToTarget();

  }

  public native void b();

  public native void c();

  public native void d();

  public native boolean a();

}
