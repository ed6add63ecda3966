package com;

import java.math.BigDecimal;

/**
 * App-wide constants and flags.
 */
public class AppConstants {
    /** Whether the signed-in user runs a live shop, as the server last said. */
    public static boolean isShop;
    /** Set once a pay page has been opened for an order. */
    public static boolean payPageOpened;

    /**
     * The fan price (the buyer's earning) shows only when it is a number above zero.
     */
    public static boolean showFanPrice(String fanPrice) {
        // A null fanPrice throws NullPointerException and a non-number throws
        // NumberFormatException. Both are RuntimeExceptions, so either one hides the price.
        try {
            // Zero in any form, such as "0.00", has signum 0 and hides the price, as does "-1".
            return new BigDecimal(fanPrice).signum() > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static class TencentAd {
        public static final String SEARCH_RESULT_AD_ID = "YOUR_TENCENT_SEARCH_RESULT_AD_ID";
        public static boolean listAdNeedRefresh;
        public static boolean gridAdNeedRefresh;
    }
}
