/*
 * Adds an urgency value to the base record, and the one-argument constructor limits that value to
 * 1 or 2.
 */
package com.mobile.auth.model;

public class MonitorRecord extends BaseRecord {
  private int urgency;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  public MonitorRecord(int urgency) {
    // Any other value falls back to 2, so 5 or 0 both become 2.
    if (urgency != 1 && urgency != 2) {
      urgency = 2;
    }
    this.urgency = urgency;
  }

  /**
   * The no-argument form leaves urgency at the int default of 0.
   */
  public MonitorRecord() {
  }

  public native int a();

  public native void a(int urgency);
}
