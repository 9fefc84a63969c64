package com.evvitix.android.thirdpush;

import android.content.Context;

import c.g.a.e.c_2;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * vivo channel. Its only active callback feeds the received string into OfflinePushTokenManager as
 * the token.
 */
public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    @Override
    public void a(Context content, String state) {
        // Store first, then upload; the upload reads the stored value.
        OfflinePushTokenManager.getInstance().setToken(state);
        OfflinePushTokenManager.getInstance().uploadOfflinePushToken();
    }

    @Override
    public void b(Context context, c_2 uPSNotificationMessage) {
    }
}
