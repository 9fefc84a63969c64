/*
 * Skips to the next track through the MusicActivity's player manager each time the bound view is
 * tapped.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class MusicNextClickListener implements View.OnClickListener {
    final MusicActivity activity;

    MusicNextClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        MusicActivity.getPlayerManager(this.activity).playNext();
    }
}
