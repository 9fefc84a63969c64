/*
 * Announces a finished bind over EventBus and closes the success page. Both events carry the
 * page's device. The BIE success event is sent only when hasUnreadHeartWord is set, and always
 * before the bind success event. The page is then finished unless isExtraWindow is true.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;

import org.greenrobot.eventbus.EventBus;

class BindSuccessEventRunnable implements Runnable {

    final BieDeviceSuccessActivity activity;

    BindSuccessEventRunnable(BieDeviceSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.hasUnreadHeartWord) {
            EventBus.getDefault().post(new EventMessage(
                EventType.EVENT_TYPE_BLUETOOTH_BIE_SUCCESS, activity.device));
        }

        EventBus.getDefault().post(new EventMessage(
            EventType.EVENT_TYPE_DEVICES_BIND_SUCCESS, activity.device));
        if (!activity.isExtraWindow) {
            activity.finish();
        }
    }
}
