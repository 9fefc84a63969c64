/*
 * Returns the selected week days to the caller. It puts the activity's days string in the result
 * Intent under the "days" extra, sets RESULT_OK and finishes, so the caller reads that key in
 * onActivityResult.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.app.Activity;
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
        intent.putExtra("days", activity.getDays());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
