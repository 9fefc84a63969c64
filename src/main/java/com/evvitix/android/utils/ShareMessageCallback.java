/*
 * Send callback for the share messages from TimMessageSender.sendShare; both outcomes are ignored.
 */
package com.evvitix.android.utils;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

final class ShareMessageCallback implements TIMValueCallBack<TIMMessage> {
    @Override
    public void onError(int code, String desc) {

    }

    @Override
    public void onSuccess(TIMMessage message) {

    }
}
