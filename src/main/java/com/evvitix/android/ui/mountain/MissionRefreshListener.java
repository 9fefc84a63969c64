/*
 * Mission adapter callback that reloads the mission list on the activity each time an item reports
 * a click.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.adapter.MissionAdapter;

public final class MissionRefreshListener implements MissionAdapter.MissionListener {
    final MissionActivity missionActivity;

    MissionRefreshListener(MissionActivity activity) {
        this.missionActivity = activity;
    }

    @Override
    public void onMissionClick() {
        this.missionActivity.refreshMissions();
    }
}
