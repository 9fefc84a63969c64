package com.evvitix.android.adapter;

import com.evvitix.android.utils.quote.dropview.DropDownItems;

/**
 * Wheel of consecutive integers from min to max inclusive, optionally formatted.
 */
public class NumberRangeWheelAdapter implements DropDownItems {

    private int min;
    private int max;
    private String format;

    /** Creates a new adapter for the range from MIN to MAX (inclusive). */
    public NumberRangeWheelAdapter(int min, int max, String format) {
        this.min = min;
        this.max = max;
        this.format = format;
    }

    @Override public int getItemsCount() {
        // For example, min 1 and max 12 give 12 items.
        return max - min + 1;
    }

    @Override public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = min + index;
            return format != null ? String.format(format, value) : Integer.toString(value);
        } else {
            // An out-of-range index yields the Integer 0, not a string.
            return 0;
        }
    }

    @Override public int indexOf(Object name) {
        // The index of a value is its distance from min, for example 1990 in 1916..2026 is 74.
        return Integer.parseInt(name.toString()) - min;
    }
}
