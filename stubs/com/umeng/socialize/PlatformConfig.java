package com.umeng.socialize;

/**
 * Stand-in for Umeng share's platform keys: it keeps them and shares nothing.
 */
public class PlatformConfig {
    private static String weixinAppId;
    private static String qqZoneAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        qqZoneAppId = appId;
    }
}
