/*
 * Result callback for IM messages sent from the notice fragment. Success and failure are only
 * logged, and the error code and description are not used.
 */
package com.evvitix.android.ui.notice;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

public final class ImMessageCallback implements TIMValueCallBack<TIMMessage> {
    ImMessageCallback() {
    }

    @Override
    public void onSuccess(TIMMessage tIMMessage) {
        LogUtils.a("handleImMessage onSuccess");
    }

    @Override
    public void onError(int code, String desc) {
        LogUtils.a("handleImMessage onError");
    }
}
