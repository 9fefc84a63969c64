/*
 * Starts GeneralFragmentActivity with the argument 2, using the context held by the MissionItem it
 * was created for, each time the view is clicked.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.view.View;

import com.evvitix.android.ui.health.GeneralFragmentActivity;

final class OpenActivityClickListener implements View.OnClickListener {
    final MissionItem missionItem;

    OpenActivityClickListener(MissionItem missionItem) {
        this.missionItem = missionItem;
    }

    @Override
    public final void onClick(View view) {
        GeneralFragmentActivity.Launcher launcher = GeneralFragmentActivity.Launcher;
        // The static accessor is needed because the row's context field is private.
        Context context = MissionItem.getAppContext(missionItem);
        launcher.start(context, 2);
    }
}
