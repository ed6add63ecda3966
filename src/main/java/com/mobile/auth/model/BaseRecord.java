/*
 * Base state for a locally stored record that is reported later: a table key, a creation time,
 * content, a level, an upload flag and an upload counter, all of which are read and written only
 * through native methods.
 */
package com.mobile.auth.model;

public class BaseRecord {
  private long id; //在表中自动生成的主键
  /**
   * This is set in milliseconds since the epoch when the object is constructed, not when it is
   * saved.
   */
  private long timestamp = System.currentTimeMillis(); //产生记录的时间
  private String content; //要上报的内容
  /**
   * This starts at 2 unless it is changed later.
   */
  private int level = 2;
  /**
   * This starts at 0 for a new record.
   */
  private int uploadFlag = 0;
  private int uploadCount = 0; //上报次数

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  public native long b();

  public native void a(long id);

  public native long c();

  public native void b(long timestamp);

  public native String f();

  public native void a(String content);

  public native int d();

  public native void b(int level);

  public native int e();

  public native void c(int uploadFlag);

  public native int g();

  public native void d(int uploadCount);
}
