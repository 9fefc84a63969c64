/*
 * Applies a pick from the day-count wheel: it stores the index as the day index and shows the
 * count as index plus one, followed by the day label.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.WheelPickerDialog;

import kotlin.jvm.internal.Intrinsics;

final class PlayerCountWheelListener implements WheelPickerDialog.OnWheelSelectedListener {
    final PlayerCountClickListener parent;

    PlayerCountWheelListener(PlayerCountClickListener playerCountClickListener) {
        this.parent = playerCountClickListener;
    }

    @Override
    public final void onSelected(int i) {
        this.parent.activity.setDayIndex(i);
        String valueOf = String.valueOf(this.parent.activity.getString(R.string.day));
        // For non-Chinese languages an s is appended to the label for counts above one, e.g. index
        // 0 gives 1 with the bare label and index 2 gives 3 with the label plus s.
        if (AppDataCache.isNonChineseLanguage(this.parent.activity.context) && i != 0) {
            valueOf = valueOf + "s";
        }
        TextView textView = this.parent.activity.binding.numberTv;
        Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.numberTv");
        textView.setText((i + 1) + " " + valueOf);
    }
}
