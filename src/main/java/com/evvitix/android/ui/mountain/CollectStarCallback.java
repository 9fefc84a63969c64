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
        MountainFragment.loadHomeData(this.starListener.fragment);
    }

    @Override
    public void onFailure(k.b_2<BaseBean<Object>> call, Throwable throwable) {
        f.c.b.d_2.b(call, "call");
        f.c.b.d_2.b(throwable, "");
        super.onFailure(call, throwable);
    }
}
