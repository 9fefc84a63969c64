/*
 * Waits for the player manager to connect. When it does, it logs a fixed message and unregisters
 * itself, so it reacts to a single connection only.
 */
package com.evvitix.android.ui;

import com.blankj.utilcode.util.LogUtils;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

class PlayerConnectListener implements XmPlayerManager.IConnectListener {
    PlayerConnectListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onConnected() {
        LogUtils.a(new Object[]{"rogue", "\u559C\u9A6C\u64AD\u653E\u5668\u521D\u59CB\u5316" +
                "\u6210\u529F"});
        // Removes this listener from the activity's playerManager, so later connections do not run
        // it again.
        activity.playerManager.removeOnConnectedListerner(this);
    }

    final MainActivity activity;
}
