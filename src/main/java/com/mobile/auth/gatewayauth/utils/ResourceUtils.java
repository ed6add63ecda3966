/*
 * Resolves an app resource id from its name and type, looked up in the app's own package.
 */
package com.mobile.auth.gatewayauth.utils;

import android.content.Context;

public class ResourceUtils {

    /**
     * 按名称和类型查找应用的资源id，找不到时为0
     */
    public static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
