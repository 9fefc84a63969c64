/*
 * Passes the IM SDK's send result for a location message on to the app's SendCallback, forwarding
 * the error code and text or the sent TIMMessage. With a null callback, both results are dropped.
 */
package com.evvitix.android.utils;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.evvitix.android.ui.notice.im.SendCallback;

final class LocationMessageCallback implements TIMValueCallBack<TIMMessage> {
    final SendCallback callback;

    LocationMessageCallback(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int code, String desc) {
        if (null != callback)
            callback.onError(code, desc);
    }

    @Override
    public void onSuccess(TIMMessage msg) {
        if (null != callback)
            callback.onSuccess(msg);
    }
}
