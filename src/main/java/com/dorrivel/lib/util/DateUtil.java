package com.dorrivel.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers. Server times come as unix seconds in a string, or as date text.
 */
public class DateUtil {

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    /** Unix seconds in a string to millis; 0 when it is not a number. */
    public static long toMillis(String seconds) {
        try {
            return Long.parseLong(seconds.trim()) * 1000L;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Unix seconds in a string, formatted; the text itself when it is not a number. */
    public static String format(String seconds, SimpleDateFormat format) {
        try {
            return format.format(new Date(Long.parseLong(seconds.trim()) * 1000L));
        } catch (Exception e) {
            return seconds;
        }
    }

    public static String formatMillis(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    public static String formatDate(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /** The current time in the given format. */
    public static String formatDate(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /** Date text read with one format and written with another; the text itself if it does not parse. */
    public static String formatDate(String date, SimpleDateFormat from, SimpleDateFormat to) {
        try {
            return to.format(from.parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    public static String convertDate(String date, SimpleDateFormat from, SimpleDateFormat to) {
        return formatDate(date, from, to);
    }

    public static String today(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /** Date text to millis; 0 if it does not parse. */
    public static long parseMillis(String date, SimpleDateFormat format) {
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" text to millis; 0 if it does not parse. */
    public static long parseMillis(String date) {
        return parseMillis(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    /** Unix seconds in a string as 刚刚 / N分钟前 / N小时前 within a day, else yyyy-MM-dd; the text itself when it is not a number. */
    public static String toDisplayTime(String seconds) {
        long millis = toMillis(seconds);
        if (millis == 0) return seconds;
        long minutes = (currentMillis() - millis) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        return formatMillis(millis, new SimpleDateFormat("yyyy-MM-dd"));
    }

    /** Millis left as "d天HH:mm:ss"; a past time shows as zero. */
    public static String formatCountdown(Long millis) {
        long s = Math.max(0, millis / 1000);
        return String.format("%d天%02d:%02d:%02d", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60);
    }
}
