/*
 * Takes the registration id from the vivo push SDK, passed in as state, and stores it in the
 * shared token manager. It then requests an upload, which still waits for IM login to enable the
 * manager.
 */
package com.evvitix.android.thirdpush;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    @Override
    public void onReceiveRegId(Context content, String state) {
        OfflinePushTokenManager.getInstance().setToken(state);
        OfflinePushTokenManager.getInstance().uploadOfflinePushToken();
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage uPSNotificationMessage) {
    }
}
