/*
 * Send callback for TimMessageSender.sendSos; neither an error nor a success triggers any action.
 */
package com.evvitix.android.utils;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

final class SosMessageCallback implements TIMValueCallBack<TIMMessage>{

    @Override
    public void onError(int code, String desc) {

    }

    @Override
    public void onSuccess(TIMMessage message) {

    }
}
