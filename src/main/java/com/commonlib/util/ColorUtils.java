package com.commonlib.util;

import android.graphics.Color;

/**
 * Colour helpers.
 */
public class ColorUtils {

    /**
     * Parses "#RRGGBB" or "#AARRGGBB"; a value that is not a colour gives black.
     */
    public static int parseColor(String color) {
        // Catching RuntimeException covers both a value that is not a colour and null.
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }
}
