/*
 * Receives the result of sending the sweet message. Both success and error return without doing
 * anything.
 */
package com.evvitix.android.ui;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

class SweetSendCallback implements TIMValueCallBack < TIMMessage > {
    SweetSendCallback(SweetInfoCallback sweetInfoCallback) {
        owner = sweetInfoCallback;
    }

    @Override
    public void onSuccess(TIMMessage imMessage) {
    }

    @Override
    public void onError(int code, String desc) {
    }

    final SweetInfoCallback owner;
}
