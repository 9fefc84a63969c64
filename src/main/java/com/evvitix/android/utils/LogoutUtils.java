/*
 * Clears the signed-in state from push, local storage and the open screens, then restarts the app
 * at the start-up screen; it also passes platform account lookups through to UMShareAPI.
 */
package com.evvitix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.ui.startup.MyStartUpActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

/**
 * Logging out, and asking a social platform (QQ, WeChat, ...) for the user's account info.
 */
public class LogoutUtils {

    /**
     * Unbinds this phone from the account's pushes, drops the stored login and the stored auth user
     * (the start-up screen logs in again with it), closes every open screen (BaseActivity finishes
     * on EVENT_TYPE_LOGIN_OUT) and starts the app again from the start-up screen.
     */
    public static void logout2(Context context) {
        // Its result is delivered to PushCallback, and the steps below do not wait for it.
        PushServiceFactory.getCloudPushService().unbindAccount(new PushCallback());
        AppDataCache.clearLoginInfo(context);
        AppDataCache.saveAuthModelData(context, null);
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_LOGIN_OUT));
        Intent intent = new Intent(context, MyStartUpActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot return to a
        // signed-in screen; NEW_TASK is also needed when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The platform's account info arrives in listener.onComplete (or onError / onCancel). */
    public static void fetchPlatformInfo(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
        // The cast requires an Activity; any other Context throws ClassCastException here.
        UMShareAPI.get(context).getPlatformInfo((Activity) context, platform, listener);
    }
}
