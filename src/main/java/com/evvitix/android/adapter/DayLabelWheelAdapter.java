/*
 * Drop-down item source pairing each label from the days_label array with a date: item i is label
 * i, three spaces, then the date i+1 days after now in month-day form, so index 0 is tomorrow.
 * indexOf rebuilds each string the same way and compares ignoring case, returning -1 when none
 * matches.
 */
package com.evvitix.android.adapter;

import android.content.Context;

import com.evvitix.android.R;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.quote.dropview.DropDownItems;

public class DayLabelWheelAdapter implements DropDownItems<String> {

    private Context context;
    private String[] labels;

    /** Creates a new adapter for strings. */
    public DayLabelWheelAdapter(Context ctx) {
        this.context = ctx;
        labels = context.getResources().getStringArray(R.array.days_label);
    }

    @Override public int getItemsCount() {
        return labels.length;
    }

    @Override public int indexOf(String item) {
        for (int i = 0; i < labels.length; i++) {
            // The date is recomputed from the current time on every call, so a string taken from
            // getItem before midnight no longer matches after it.
            String tempItemDesc = labels[i] + "   " + DateUtils.formatDate(System.currentTimeMillis() + ((i+1) * 86400000L), "MM月dd日");
            if (tempItemDesc.equalsIgnoreCase(item)){
                return i;
            }
        }
        return -1;
    }

    @Override public String getItem(int index) {
        String dateStr = DateUtils.formatDate(System.currentTimeMillis() + ((index+1) * 86400000L), "MM月dd日");
        return labels[index] + "   " + dateStr;
    }
}
