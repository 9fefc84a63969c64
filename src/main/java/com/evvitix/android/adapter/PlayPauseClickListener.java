/*
 * Toggles the shared player from a badge click, pausing it when it is playing and otherwise
 * resuming it, without changing which track is current.
 */
package com.evvitix.android.adapter;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener {
    final MusicTrackAdapter adapter;

    PlayPauseClickListener(MusicTrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.getPlayerManager().isPlaying()) {
            adapter.getPlayerManager().pause();
        } else {
            adapter.getPlayerManager().play();
        }

    }
}
