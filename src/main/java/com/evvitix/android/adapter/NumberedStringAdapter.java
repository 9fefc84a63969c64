/*
 * Lists strings with a 1-based number beside each, built from the simple_format_d string resource.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;

import java.util.List;

public class NumberedStringAdapter extends BaseListAdapter<String> {
    @Override
    public int getLayoutId() {
        return R.layout.item_numbered_string;
    }

    public NumberedStringAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public void bindView(int position, ViewHolder viewHolder) {
        TextView numberLabel = (TextView) viewHolder.findView(R.id.tv_number);
        // Positions start at zero, so adding 1 makes the first row show its text formatted with 1,
        // the second with 2, and so on.
        numberLabel.setText(String.format(this.context.getString(R.string.simple_format_d), new Object[]{Integer.valueOf(position + 1)}));
        TextView textLabel = (TextView) viewHolder.findView(R.id.tv_text);
        textLabel.setText(getItem(position));
    }
}
