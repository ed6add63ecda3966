/*
 * Formats money strings through BigDecimal, returning plain text without exponent and "0" when the
 * input cannot be parsed.
 */
package com.velrozo.util;

import java.math.BigDecimal;

public class BigDecimalMoneyUtils {

    /**
     * 去掉多余的0
     */
    public static String stripTrailingZeros(String money) {
        try {
            // For example "12.500" gives "12.5", and "100" stays "100" rather than the "1E+2" that
            // stripTrailingZeros alone would print.
            return new BigDecimal(money).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 保留一位小数
     */
    public static String formatOneDecimal(String money) {
        try {
            BigDecimal bigDecimal = new BigDecimal(money);
            // Half-up rounding: "2.35" gives "2.4", "2.34" gives "2.3", and "5" gives "5.0".
            BigDecimal value = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            return value.toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }
}
