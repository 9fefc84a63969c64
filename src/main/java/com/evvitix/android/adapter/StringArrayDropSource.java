/*
 * Supplies drop-down entries from the text_interval_time_status string array, read once in the
 * constructor. Callers get the count, an entry by index and the index of a given text.
 */
package com.evvitix.android.adapter;

import android.content.Context;

import com.evvitix.android.R;

import com.evvitix.android.utils.quote.dropview.DropDownItems;

public class StringArrayDropSource implements DropDownItems<String> {

    private Context context;
    private String items[];

    public StringArrayDropSource(Context context) {
        this.context = context;
        items = this.context.getResources().getStringArray(R.array.text_interval_time_status);
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public int indexOf(String text) {
        // A case-insensitive linear scan that returns the first match. Null or unmatched text
        // gives -1.
        for (int i = 0; i < items.length; i++) {
            if (items[i].equalsIgnoreCase(text)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String getItem(int index) {
        // The index must be between 0 and count minus one, or the array access throws.
        return items[index];
    }

}
