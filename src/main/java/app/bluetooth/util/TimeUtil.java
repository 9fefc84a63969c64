/*
 * Provides small helpers for showing device times as text and for checking a timestamp against the
 * phone's date.
 */
package app.bluetooth.util;

import java.util.Calendar;

/**
 * Time formatting of device data.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** 7 becomes "07", 12 stays "12". */
    public static String twoDigits(int value) {
        // Negative values are not padded: -5 stays "-5".
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /** "HH:mm". */
    public static String formatTime(int hour, int minute) {
        return twoDigits(hour) + ":" + twoDigits(minute);
    }

    /** Whether the millisecond time falls on the phone's current day. */
    public static boolean isToday(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        // Year and day of year are compared in the default time zone, so a time near midnight
        // depends on the phone's zone.
        return now.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }
}
