/*
 * Handles Xiaomi push callbacks. Only the registration result has an effect: it feeds the shared
 * token manager. Message and notification callbacks do nothing, and command results go to the base
 * class.
 */
package com.evvitix.android.thirdpush;

import android.content.Context;

import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiMsgReceiver extends PushMessageReceiver {

    private String mRegId;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument, or null when the list is null or empty.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // mRegId is updated only for a successful register command. Otherwise it keeps its earlier
        // value, which starts out null.
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mRegId = cmdArg1;
            }
        }

        // This runs even after a failure. For example, a failed first registration leaves mRegId
        // null, which replaces any stored token, and the upload then stops at its empty-token
        // check.
        OfflinePushTokenManager.getInstance().setToken(mRegId);
        OfflinePushTokenManager.getInstance().uploadOfflinePushToken();
    }
}
