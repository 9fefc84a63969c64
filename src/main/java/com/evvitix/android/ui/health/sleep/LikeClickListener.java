/*
 * Toggles the like state of the track now playing in MusicActivity. A click checks the network,
 * picks like or unlike from the track's current flag and sends the request. Updating the state is
 * left to LikeCallback.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.utils.DebouncedClickListener;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import kotlin.jvm.internal.Intrinsics;

public final class LikeClickListener extends DebouncedClickListener {
    final MusicActivity activity;

    LikeClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View view) {
        // Without a connection only a toast is shown and no request is made.
        if (!NetworkUtils.isConnected()) {
            this.activity.showToastRes(R.string.music_like_no_network);
            return;
        }
        Track currentTrack = MyApp.currentTrack;
        // With no current track the click does nothing.
        if (currentTrack != null) {
            Intrinsics.checkExpressionValueIsNotNull(currentTrack, "MyApp.currSound ?: return");
            // A track that is already liked sends 3 (unlike), otherwise 1 (like). LikeCallback
            // receives the same value so it flips the flags in the matching direction.
            int operateType = currentTrack.isLike() ? 3 : 1;
            ApiRequests.instance.operateMusic(operateType, currentTrack.getDataId()).enqueue(new LikeCallback(this, operateType, currentTrack));
        }
    }
}
