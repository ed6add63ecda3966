package com.commonlib.util;

import android.content.Context;

/**
 * Texts shared by several pages.
 */
public class CommonUtils {

    /**
     * A time-limited buy round's state: 0 ended, 1 on now, 2 not started.
     */
    public static String getDdqStatusText(int status) {
        switch (status) {
            case 0:
                return "已开抢";
            case 1:
                return "抢购中";
            case 2:
                return "即将开始";
            // Any other state shows no text rather than failing.
            default:
                return "";
        }
    }

    /** An image address without its scheme ("//host/pic.jpg") gets https; any other stays as it is. */
    public static String toImageUrl(String url) {
        return url != null && url.startsWith("//") ? "https:" + url : url;
    }
}
