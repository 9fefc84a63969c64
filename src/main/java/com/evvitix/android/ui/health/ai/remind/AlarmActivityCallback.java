/*
 * Reacts to the four outcomes of a ProdBluetoothHelper connect attempt for an alarm shown in
 * AlarmActivity. Three of them log, show a tip and dismiss the loading indicator. onError instead
 * flips the alarm's switch value and saves the alarm to the server, and does not dismiss the
 * loading indicator itself.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.utils.ProdBluetoothHelper;

public final class AlarmActivityCallback implements ProdBluetoothHelper.ConnectListener {
    final AlarmActivity activity;
    final AlarmBean alarm;

    AlarmActivityCallback(AlarmActivity activity, AlarmBean alarm) {
        this.activity = activity;
        this.alarm = alarm;
    }

    @Override
    public void onSuccess() {
        com.blankj.utilcode.util.LogUtils.d(new Object[]{"rogue", "noNordic"});
        activity.showToast(activity.getString(R.string.tip_set_failed));
        activity.dismissLoading();
    }

    @Override
    public void onEmpty() {
        com.blankj.utilcode.util.LogUtils.d(new Object[]{"rogue", "noJewelry"});
        activity.showToast(activity.getString(R.string.tip_device_prod_not_found));
        activity.dismissLoading();
    }

    @Override
    public void onError() {
        com.blankj.utilcode.util.LogUtils.d(new Object[]{"rogue", "haveNordic     " + activity.getCurrentIndex()});
        // The flip sends 1 to 0 and any other value, including 0, to 1.
        alarm.setSwitchValue(alarm.getSwitchValue() == 1 ? 0 : 1);
        // Request code 2 goes out with the flipped bean, and AlarmSwitchCallback receives this
        // instance so it can reach both the activity and the alarm.
        ApiRequests.instance.saveAlarm(2, alarm).enqueue(new AlarmSwitchCallback(this));

    }

    @Override
    public void onNoneConnected() {
        com.blankj.utilcode.util.LogUtils.d(new Object[]{"rogue", "jewelryNotConnect"});
        activity.showToast(activity.getString(R.string.tip_device_prod_not_found));
        activity.dismissLoading();
    }
}
