/*
 * Formats and parses times with a new SimpleDateFormat per call, in the default locale and time
 * zone, so no formatter is shared between threads. Most methods forward to a few cores: formatDate
 * for output, and parseMillis or parseDate for input. minutesBetween handles clock spans,
 * startOfDay handles the day checks that formatRelativeTime builds on, and yearStart gives the
 * picker bounds. An instance only carries a pattern for formatNow and formatMillis.
 */
package com.evvitix.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers: formatting of epoch milliseconds, parsing back, day comparisons and
 * the ranges of the date pickers.
 */
public class DateUtils {
    /** Pattern used by formatDate when the caller passes an empty one. */
    private static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm";
    /** Pattern used by formatTime when the caller passes an empty one: hour then minute. */
    private static final String DEFAULT_TIME_PATTERN = "HHmm";

    /** Pattern of the instance methods. */
    private final String pattern;

    /** Instance formatting with "yyyy-MM-dd HH:mm:ss", the form the server takes times in. */
    public DateUtils() {
        this("yyyy-MM-dd HH:mm:ss");
    }

    public DateUtils(String pattern) {
        this.pattern = pattern;
    }

    /** The current time in this instance's pattern. */
    public String formatNow() {
        return formatMillis(System.currentTimeMillis());
    }

    public String formatMillis(long time) {
        return formatDate(time, pattern);
    }

    /** Formats epoch milliseconds with the pattern; a null time gives "". */
    public static String formatDate(Long time, String pattern) {
        if (time == null) {
            return "";
        }
        if (pattern == null || pattern.isEmpty()) {
            pattern = DEFAULT_DATE_PATTERN;
        }
        // Uses the device's time zone; formatDateGmt is the variant that does not.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Player positions arrive as int milliseconds. */
    public static String formatDate(int time, String pattern) {
        return formatDate((long) time, pattern);
    }

    public static String format(long time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String formatTime(long time, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = DEFAULT_TIME_PATTERN;
        }
        // For example, 14:05 local time with no pattern gives "1405".
        return formatDate(time, pattern);
    }

    /** Formats in GMT, so a difference of milliseconds reads as a duration (3,723,000 ms = 01:02:03). */
    public static String formatDateGmt(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The day is not part of a time-of-day pattern, so with HH a duration of 25 hours shows
        // its hour as 01.
        return format.format(new Date(time));
    }

    /** 5 -> "05", 12 -> "12". */
    public static String padTwoDigits(long value) {
        // Negative values are not padded, so -5 gives "-5".
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    public static String padTwoDigits(int value) {
        return padTwoDigits((long) value);
    }

    /** A length in seconds as mm:ss (65 -> 01:05). */
    public static String formatDuration(long seconds) {
        // Minutes are not capped, so 3600 gives "60:00" and 6000 gives "100:00".
        return padTwoDigits(seconds / 60) + ":" + padTwoDigits(seconds % 60);
    }

    public static String formatSeconds(long seconds) {
        return formatDuration(seconds);
    }

    /** A game clock in seconds as mm:ss. */
    public static String formatClock(int seconds) {
        return formatDuration(seconds);
    }

    /** Parses text written with the pattern back to epoch milliseconds; 0 when it does not parse. */
    public static long parseMillis(String text, String pattern) {
        try {
            // parse stops at the first character that does not fit, so trailing text is ignored. A
            // null text or pattern throws NullPointerException, which counts as a failure. A
            // result of 0 cannot be told apart from a text that parses to the epoch itself.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    /** The date that the text, written with the pattern, stands for; null when it does not parse. */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static long parseMillisFromFormat(String text, String pattern) {
        return parseMillis(text, pattern);
    }

    /** Minutes from start to end on a 24-hour clock; an end before the start lies on the next day. */
    public static long minutesBetween(int startHour, int startMinute, int endHour, int endMinute) {
        // For example, 22:30 to 06:15 gives 375 - 1350 = -975, plus 1440 = 465 minutes. Equal
        // times give 0, not a full day.
        long minutes = (endHour * 60L + endMinute) - (startHour * 60L + startMinute);
        if (minutes < 0) {
            minutes += 24 * 60;
        }
        return minutes;
    }

    public static long getDuration(int startHour, int startMinute, int endHour, int endMinute) {
        return minutesBetween(startHour, startMinute, endHour, endMinute);
    }

    public static void clearTimeOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Midnight at the start of the time's day, in the default time zone.
     */
    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        clearTimeOfDay(calendar);
        return calendar.getTimeInMillis();
    }

    /** True when the time falls on today. */
    public static boolean isSameDay(long time) {
        return startOfDay(time) == startOfDay(System.currentTimeMillis());
    }

    /** True when the time falls on the day before today. */
    public static boolean isYesterday(long time) {
        Calendar yesterday = Calendar.getInstance();
        // The time is cleared before going back one day, and Calendar handles month and year
        // borders and days of unusual length.
        clearTimeOfDay(yesterday);
        yesterday.add(Calendar.DATE, -1);
        return startOfDay(time) == yesterday.getTimeInMillis();
    }

    /**
     * "Just now", "n minutes ago", "n hours ago", "yesterday HH:mm" for recent times, else the date.
     * formats: [0] just now, [1] minutes ago (%d), [2] hours ago (%d), [3] yesterday (%s = HH:mm),
     * [4] pattern of an older date.
     */
    public static String formatRelativeTime(long time, String[] formats) {
        long diff = System.currentTimeMillis() - time;
        // A future time gives a negative diff, which skips the first three cases. It is not
        // yesterday either, so it falls through to the date pattern.
        if (diff >= 0 && diff < 60 * 1000L) {
            return formats[0];
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return String.format(formats[1], diff / (60 * 1000L));
        }
        // Reached only after the first hour; for example, 90 minutes ago gives 1 in formats[2]. A
        // time a few hours ago but before midnight fails isSameDay and is handled by the yesterday
        // case.
        if (diff >= 0 && isSameDay(time)) {
            return String.format(formats[2], diff / (60 * 60 * 1000L));
        }
        if (isYesterday(time)) {
            return String.format(formats[3], formatDate(time, "HH:mm"));
        }
        return formatDate(time, formats[4]);
    }

    private static long yearStart(int offset) {
        Calendar calendar = Calendar.getInstance();
        // The year is moved first; then the date is set to the first day of January and the time
        // is cleared.
        calendar.add(Calendar.YEAR, offset);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        clearTimeOfDay(calendar);
        return calendar.getTimeInMillis();
    }

    private static long yearEnd(int offset) {
        // Subtracting a whole minute rather than a millisecond keeps the end on a minute boundary,
        // which suits DEFAULT_DATE_PATTERN since it has no seconds.
        return yearStart(offset + 1) - 60 * 1000L;
    }

    /** Start of this year, as the first time a picker offers. */
    public static long currentYearStart() {
        return yearStart(0);
    }

    /** Start (1 January 00:00) of the year `years` years back. */
    public static long yearStartOffset(int years) {
        return yearStart(-years);
    }

    /** Last minute (31 December 23:59) of the year `years` years ahead. */
    public static long yearEndOffset(int years) {
        return yearEnd(years);
    }

    /** yearStartOffset as "yyyy-MM-dd HH:mm" text. */
    public static String getStartDate(int years) {
        // For example, getStartDate(2) gives the start of the year two years before the current
        // one.
        return formatDate(yearStartOffset(years), DEFAULT_DATE_PATTERN);
    }

    /** yearEndOffset as "yyyy-MM-dd HH:mm" text. */
    public static String getEndDate(int years) {
        return formatDate(yearEndOffset(years), DEFAULT_DATE_PATTERN);
    }
}
