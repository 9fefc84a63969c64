/*
 * Bridge from one task view's click callback to the mission adapter. It holds the adapter, the row
 * holder and the mission bean, and on a task click it calls the adapter's
 * MissionListener.onMissionClick with no arguments.
 */
package com.evvitix.android.adapter;

import com.evvitix.android.model.MissionBean;
import com.evvitix.android.widget.custom.view.MissionItem;

public final class MissionItemListener implements MissionItem.MissionListener {
    final MissionAdapter adapter;
    final MissionAdapter.MissionViewHolder holder;
    final MissionBean bean;

    MissionItemListener(MissionAdapter missionAdapter, MissionAdapter.MissionViewHolder missionViewHolder, MissionBean missionBean) {
        this.adapter = missionAdapter;
        this.holder = missionViewHolder;
        this.bean = missionBean;
    }

    @Override
    public void onMissionClick() {
        this.adapter.getListener().onMissionClick();
    }
}
