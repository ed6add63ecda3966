package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/**
 * Stand-in for WeChat's open SDK: WeChat isn't on this machine, so no request can be sent and no
 * payment is made.
 */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return req -> false;
    }
}
