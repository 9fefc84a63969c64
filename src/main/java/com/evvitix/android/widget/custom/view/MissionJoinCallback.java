package com.evvitix.android.widget.custom.view;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

/**
 * On success, notifies the item's listener so the mission list can refresh; on a failure the
 * claim button, disabled while the request ran, is enabled again for another try.
 */
public final class MissionJoinCallback extends BaseCallback<Object> {
    final MissionTaskClick parent;

    MissionJoinCallback(MissionTaskClick click) {
        super();
        this.parent = click;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        MissionItem.MissionListener listener = this.parent.item.getListener();
        if (listener != null) {
            listener.onMissionClick();
        }
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onFailure(call, t);
        MissionItem.getDrawView(this.parent.item).setEnabled(true);
    }

    @Override
    public void onApiError(BaseBean<Object> response) {
        MissionItem.getDrawView(this.parent.item).setEnabled(true);
    }

    @Override
    public void onServerError(BaseBean<Object> response) {
        MissionItem.getDrawView(this.parent.item).setEnabled(true);
    }
}
