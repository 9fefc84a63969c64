/*
 * Debounced click that shows the sign-in introduction dialog over the mission activity, with no
 * request sent and no activity state changed.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.widget.custom.view.DialogSignIntro;

public final class MissionSignIntroClickListener extends DebouncedClickListener {
    final MissionActivity missionActivity;

    MissionSignIntroClickListener(MissionActivity missionActivity) {
        this.missionActivity = missionActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        DialogSignIntro.Companion.show(this.missionActivity);
    }
}
