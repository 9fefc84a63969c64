/*
 * Debounced handler for the sign button that sends the sign request. SignCallback updates the
 * mission activity when the response arrives.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.utils.DebouncedClickListener;

public final class MissionSignClickListener extends DebouncedClickListener {
    final MissionActivity missionActivity;

    MissionSignClickListener(MissionActivity missionActivity) {
        this.missionActivity = missionActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        ApiRequests.instance.getSignStatus().enqueue(new SignCallback(this));
    }
}
