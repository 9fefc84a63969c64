/*
 * Finishes a like toggle started by LikeClickHandler. On success it swaps the row's like icon and
 * sets the like flag both on the adapter's copy of the track and on the handler's own track. It
 * then posts an EventBus EVENT_TYPE_OPER_A_SONG message carrying the handler's track. Its position
 * field carries the state code sent with the request; the row index comes from the handler.
 */
package com.evvitix.android.adapter;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.MusicTrack;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;

public final class LikeTrackCallback extends BaseCallback<Object> {
    final LikeClickHandler handler;
    /**
     * Request state: 3 means the like was removed, and any other value is treated as a like.
     */
    final int position;

    LikeTrackCallback(LikeClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    /**
     * Errors and failures are handled only by BaseCallback, so the icon and like flags stay
     * unchanged.
     */
    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "");
        super.onFailure(call, throwable);
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        MusicTrack musicTrack;
        boolean liked = true;
        // State 3 uses the icon_like image and a false flag. For example, state 1 takes the else
        // branch, setting icon_liked and a true flag.
        if (this.position == 3) {
            this.handler.binding.iconImage.setImageResource(R.drawable.icon_like);
            List<MusicTrack> tracks = this.handler.adapter.getItems();
            // A null item list throws before any flag is changed.
            if (tracks == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            musicTrack = tracks.get(this.handler.position);
            liked = false;
        } else {
            this.handler.binding.iconImage.setImageResource(R.drawable.icon_liked);
            List<MusicTrack> tracks = this.handler.adapter.getItems();
            if (tracks == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            musicTrack = tracks.get(this.handler.position);
        }
        musicTrack.setLike(liked);
        // The handler's own track is updated too, so the next tap on this row picks the opposite
        // state.
        this.handler.track.setLike(liked);
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_OPER_A_SONG, this.handler.track));
    }
}
