/*
 * Abstract Runnable whose run() is native and whose subclasses implement a().
 */
package com.mobile.auth.thread;

public abstract class RunnableTask implements Runnable {
  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  @Override
  public native void run();

  public abstract void a();
}
