/*
 * Listener for the confirm-bind page that passes the completed flag of onSupportResult straight to
 * the activity's onCheckResult; it overrides no other callback.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import com.evvitix.android.base.EmptyPlaybackListener;

/**
 * 确认页面回调
 *
 */
class ConfirmCallback extends EmptyPlaybackListener {

    final DeviceConfirmBindActivity activity;

    ConfirmCallback(DeviceConfirmBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSupportResult(boolean completated) {
        this.activity.onCheckResult(completated);
    }
}
