/*
 * Builds device sleep records by hand and passes them through SleepUtils. getSegmentsFrom picks
 * out the night that starts at a given window record. fillSleepModel sums minutes per type and
 * builds the detail list. clipSegmentsToWindow trims the records to a window given in minutes and
 * converted by minutesToHourMinute.
 */
package com.evvitix.android.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.evvitix.android.model.SleepDetailModel;
import com.evvitix.android.model.SleepUpdateModel;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import app.bluetooth.device.SleepCounterModel;

/**
 * The night the sleep report uploads: a device record of type 5 gives the window, the
 * segments after it (1 awake, 2 light, 3 deep) give the totals and the detail list in the codes the
 * report's rows read (1 light, 2 awake, 3 deep); a calibrated
 * window cuts the segments to it, across midnight.
 */
public class SleepUtilsTest {

    /**
     * The first two constructor arguments stay 0. The rest are type, start hour, start minute, end
     * hour and end minute.
     */
    private static SleepCounterModel seg(int type, int sh, int sm, int eh, int em) {
        return new SleepCounterModel(0, 0, type, sh, sm, eh, em);
    }

    @Test
    public void nightFromTheWindowRecordFillsTotalsAndDetails() {
        SleepCounterModel window = seg(5, 23, 0, 7, 0);
        // Also included are a segment before the window (20:00-21:00) and a second window at 13:00
        // with its own segment, so the test shows that neither is taken in.
        List<SleepCounterModel> records = Arrays.asList(seg(2, 20, 0, 21, 0), window,
                seg(2, 23, 0, 1, 0), seg(3, 1, 0, 4, 30), seg(1, 4, 30, 5, 0), seg(2, 5, 0, 7, 0),
                seg(5, 13, 0, 14, 0), seg(3, 13, 0, 14, 0));
        List<SleepCounterModel> night = SleepUtils.getSegmentsFrom(records, window);
        // 5 is the window plus its four segments, 23:00-01:00, 01:00-04:30, 04:30-05:00 and
        // 05:00-07:00.
        assertEquals(5, night.size());

        SleepUpdateModel model = new SleepUpdateModel();
        SleepUtils.fillSleepModel(night, model, "SN1");
        SleepUpdateModel.DataBean data = model.getData();
        assertEquals("23:00", data.getBeginTime());
        assertEquals("07:00", data.getEndTime());
        // Light is 23:00-01:00 (120) plus 05:00-07:00 (120). Deep is 01:00-04:30, which gives 210,
        // and awake is 04:30-05:00, which gives 30.
        assertEquals(120 + 120, data.getLightsleepTime());
        assertEquals(210, data.getDeepsleepTime());
        assertEquals(30, data.getSoberTime());
        assertEquals("SN1", data.getEvvitixSn());
        SleepDetailModel detail = data.getSleepDetail();
        // Four entries: the type-5 window gives none.
        assertEquals(4, detail.getDataTotal());
        // The second entry is the deep segment, which keeps deep code 3, has index 1 and starts at
        // 01:00. Light becomes 1 and awake becomes 2 in the first and third entries.
        assertEquals(3, detail.getDetail().get(1).getDataType());
        assertEquals("01:00", detail.getDetail().get(1).getStartTime());
        assertEquals(1, detail.getDetail().get(1).getDataIndex());
        assertEquals(1, detail.getDetail().get(0).getDataType());
        assertEquals(2, detail.getDetail().get(2).getDataType());
    }

    @Test
    public void calibratedWindowCutsSegmentsAcrossMidnight() {
        List<SleepCounterModel> records = Arrays.asList(seg(5, 22, 0, 7, 0), seg(1, 22, 0, 23, 30),
                seg(2, 23, 30, 2, 0), seg(3, 2, 0, 6, 0), seg(1, 6, 0, 7, 0));
        // The user moves the night to 23:00 - 06:30 (minutes 1380 and 1830, past midnight).
        List<SleepCounterModel> clipped = SleepUtils.clipSegmentsToWindow(records,
                SleepUtils.minutesToHourMinute(1380), SleepUtils.minutesToHourMinute(1830));
        // Nothing is dropped. The window record, first, is reset to 23:00-06:30.
        assertEquals(5, clipped.size());
        assertEquals(5, clipped.get(0).getSleepCount());
        assertEquals("23:00", clipped.get(0).getStartTime());
        assertEquals("06:30", clipped.get(0).getEndTime());
        // The awake segment 22:00-23:30 is cut to 23:00-23:30 and the last one, 06:00-07:00, to
        // 06:00-06:30.
        assertEquals("23:00", clipped.get(1).getStartTime());
        assertEquals("23:30", clipped.get(1).getEndTime());
        assertEquals("06:30", clipped.get(4).getEndTime());

        SleepUpdateModel model = new SleepUpdateModel();
        SleepUtils.fillSleepModel(clipped, model, "SN1");
        // Awake 23:00-23:30 plus 06:00-06:30 gives 60. Light 23:30-02:00 crosses midnight and
        // gives 150. Deep 02:00-06:00 gives 240.
        assertEquals(30 + 30, model.getData().getSoberTime());
        assertEquals(150, model.getData().getLightsleepTime());
        assertEquals(240, model.getData().getDeepsleepTime());
        assertArrayEquals(new int[]{6, 30}, SleepUtils.parseRange("06:30"));
    }
}
