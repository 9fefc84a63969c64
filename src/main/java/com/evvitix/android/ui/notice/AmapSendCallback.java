/*
 * Handles the result of sending a location message from the map screen. On success it closes the
 * loading view, confirms with a toast, saves the place image from the address and place name,
 * posts a location-sent event, opens the chat screen and finishes. On error it only closes the
 * loading view and shows a toast, without using the code or description.
 */
package com.evvitix.android.ui.notice;

import android.content.Intent;

import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.evvitix.android.base.EventType;
import com.evvitix.android.ui.notice.im.SendCallback;
import com.evvitix.android.ui.notice.im.TestChatActivity;
import com.evvitix.android.utils.BitmapUtils;
import com.evvitix.android.utils.BluetoothEventDispatcher;

/**
 * 高德地图发送回调
 */
class AmapSendCallback implements SendCallback {
    final SendAMapLocationActivity activity;

    AmapSendCallback(SendAMapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TIMMessage msg) {
        activity.dismissLoading();
        ToastUtil.toastShortMessage("发送成功");
        BitmapUtils.saveImage(activity.address, activity.placeName);
        BluetoothEventDispatcher.post(EventType.EVENT_TYPE_IM_SEND_LOCATION_SUCCEED);
        // The chat screen is started before finish, so the user sees the chat next.
        Intent intent = new Intent(activity.context, TestChatActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(int code, String desc) {
        activity.dismissLoading();
        ToastUtil.toastShortMessage("发送失败");
    }
}
