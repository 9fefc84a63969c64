package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;

import java.util.List;

/**
 * Plain list of strings, each shown beside its 1-based number.
 */
public class NumberedStringAdapter extends BaseListAdapter<String> {
    @Override
    public int getLayoutId() {
        return R.layout.item_numbered_string;
    }

    public NumberedStringAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public void bindView(int i, ViewHolder viewHolder) {
        TextView textView = (TextView) viewHolder.findView(R.id.tv_number);
        // The number is the position plus one, so the first row shows 1.
        textView.setText(String.format(this.context.getString(R.string.simple_format_d), new Object[]{Integer.valueOf(i + 1)}));
        TextView textView2 = (TextView) viewHolder.findView(R.id.tv_text);
        textView2.setText(getItem(i));
    }
}
