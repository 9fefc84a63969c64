/*
 * Drop-down item source for the integers min through max inclusive, each formatted with the
 * optional format string and followed by suffix; an index outside the range yields the Integer 0
 * instead of a string.
 */
package com.evvitix.android.adapter;

import com.evvitix.android.utils.quote.dropview.DropDownItems;

public class SuffixedNumberRangeAdapter implements DropDownItems {

    private int min;
    private int max;
    private String format;
    private String suffix;

    public SuffixedNumberRangeAdapter(int min, int max, String format, String suffix) {
        this.min = min;
        this.max = max;
        this.format = format;
        this.suffix = suffix;
    }

    @Override public int getItemsCount() {
        return max - min + 1;
    }

    @Override public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = min + index;
            return (format != null ? String.format(format, value) : Integer.toString(value)) + suffix;
        } else {
            return 0;
        }
    }

    @Override public int indexOf(Object name) {
        // Strips exactly one trailing character and returns the parsed number itself rather than
        // an offset from min, so "25" plus a one-character suffix gives 25.
        Object intStr = name.toString().subSequence(0, name.toString().length() - 1);
        return Integer.parseInt(intStr.toString());
    }
}
