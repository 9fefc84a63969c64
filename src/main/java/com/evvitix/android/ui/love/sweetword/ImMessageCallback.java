/*
 * Writes a fixed log line when an IM message call succeeds or fails, and ignores the returned
 * message, error code and description.
 */
package com.evvitix.android.ui.love.sweetword;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

public final class ImMessageCallback implements TIMValueCallBack<TIMMessage> {
    ImMessageCallback() {
    }

    @Override
    public void onSuccess(TIMMessage timMessage) {
        com.blankj.utilcode.util.LogUtils.a("handleImMessage onSuccess");
    }

    @Override
    public void onError(int code, String desc) {
        com.blankj.utilcode.util.LogUtils.a("handleImMessage onError");
    }
}
