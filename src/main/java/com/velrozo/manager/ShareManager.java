package com.velrozo.manager;

import com.umeng.socialize.PlatformConfig;

/**
 * Shares through Umeng share.
 */
public class ShareManager {
    private static int wxShareIcon;

    public static void initWxShare(String appId, String appSecret, int iconRes) {
        PlatformConfig.setWeixin(appId, appSecret);
        wxShareIcon = iconRes;
    }
}
