/*
 * Reacts to a track-change notification from the music track adapter by showing a short toast with
 * the error_file_type string on the music list fragment.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.R;
import com.evvitix.android.adapter.MusicTrackAdapter;

public final class ErrorToastCallback implements MusicTrackAdapter.OnTrackChangedListener {
    final /* synthetic */ MusicListFragment fragment;

    ErrorToastCallback(MusicListFragment musicListFragment) {
        this.fragment = musicListFragment;
    }

    public void onTrackChanged() {
        this.fragment.showShortToast(R.string.error_file_type);
    }
}
