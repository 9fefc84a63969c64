/*
 * Completes a like or unlike request that LikeClickListener sent for one track. On success it
 * updates MusicActivity's like icon, the like flag of MyApp.currentTrack, and the flag of every
 * playlist entry with the same data id. Type 3 means unlike and 1 means like, as LikeClickListener
 * chooses. The error paths only delegate to BaseCallback.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BaseBean;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class LikeCallback extends BaseCallback<Object> {
    final LikeClickListener owner;
    /**
     * Operation sent to the server: 1 to like, 3 to unlike.
     */
    final int type;
    final Track track;

    LikeCallback(LikeClickListener owner, int type, Track track) {
        this.owner = owner;
        this.type = type;
        this.track = track;
    }

    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        // The icon and the current track become liked for any type other than 3, while playlist
        // entries test type == 1. For the only two values LikeClickListener sends, both rules give
        // the same result.
        MusicActivity.setShakeIcon(this.owner.activity, this.type != 3);
        Track currentTrack = MyApp.currentTrack;
        Intrinsics.checkExpressionValueIsNotNull(currentTrack, "MyApp.currSound");
        currentTrack.setLike(this.type != 3);
        // Entries are matched by data id, not by object, so every copy of the track in the play
        // list is updated. Liking (type 1) a track with id 42 sets isLike true on each entry whose
        // id is 42.
        int size = MusicActivity.getPlayerManager(this.owner.activity).getPlayList().size();
        for (int i = 0; i < size; i++) {
            long dataId = this.track.getDataId();
            Object playlistEntry = MusicActivity.getPlayerManager(this.owner.activity).getPlayList().get(i);
            Intrinsics.checkExpressionValueIsNotNull(playlistEntry, "mPlayerManager.playList[i]");
            if (dataId == ((Track) playlistEntry).getDataId()) {
                Object matchedEntry = MusicActivity.getPlayerManager(this.owner.activity).getPlayList().get(i);
                Intrinsics.checkExpressionValueIsNotNull(matchedEntry, "mPlayerManager.playList[i]");
                ((Track) matchedEntry).setLike(this.type == 1);
            }
        }
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable th) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        super.onFailure(call, th);
    }

    @Override
    public void onServerError(BaseBean<Object> baseBean) {
        super.onServerError(baseBean);
    }
}
