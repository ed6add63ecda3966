/*
 * Implements the config controller by holding the SyncTask it is constructed with, and all of its
 * interface methods are native.
 */
package com.mobile.auth.settings;

import com.mobile.auth.model.AuthConfig;
import com.mobile.auth.sync.SyncTask;

public class ConfigControllerImpl implements ConfigController {
  private SyncTask syncTask;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  public ConfigControllerImpl(SyncTask syncTask) {
    // The task is stored as given, without a null check.
    this.syncTask = syncTask;
  }

  @Override
  public native void a(AuthConfig config);

  @Override
  public native void a();


  @Override
  public native void b();

  @Override
  public native void a(boolean enabled);
}
