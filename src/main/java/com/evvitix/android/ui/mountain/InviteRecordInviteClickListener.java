/*
 * Invite button handler. When the activity's pending flag is set it starts the finish-invite task;
 * otherwise it only shows the wait_meeting_end_and_reward toast.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.R;

final class InviteRecordInviteClickListener implements View.OnClickListener {
    final InviteRecordActivity activity;

    InviteRecordInviteClickListener(InviteRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The flag is set by InviteRecordCallback2 from the loaded records.
        if (InviteRecordActivity.isPending(activity)) {
            InviteRecordActivity.callFinishInviteTask(activity);
        } else {
            activity.showToastRes(R.string.wait_meeting_end_and_reward);
        }
    }
}
