/*
 * Adapter that forwards onMissionClick to whatever listener the held MissionItem has when the call
 * is made. It does nothing when no listener is set.
 */
package com.evvitix.android.widget.custom.view;

public final class MissionItemForwarder implements MissionItem.MissionListener {
    final MissionItem item;

    MissionItemForwarder(MissionItem item) {
        this.item = item;
    }

    @Override
    public void onMissionClick() {
        MissionItem.MissionListener listener = this.item.getListener();
        if (listener != null) {
            listener.onMissionClick();
        }

    }
}
