/*
 * Handles the picture chooser's delete button: it asks the server to remove the image of the
 * currently selected option, then closes the chooser without waiting for the reply.
 */
package com.evvitix.android.ui.health.ai.safe;

import android.view.View;

import com.evvitix.android.api.ApiRequests;

final class ConnectClickListener implements View.OnClickListener {
    final SafeCenterActivity activity;

    ConnectClickListener(SafeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        ApiRequests.instance.removeOption(SafeCenterActivity.getSelectedOptionId(this.activity)).enqueue(new SafeStatusCallback(this));
        SafeCenterActivity.getPictureManager(this.activity).dismiss();
    }
}
