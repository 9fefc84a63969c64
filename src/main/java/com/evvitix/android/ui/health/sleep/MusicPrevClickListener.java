/*
 * Goes back to the previous track through the MusicActivity's player manager each time the bound
 * view is tapped.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class MusicPrevClickListener implements View.OnClickListener {
    final MusicActivity activity;

    MusicPrevClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        MusicActivity.getPlayerManager(this.activity).playPre();
    }
}
