/*
 * Handles the outcomes of a ProdBluetoothHelper connect attempt made while EditAlarmActivity
 * removes an alarm. Three outcomes dismiss the loading indicator and show a tip. onError sends the
 * save request and hands this instance to AlarmSaveCallback, which reads activity and type to
 * finish the removal.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.utils.ProdBluetoothHelper;

public final class EditAlarmCallback implements ProdBluetoothHelper.ConnectListener {
    final EditAlarmActivity activity;
    final int type;

    EditAlarmCallback(EditAlarmActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess() {
        com.blankj.utilcode.util.LogUtils.d(new Object[]{"rogue", "noNordic"});
        activity.dismissLoading();
        activity.showToast(activity.getString(R.string.tip_set_failed));
    }

    @Override
    public void onEmpty() {
        com.blankj.utilcode.util.LogUtils.d(new Object[]{"rogue", "noNordic"});
        activity.dismissLoading();
        activity.showToast(activity.getString(R.string.tip_device_prod_not_found));
    }

    @Override
    public void onError() {
        // Loading is not dismissed here, because AlarmSaveCallback dismisses it on both success
        // and failure.
        com.blankj.utilcode.util.LogUtils.d(new Object[]{"rogue", "haveNordic"});
        // The save uses the activity's delete code and bean. type (the alarm's slot) is only used
        // later, in AlarmSaveCallback, to clear that slot on the ring.
        ApiRequests.instance.saveAlarm(activity.getDeleteCode(), activity.getBean()).enqueue(new AlarmSaveCallback(this));
    }

    @Override
    public void onNoneConnected() {
        com.blankj.utilcode.util.LogUtils.d(new Object[]{"rogue", "jewelryNotConnect"});
        activity.dismissLoading();
        activity.showToast(activity.getString(R.string.tip_device_prod_not_found));
    }


}
