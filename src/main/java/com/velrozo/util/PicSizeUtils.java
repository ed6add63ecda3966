package com.velrozo.util;

import android.text.TextUtils;

/**
 * Asks the image CDN for a list-sized picture instead of the full one.
 */
public class PicSizeUtils {
    private static final String LIST_SIZE = "_310x310.jpg";

    /**
     * A picture on the alicdn CDN gets the list size suffix (once); any other URL stays as it is.
     */
    public static String getPicSizeUrl(String url) {
        // Null becomes "". A URL that already ends in "_310x310.jpg" is not suffixed again, and
        // "…alicdn.com/a.jpg" becomes "…alicdn.com/a.jpg_310x310.jpg".
        if (TextUtils.isEmpty(url) || !url.contains("alicdn.com") || url.endsWith(LIST_SIZE)) {
            return url == null ? "" : url;
        }
        return url + LIST_SIZE;
    }
}
