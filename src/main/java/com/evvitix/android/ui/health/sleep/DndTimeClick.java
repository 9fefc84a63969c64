/*
 * A click on the do-not-disturb row opens the activity's time range selector, preset with the text
 * currently shown in subtitleText.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.utils.dialog.timepicker.TimeRangeDialog;

import kotlin.jvm.internal.Intrinsics;

final class DndTimeClick implements View.OnClickListener {
    final SleepSettingActivity activity;

    DndTimeClick(SleepSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TimeRangeDialog timeRangeDialog = SleepSettingActivity.getDndTimeSelector(activity);
        TextView dndTv = activity.binding.subtitleText;
        Intrinsics.checkExpressionValueIsNotNull(dndTv, "dataBinding.dndTimeTv");
        // The label's current text is passed as the selector's starting value.
        timeRangeDialog.show(dndTv.getText().toString());
    }
}
