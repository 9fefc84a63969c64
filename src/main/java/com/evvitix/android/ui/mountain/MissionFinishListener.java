/*
 * Click listener that sets RESULT_OK and then closes the mission activity, so every close through
 * it returns a success result.
 */
package com.evvitix.android.ui.mountain;

import android.app.Activity;
import android.view.View;

final class MissionFinishListener implements View.OnClickListener {
    final MissionActivity missionActivity;

    MissionFinishListener(MissionActivity activity) {
        this.missionActivity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.missionActivity.setResult(Activity.RESULT_OK);
        this.missionActivity.finish();
    }
}
