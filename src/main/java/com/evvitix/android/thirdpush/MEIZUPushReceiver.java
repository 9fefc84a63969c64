/*
 * Receives callbacks from the Meizu push SDK, and only the registration result is passed on.
 * onRegisterStatus stores the push id in the OfflinePushTokenManager singleton and asks it to
 * upload. That upload goes ahead only once the token is non-empty and IM login has enabled the
 * manager. Every other message, notification, tag, alias and switch callback either does nothing
 * or hands straight back to the MzPushMessageReceiver default, so no push content is processed
 * here.
 */
package com.evvitix.android.thirdpush;

import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * 魅族的推送通道
 **/
public class MEIZUPushReceiver extends MzPushMessageReceiver {
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    @Override
    public void onRegister(Context context, String registrationId) {
    }

    /**
     * 注册结果回调，保存 pushId 并上报
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // setToken must come first: uploadOfflinePushToken reads the token back from the same
        // singleton and returns early when it is empty or null.
        OfflinePushTokenManager.getInstance().setToken(registerStatus.getPushId());
        // After one upload has succeeded, this call returns at once, so later registration results
        // are not sent again.
        OfflinePushTokenManager.getInstance().uploadOfflinePushToken();
    }

    @Override
    public void onUnRegister(Context context, boolean unRegisterStatus) {
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    @Override
    public void onMessage(Context context, String message, String platformExtra) {
    }

    @Override
    public void onMessage(Context context, String message) {
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        intent.getExtras().toString();
    }

    @Override
    public void onNotifyMessageArrived(Context context, String message) {
        // Keeps the base class handling for arrived notifications; the deleted and builder hooks
        // below do the same.
        super.onNotifyMessageArrived(context, message);
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage message) {
        super.onNotificationArrived(context, message);
    }

    /**
     * 当通知栏消息删除的时候会回调的方法
     */
    @Override
    public void onNotificationDeleted(Context context, MzPushMessage message) {
        super.onNotificationDeleted(context, message);
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
        super.onUpdateNotificationBuilder(builder);
    }
}
