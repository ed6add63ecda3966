package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng SDK's setup (analytics is not to be had here): it sends nothing.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String key, String channelName) {
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
