/*
 * Declares four calls: one takes an AuthConfig, one a boolean, and two take nothing.
 */
package com.mobile.auth.settings;

import com.mobile.auth.model.AuthConfig;

public interface ConfigController {

  void a(AuthConfig config);

  void a();

  void b();

  void a(boolean enabled);
}
