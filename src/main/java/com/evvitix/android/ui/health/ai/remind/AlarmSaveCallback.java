package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

/**
 * Result of deleting an alarm after EditAlarmCallback.onError. On success it clears the ring's
 * slot outer.type and closes the screen.
 */
public final class AlarmSaveCallback extends BaseCallback<Object> {
    final EditAlarmCallback outer;

    AlarmSaveCallback(EditAlarmCallback outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // The local delete runs only after the server accepts, so a failed save keeps the alarm on
        // screen.
        outer.activity.deleteAlarm(outer.type);
        outer.activity.dismissLoading();
        outer.activity.finish();
    }

    @Override
    public void onFailure(retrofit2.Call<BaseBean<Object>> call, Throwable t) {
        super.onFailure(call, t);
        outer.activity.dismissLoading();
        outer.activity.showToast(outer.activity.getString(R.string.sleep_window_save_failed));
    }
}
