/*
 * Click listener that closes the invite record activity it holds, whichever view was clicked.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

final class InviteRecordFinishListener implements View.OnClickListener {
    final InviteRecordActivity activity;

    InviteRecordFinishListener(InviteRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
