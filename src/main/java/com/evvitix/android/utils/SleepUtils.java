/*
 * Works in minute-of-day arithmetic: clock times become minutes since midnight, an end that comes
 * before its start is moved a day on, and results are wrapped back into clock hours and minutes.
 * getSegmentsFrom picks one night out of a mixed list, and clipSegmentsToWindow trims segments to
 * a chosen window. The list clipSegmentsToWindow returns begins with a window record, which
 * fillSleepModel reads for the begin and end times.
 */
package com.evvitix.android.utils;

import com.evvitix.android.model.SleepDetailModel;
import com.evvitix.android.model.SleepUpdateModel;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.device.SleepCounterModel;

/**
 * Sleep records from the device: each SleepCounterModel is one segment whose sleep count is its
 * type (1 awake, 2 light, 3 deep), and a record of type 5 marks the whole night's window.
 * Helpers to cut a night out of the records, clip it to a window and turn it into the upload
 * model.
 */
public class SleepUtils {
    /** Type of the record that marks the night's window. */
    private static final int TYPE_WINDOW = 5;
    /**
     * Used to unwrap times that run past midnight and to wrap them back to a clock time.
     */
    private static final int DAY_MINUTES = 24 * 60;

    /** "HH:mm" -> {hour, minute}. */
    public static int[] parseRange(String time) {
        // Input with fewer than two parts throws ArrayIndexOutOfBoundsException, and non-numbers
        // throw NumberFormatException; extra parts such as seconds are ignored.
        String[] parts = time.split(":");
        return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
    }

    /** Minutes from a midnight, possibly past the next one, as a clock time "HH:mm" (1470 -> "00:30"). */
    public static String minutesToHourMinute(long minutes) {
        // The double modulo also keeps negative input on the clock: -30 gives (-30 + 1440) % 1440
        // = 1410, which is "23:30".
        long ofDay = ((minutes % DAY_MINUTES) + DAY_MINUTES) % DAY_MINUTES;
        return DateUtils.padTwoDigits(ofDay / 60) + ":" + DateUtils.padTwoDigits(ofDay % 60);
    }

    /** The window record followed by the segments after it, up to the next window record. */
    public static List<SleepCounterModel> getSegmentsFrom(List<SleepCounterModel> list, SleepCounterModel window) {
        List<SleepCounterModel> segments = new ArrayList<>();
        // indexOf compares with equals and takes the first match; a window that is not in the list
        // gives an empty result.
        int start = list.indexOf(window);
        if (start < 0) {
            return segments;
        }
        segments.add(window);
        // Stops at the next type-5 record or at the end of the list, so a window with no segments
        // after it yields only itself.
        for (int i = start + 1; i < list.size() && list.get(i).getSleepCount() != TYPE_WINDOW; i++) {
            segments.add(list.get(i));
        }
        return segments;
    }

    /**
     * Minutes since midnight; 23:15 gives 1395.
     */
    private static int startOf(SleepCounterModel record) {
        return record.getStartHours() * 60 + record.getStartMinute();
    }

    private static int endOf(SleepCounterModel record) {
        return record.getEndHours() * 60 + record.getEndMinute();
    }

    /**
     * The segments cut to the window start..end ("HH:mm", the end may be after midnight): a new
     * window record first, then each segment's part inside the window; segments outside it and
     * the old window records are dropped.
     */
    public static List<SleepCounterModel> clipSegmentsToWindow(List<SleepCounterModel> records, String start, String end) {
        int[] from = parseRange(start);
        int[] to = parseRange(end);
        int windowStart = from[0] * 60 + from[1];
        int windowEnd = to[0] * 60 + to[1];
        // An end at or before the start means the window crosses midnight, and equal times make a
        // full 24-hour window; 23:00 to 07:00 becomes 1380..1860.
        if (windowEnd <= windowStart) {
            windowEnd += DAY_MINUTES;
        }
        List<SleepCounterModel> clipped = new ArrayList<>();
        clipped.add(new SleepCounterModel(0, 0, TYPE_WINDOW, from[0], from[1], to[0], to[1]));
        for (SleepCounterModel record : records) {
            if (record.getSleepCount() == TYPE_WINDOW) {
                continue;
            }
            int segStart = startOf(record);
            int segEnd = endOf(record);
            // A segment whose end comes before its start runs past midnight; 23:30 to 00:30
            // becomes 1410..1470.
            if (segEnd < segStart) {
                segEnd += DAY_MINUTES;
            }
            // A segment on the clock after midnight lies a day on, when that is where it meets
            // the window (01:00 in a 23:00 - 07:00 night).
            if (segEnd <= windowStart) {
                // 01:00 to 02:00 is 60..120, which is at or before 1380, so it moves to
                // 1500..1560, inside 1380..1860.
                segStart += DAY_MINUTES;
                segEnd += DAY_MINUTES;
            }
            // The overlap of segment and window; when s is not less than e there is no overlap and
            // the segment is dropped. 22:30 to 23:30 in a 23:00 to 07:00 window gives 1380..1410
            // and is kept as 23:00 to 23:30.
            int s = Math.max(segStart, windowStart);
            int e = Math.min(segEnd, windowEnd);
            if (s < e) {
                // Wrapped back to clock values: 1470 is written as hour 0, minute 30. s % 60 needs
                // no day wrap because 1440 is a multiple of 60.
                clipped.add(new SleepCounterModel(0, 0, record.getSleepCount(),
                        (s % DAY_MINUTES) / 60, s % 60, (e % DAY_MINUTES) / 60, e % 60));
            }
        }
        return clipped;
    }

    /**
     * Fills the upload model from the records: the window record gives the begin and end times,
     * every other segment adds its minutes to its type's total and becomes one detail entry, in
     * the codes the report's rows read (1 light, 2 awake, 3 deep).
     */
    public static void fillSleepModel(List<SleepCounterModel> records, SleepUpdateModel model, String evvitixSn) {
        SleepUpdateModel.DataBean data = model.getData();
        data.setEvvitixSn(evvitixSn);
        // Entries are appended to the list the model already holds, and their indexes and the
        // final total both count any entries that were already there.
        SleepDetailModel detail = data.getSleepDetail();
        for (SleepCounterModel record : records) {
            if (record.getSleepCount() == TYPE_WINDOW) {
                // When several window records are present, the last one's times win.
                data.setBeginTime(record.getStartTime());
                data.setEndTime(record.getEndTime());
                continue;
            }
            // Totals are keyed by the device types 1, 2 and 3, not by the remapped detail codes
            // below.
            data.setType(record.getSleepCount(), DateUtils.minutesBetween(record.getStartHours(),
                    record.getStartMinute(), record.getEndHours(), record.getEndMinute()));
            SleepDetailModel.DetailBean bean = new SleepDetailModel.DetailBean();
            bean.setStartTime(record.getStartTime());
            bean.setEndTime(record.getEndTime());
            int type = record.getSleepCount();
            // Swaps 1 and 2 and passes every other type through unchanged: device type 1 becomes
            // code 2, and 3 stays 3.
            bean.setDataType(type == 1 ? 2 : type == 2 ? 1 : type);
            // The index is the entry's position in the list, so entries are numbered 0, 1, 2 in
            // record order.
            bean.setDataIndex(detail.getDetail().size());
            detail.getDetail().add(bean);
        }
        detail.setDataTotal(detail.getDetail().size());
    }
}
