/*
 * Creates a CrystalRangeSeekbar with a listener that copies the reported range into a field. It
 * sets bounds and start values, then calls reset and checks the selected values and what the
 * listener got.
 */
package com.evvitix.android.widget.custom.rang_seekbar;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sleep adjustment: the range seekbar places its thumbs inside the bounds it is given. */
@RunWith(RobolectricTestRunner.class)
public class CrystalRangeSeekbarTest {

    /**
     * Filled by the listener, and checked after reset.
     */
    private final Number[] reported = new Number[2];

    private CrystalRangeSeekbar bar(float left, float right) {
        CrystalRangeSeekbar bar = new CrystalRangeSeekbar(RuntimeEnvironment.getApplication());
        bar.setOnRangeSeekbarChangeListener((min, max) -> {
            reported[0] = min;
            reported[1] = max;
        });
        // 22:00 to 08:00 as minutes, like the sleep adjustment dialog.
        bar.setMinValue(1320).setMaxValue(1920).setLeftValue(left).setRightValue(right);
        // The selected range is read only after reset; the first test shows reset also reports it
        // to the listener.
        bar.reset();
        return bar;
    }

    @Test
    public void startValuesInsideTheRangeAreSelected() {
        CrystalRangeSeekbar bar = bar(1380, 1800);
        assertEquals(1380L, bar.getSelectedMinValue().longValue());
        assertEquals(1800L, bar.getSelectedMaxValue().longValue());
        assertEquals(1380L, reported[0].longValue());
        assertEquals(1800L, reported[1].longValue());
    }

    @Test
    public void startValuesOutsideTheRangeAreClampedToItsEnds() {
        // 1000 is below the minimum of 1320 and 2500 is above the maximum of 1920, so both thumbs
        // land on the ends.
        CrystalRangeSeekbar bar = bar(1000, 2500);
        assertEquals(1320L, bar.getSelectedMinValue().longValue());
        assertEquals(1920L, bar.getSelectedMaxValue().longValue());
    }
}
