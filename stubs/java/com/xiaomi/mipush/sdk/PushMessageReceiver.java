// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, not served): a plain stand-in, results arrive as broadcasts.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Extras "command_message" (MiPushCommandMessage) or "message" (MiPushMessage) pick the callback. */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Object command = intent.getSerializableExtra("command_message");
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage m = (MiPushCommandMessage) command;
            onCommandResult(context, m);
            if (MiPushClient.COMMAND_REGISTER.equals(m.getCommand())) onReceiveRegisterResult(context, m);
            return;
        }
        Object message = intent.getSerializableExtra("message");
        // Only pass-through messages are dispatched here, so onNotificationMessageArrived and
        // onNotificationMessageClicked are never called, whereas Xiaomi's receiver calls them for
        // notification messages.
        if (message instanceof MiPushMessage) onReceivePassThroughMessage(context, (MiPushMessage) message);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
