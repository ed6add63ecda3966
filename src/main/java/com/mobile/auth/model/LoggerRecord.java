/*
 * Extends the base record with a priority that starts at 2 and has native methods.
 */
package com.mobile.auth.model;

public class LoggerRecord extends BaseRecord {
  private int priority = 2;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  public native int a();

  public native void a(int priority);
}
