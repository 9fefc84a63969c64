/*
 * Closes the music screen by finishing the held MusicActivity whenever the bound view is tapped.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class MusicCloseClickListener implements View.OnClickListener {
    final MusicActivity activity;

    MusicCloseClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        this.activity.finish();
    }
}
