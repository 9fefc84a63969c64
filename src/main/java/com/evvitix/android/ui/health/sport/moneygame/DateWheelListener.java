/*
 * Applies a date-wheel choice: it stores the index as the activity's star index and updates the
 * date label and the matching day-count label.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.WheelPickerDialog;

import kotlin.jvm.internal.Intrinsics;

final class DateWheelListener implements WheelPickerDialog.OnWheelSelectedListener {
    final DateClickListener parent;

    DateWheelListener(DateClickListener dateClickListener) {
        this.parent = dateClickListener;
    }

    @Override
    public final void onSelected(int i) {
        this.parent.parent.setStarIndex(i);
        TextView textView = this.parent.parent.binding.dateTv;
        Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.dateTv");
        // Index i shows the month and day i + 1 days from now, e.g. index 0 shows tomorrow. This
        // matches the start time the submit handler computes from the same star index.
        textView.setText(DateUtils.formatDate(System.currentTimeMillis() + (i + 1) * 86400000L, "MM月dd日"));
        TextView textView2 = this.parent.parent.binding.timeNumberTv;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "dataBinding.timeNumberTv");
        Context context = this.parent.parent.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
        // R.array.days_label must have at least as many entries as the date wheel.
        textView2.setText(context.getResources().getStringArray(R.array.days_label)[i]);
    }
}
