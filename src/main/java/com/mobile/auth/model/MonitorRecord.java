package com.mobile.auth.model;

public class MonitorRecord extends BaseRecord {
  private int urgency;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  public MonitorRecord(int level) {
    // Any value other than 1 or 2, for example 0 or 5, becomes 2.
    if (level != 1 && level != 2) {
      level = 2;
    }
    this.urgency = level;
  }

  /**
   * Leaves urgency at 0, outside the 1 to 2 range enforced above.
   */
  public MonitorRecord() {
  }

  public native int a();

  public native void a(int urgency);
}
