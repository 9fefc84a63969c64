/*
 * Logs the result of sending an IM message. Success and error change no state.
 */
package com.evvitix.android.ui.love;

public final class AddCmdImCallback implements com.tencent.imsdk.TIMValueCallBack<com.tencent.imsdk.TIMMessage> {
    AddCmdImCallback() {
    }

    public void onSuccess(com.tencent.imsdk.TIMMessage message) {
        com.blankj.utilcode.util.LogUtils.a("handleImMessage onSuccess");
    }

    public void onError(int code, java.lang.String desc) {
        com.blankj.utilcode.util.LogUtils.a("handleImMessage onError");
    }
}
