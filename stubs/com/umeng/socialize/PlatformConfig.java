package com.umeng.socialize;

/**
 * Stand-in for Umeng share's platform keys: it shares nothing, so it keeps none.
 */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
