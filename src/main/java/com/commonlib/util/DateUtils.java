package com.commonlib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss" or seconds since the epoch) and as the
 * pages show them.
 */
public class DateUtils {
    /**
     * The server's full time shape: every text the hour helpers read must match it.
     */
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private static Date parse(String time, String pattern) {
        try {
            // A new formatter on each call, because SimpleDateFormat is not thread-safe. Null or
            // unreadable text gives null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    private static String format(String time, String pattern) {
        // The input is always read as FULL, so any other shape gives an empty text.
        Date date = parse(time, FULL);
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * "2026-12-12 10:00:00" gives "10:00".
     */
    public static String getHourMinute(String time) {
        return format(time, "HH:mm");
    }

    /**
     * "2026-12-12 10:00:00" gives "10".
     */
    public static String formatHour(String time) {
        return format(time, "H");
    }

    /**
     * Seconds since the epoch as "yyyy-MM-dd"; a value that is not a number is shown as it is.
     */
    public static String formatDate(String seconds) {
        try {
            // Seconds times 1000 to milliseconds: "1700000000" becomes 1700000000000. The date is
            // shown in the device's time zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
        } catch (RuntimeException e) {
            return StringUtils.nullToEmpty(seconds);
        }
    }

    /**
     * Milliseconds from now until the given time (negative once it has passed); 0 when the time
     * can't be read.
     */
    public static long getTimeDiff(String time, String pattern) {
        Date date = parse(time, pattern);
        // An unreadable time gives 0, the same value as a time reached just now.
        return date == null ? 0 : date.getTime() - System.currentTimeMillis();
    }

    /**
     * Seconds since the epoch as "yyyy-MM-dd HH:mm:ss"; empty for an empty value or 0 (no such
     * time yet); a value that is not a number is shown as it is.
     */
    public static String formatTime(String seconds) {
        try {
            long value = Long.parseLong(seconds);
            // Negative values also give empty text.
            return value <= 0 ? "" : new SimpleDateFormat(FULL, Locale.CHINA).format(new Date(value * 1000));
        } catch (RuntimeException e) {
            return StringUtils.nullToEmpty(seconds);
        }
    }
}
