/*
 * Starts playback of a tapped track through the shared player and records it as the app's current
 * track. A tap on the track that is already playing does nothing.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.MusicTrack;
import com.evvitix.android.utils.GsonUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;
import java.util.Objects;

final class TrackPlayClickListener implements View.OnClickListener {
    final MusicTrackAdapter adapter;
    final MusicTrack track;
    final int position;

    TrackPlayClickListener(MusicTrackAdapter adapter, MusicTrack track, int position) {
        this.adapter = adapter;
        this.track = track;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.getPlayerManager().isPlaying() && Objects.equals(MyApp.currentTrack, track)) {
            return;
        }

        Object[] logArgs;
        // When the player already holds this adapter's list, only the index changes; otherwise the
        // whole list is loaded, with its items used as Track objects.
        if (Objects.equals(adapter.getPlayerManager().getPlayList(), adapter.getItems())) {
            adapter.getPlayerManager().play(position);
            logArgs = new Object[]{"同一个表"};
        } else {
            adapter.getPlayerManager().playList((List<Track>) (List) adapter.getItems(), position);
            logArgs = new Object[]{"currentSound = " + GsonUtils.toJson(MyApp.currentTrack)};
        }
        // The log is written before currentTrack is updated below, so it shows the previous track.
        LogUtils.a(logArgs);

        List<MusicTrack> items = adapter.getItems();
        MyApp.currentTrack = items.get(position);
    }
}
