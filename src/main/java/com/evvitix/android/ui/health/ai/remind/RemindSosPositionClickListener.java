/*
 * Starts location lookup on RemindSOSPositionActivity when the bound view is clicked. All the
 * location work is done in the activity's startLocating.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class RemindSosPositionClickListener implements View.OnClickListener {

    final RemindSOSPositionActivity activity;

    RemindSosPositionClickListener(RemindSOSPositionActivity remindSOSPositionActivity) {
        this.activity = remindSOSPositionActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startLocating();
    }
}
