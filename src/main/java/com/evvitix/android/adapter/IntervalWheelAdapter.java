/*
 * Drop-down item source for a fixed list of millisecond intervals: each item is the number
 * followed by the msec string resource, e.g. index 0 is 3000 plus that suffix. indexOf rebuilds
 * each string and needs an exact match, returning -1 otherwise.
 */
package com.evvitix.android.adapter;

import android.content.Context;

import com.evvitix.android.R;
import com.evvitix.android.utils.quote.dropview.DropDownItems;

/**
 * 间隔时间选择
 */
public class IntervalWheelAdapter implements DropDownItems<String> {

    /**
     * Index i of this array is item i, so a selected index maps straight back to its millisecond
     * value.
     */
    public static Integer[] INTERVALS = new Integer[]{3000, 5000, 6000, 8000, 10000, 20000, 30000};

    private Context context;

    /** Creates a new adapter for strings. */
    public IntervalWheelAdapter(Context context) {
        this.context = context;
    }

    @Override public int getItemsCount() {
        return INTERVALS.length;
    }

    @Override public int indexOf(String item) {
        for (int i = 0; i < INTERVALS.length; i++) {
            String tempItemDesc = INTERVALS[i] + context.getString(R.string.msec);
            if (tempItemDesc.equals(item)){
                return i;
            }
        }
        return -1;
    }

    @Override public String getItem(int index) {
        return INTERVALS[index] + context.getString(R.string.msec);
    }
}
