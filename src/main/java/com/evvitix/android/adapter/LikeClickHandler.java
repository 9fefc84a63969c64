/*
 * Handles a debounced tap on a track's like icon. Offline, it only notifies the adapter's track
 * listener, if one is set, and sends nothing. Online, it sends a like or unlike request for the
 * track's id and lets LikeTrackCallback update the icon and the stored like flags. The state code
 * chosen here is what the callback later checks to learn which way the toggle went.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.databinding.ProgressItemBinding2;
import com.evvitix.android.model.MusicTrack;
import com.evvitix.android.utils.DebouncedClickListener;

public final class LikeClickHandler extends DebouncedClickListener {
    final MusicTrackAdapter adapter;
    final ProgressItemBinding2 binding;
    final int position;
    final MusicTrack track;

    LikeClickHandler(MusicTrackAdapter musicTrackAdapter, MusicTrack musicTrackBean, ProgressItemBinding2 progressItemBinding, int position) {
        this.adapter = musicTrackAdapter;
        this.track = musicTrackBean;
        this.binding = progressItemBinding;
        this.position = position;
    }

    @Override
    protected void onSafeClick(View view) {
        // With no connection, no request is made.
        if (!com.blankj.utilcode.util.NetworkUtils.isConnected()) {
            MusicTrackAdapter.OnTrackChangedListener listener = this.adapter.getListener();
            if (listener != null) {
                listener.onTrackChanged();
                return;
            }
            return;
        }
        MusicTrack trackModel = this.track;
        // 3 removes the like, 1 adds it
        int state = (trackModel != null ? Boolean.valueOf(trackModel.isLike()) : null).booleanValue() ? 3 : 1;
        ApiRequests apiRequests = ApiRequests.instance;
        MusicTrack trackModel2 = this.track;
        // The same state goes to the callback so it can tell an unlike (3) from a like (1).
        apiRequests.operateMusic(state, (trackModel2 != null ? Long.valueOf(trackModel2.getDataId()) : null).longValue()).enqueue(new LikeTrackCallback(this, state));
    }
}
