package com.evvitix.android.ui.health.sport.moneygame;

import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.FormBinding;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.WheelPickerDialog;

import f.c.b.d_2;

/**
 * Stores the start index and shows the start date along with its label from R.array.days.
 */
final class DateWheelListener implements WheelPickerDialog.OnWheelSelectedListener {
    final DateClickListener parent;

    DateWheelListener(DateClickListener dateClickListener) {
        this.parent = dateClickListener;
    }

    @Override
    public final void onSelected(int i) {
        this.parent.parent.setStarIndex(i);
        TextView textView = ((FormBinding) this.parent.parent.binding).titleText;
        d_2.a(textView, "dataBinding.dateTv");
        // Index i means i+1 days from now, so index 0 is tomorrow. One day is 86,400,000 ms.
        textView.setText(DateUtils.formatDate(System.currentTimeMillis() + (i + 1) * 86400000L, "MM月dd日"));
        TextView textView2 = ((FormBinding) this.parent.parent.binding).confirmText;
        d_2.a(textView2, "dataBinding.timeNumberTv");
        Context context = this.parent.parent.context;
        d_2.a(context, "mContext");
        // R.array.days must have at least as many entries as the date wheel.
        textView2.setText(context.getResources().getStringArray(R.array.days)[i]);
    }
}
