package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.view.View;

final class SelectWeekConfirmClickListener implements View.OnClickListener {
    final SelectWeekActivity activity;

    SelectWeekConfirmClickListener(SelectWeekActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // exitWithAnimation's return value is passed back as the "days" extra.
        intent.putExtra("days", activity.getDays());
        // -1 is Activity.RESULT_OK.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
