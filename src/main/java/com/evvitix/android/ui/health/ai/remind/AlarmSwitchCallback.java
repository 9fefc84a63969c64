/*
 * Finishes an alarm on/off request started from AlarmActivity, using the activity and alarm held
 * by an AlarmActivityCallback. On success it passes the alarm to sendAlarmSwitch, copies its
 * switch value into the adapter row at the activity's current index and refreshes the list. On
 * failure it shows an error toast. Both paths end by dismissing the loading indicator.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.model.BaseBean;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class AlarmSwitchCallback extends BaseCallback<Object> {
    final AlarmActivityCallback holder;

    AlarmSwitchCallback(AlarmActivityCallback alarmActivityCallback) {
        this.holder = alarmActivityCallback;
    }

    @Override
    public void onSuccess(Object data) {
        this.holder.activity.sendAlarmSwitch(this.holder.alarm);
        // The row is found by getCurrentIndex(), which the switch click set before sending. That
        // index must still point at the same row when this runs.
        AlarmBean currentAlarm = this.holder.activity.exitWithAnimation().getData().get(this.holder.activity.getCurrentIndex());
        currentAlarm.setSwitchValue(this.holder.alarm.getSwitchValue());
        this.holder.activity.exitWithAnimation().notifyDataSetChanged();
        super.onSuccess(data);
        this.holder.activity.dismissLoading();
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        super.onFailure(call, t);
        holder.activity.showToastMessage(holder.activity.getString(timberlykid.app.R.string.alarm_switch_error));
        holder.activity.dismissLoading();
    }
}
