/*
 * Plain JUnit tests, run without the Robolectric runner, for DateUtils. They cover round trips
 * between millis and pattern text, what unparsable or null input returns, duration and clock-time
 * formatting, day comparisons, and the year bounds used by date pickers. Tests that read the clock
 * more than once first wait out the turn of the day through HealthPages.clearOfTurn, so every read
 * falls on the same date.
 */
package com.evvitix.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvitix.android.ui.health.HealthPages;

import org.junit.Test;

import java.util.Calendar;

/** Parsing and formatting rules of DateUtils that the schedule, sleep and album screens rest on. */
public class DateUtilsTest {

    @Test
    public void textWrittenWithAPatternParsesBackToTheSameMinute() {
        Calendar c = Calendar.getInstance();
        // Calendar.set keeps the current milliseconds, so they are zeroed to land exactly on a
        // minute the pattern text can reproduce.
        c.set(2026, Calendar.MARCH, 7, 21, 45, 0);
        c.set(Calendar.MILLISECOND, 0);
        String text = DateUtils.formatDate(c.getTimeInMillis(), "yyyy-MM-dd HH:mm");
        assertEquals("2026-03-07 21:45", text);
        // Formatting and parsing use the same default time zone, so the text maps back to the very
        // same instant.
        assertEquals(c.getTimeInMillis(), DateUtils.parseMillis(text, "yyyy-MM-dd HH:mm"));
        // Single-digit month and day parse as well (the birthday picker builds such text).
        assertEquals(DateUtils.parseMillis("2026-03-07", "yyyy-MM-dd"), DateUtils.parseMillisFromFormat("2026-3-7", "yyyy-MM-dd"));
    }

    @Test
    public void unparsableTextGivesZeroOrNull() {
        // Empty and null text both give 0 rather than throwing. parseDate signals failure with
        // null, and formatDate renders a null Long as "".
        assertEquals(0L, DateUtils.parseMillis("", "yyyy-MM-dd HH:mm"));
        assertEquals(0L, DateUtils.parseMillis(null, "yyyy-MM-dd"));
        assertNull(DateUtils.parseDate("not a date", "yyyy-MM-dd"));
        assertEquals("", DateUtils.formatDate((Long) null, "yyyy"));
    }

    @Test
    public void durationsAndClockTimes() {
        // 65 seconds is one minute and five seconds, written as "01:05".
        assertEquals("01:05", DateUtils.formatDuration(65));
        // 3,723,000 ms is 3,723 s, that is 1 h 2 min 3 s. Formatting in GMT keeps the local zone
        // offset out of the hour field.
        assertEquals("01:02:03", DateUtils.formatDateGmt(3_723_000L, "HH:mm:ss"));
        assertEquals("07", DateUtils.padTwoDigits(7));
        assertEquals("12", DateUtils.padTwoDigits(12L));
        // A sleep from 23:00 to 07:00 lasts 480 minutes; the same clock time gives 0.
        assertEquals(480, DateUtils.minutesBetween(23, 0, 7, 0));
        // On the same day, 03:00 is 180 minutes and 01:30 is 90 minutes past midnight, so the span
        // is 90.
        assertEquals(90, DateUtils.minutesBetween(1, 30, 3, 0));
        // Equal times give 0, not a full day of 1440.
        assertEquals(0, DateUtils.minutesBetween(6, 15, 6, 15));
    }

    @Test
    public void todayAndYesterday() throws InterruptedException {
        // Reads the clock more than once: within a minute of midnight, waits for the new day.
        HealthPages.clearOfTurn(Calendar.DATE, 60);
        long now = System.currentTimeMillis();
        assertTrue(DateUtils.isSameDay(now));
        assertFalse(DateUtils.isYesterday(now));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        // Setting noon puts the value well inside yesterday whatever the current time, away from
        // either edge of that day.
        c.set(Calendar.HOUR_OF_DAY, 12);
        assertTrue(DateUtils.isYesterday(c.getTimeInMillis()));
        assertFalse(DateUtils.isSameDay(c.getTimeInMillis()));
    }

    @Test
    public void pickerRangesCoverWholeYears() throws InterruptedException {
        // Reads the clock more than once: within a minute of midnight, waits for the new day.
        HealthPages.clearOfTurn(Calendar.DATE, 60);
        Calendar start = Calendar.getInstance();
        // yearStartOffset(50) must land on January 1 of the year 50 years back.
        start.setTimeInMillis(DateUtils.yearStartOffset(50));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 50, start.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, start.get(Calendar.MONTH));
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
        Calendar end = Calendar.getInstance();
        // yearEndOffset(1) must land in the last minute of December 31 of next year, so a picker's
        // range covers that whole year.
        end.setTimeInMillis(DateUtils.yearEndOffset(1));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + 1, end.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, end.get(Calendar.MONTH));
        assertEquals(31, end.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, end.get(Calendar.HOUR_OF_DAY));
        assertEquals(59, end.get(Calendar.MINUTE));
        // currentYearStart is only checked to be no later than now.
        assertTrue(DateUtils.currentYearStart() <= System.currentTimeMillis());
    }
}
