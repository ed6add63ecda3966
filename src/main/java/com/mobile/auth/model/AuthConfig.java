/*
 * Holds a serializable configuration of an enabled flag and two integers, level and mode, that is
 * built through the nested Builder, whose fields the private constructor copies one by one. Each
 * public method is native, and both classes load the shared library in a static block, so that
 * library must be present before either class is first used.
 */
package com.mobile.auth.model;

import java.io.Serializable;

/**
 * 配置信息
 **/
public class AuthConfig implements Serializable {
  private boolean enabled;
  private int level;
  private int mode;

  static {
    // This runs once when the class initializes; if the library cannot be found, class loading
    // fails with an UnsatisfiedLinkError.
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  public AuthConfig() {
  }

  /**
   * The instance is reachable only from a Builder, and its values are copied rather than linked,
   * so later builder changes do not affect it.
   */
  private AuthConfig(Builder builder) {
    enabled = builder.enabled;
    level = builder.level;
    mode = builder.mode;
  }

  public static native Builder a();

  public native boolean b();

  public native int c();

  public native int d();

  public static final class Builder {
    private boolean enabled;
    private int level;
    private int mode;

    static {
      System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    /**
     * The private constructor means outside code cannot create a Builder with new.
     */
    private Builder() {
    }

    public final native Builder a(int val);

    public final native Builder a(boolean val);

    public final native Builder b(int val);

    public final native AuthConfig a();
  }
}
