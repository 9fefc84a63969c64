/*
 * Handles the reply to a star's finishTask request: a success reloads the owning
 * MountainFragment's home data, and a failure only goes to the base callback's handling.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

public final class CollectStarCallback extends BaseCallback<Object> {
    final MissionStarListener starListener;

    CollectStarCallback(MissionStarListener missionStarListener) {
        this.starListener = missionStarListener;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // super.onSuccess runs first; the reload then goes through the fragment held by the star
        // listener that sent the request.
        MountainFragment.loadHomeData(this.starListener.fragment);
    }

    @Override
    public void onFailure(retrofit2.Call<BaseBean<Object>> call, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(throwable, "");
        super.onFailure(call, throwable);
    }
}
