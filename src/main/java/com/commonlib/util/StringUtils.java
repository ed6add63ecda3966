package com.commonlib.util;

import java.math.BigDecimal;

/**
 * String helpers for showing server values.
 */
public class StringUtils {

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * A count as shown on lists: up to 9999 as it is, above that in 万 with one decimal
     * ("12345" gives "1.2万"); a value that is not a number is shown as it is.
     */
    public static String formatNumber(String count) {
        try {
            BigDecimal value = new BigDecimal(count);
            if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
                return value.stripTrailingZeros().toPlainString();
            }
            return value.divide(BigDecimal.valueOf(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "万";
        } catch (RuntimeException e) {
            return nullToEmpty(count);
        }
    }

    /** value as a number; defaultValue when it is none. */
    public static float parseFloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
