/*
 * Logs whether an IM message send succeeded or failed. Neither case changes any state.
 */
package com.evvitix.android.ui.love;

public final class LoveImCallback implements com.tencent.imsdk.TIMValueCallBack<com.tencent.imsdk.TIMMessage> {

    LoveImCallback() {
    }

    public void onSuccess(com.tencent.imsdk.TIMMessage message) {
        com.blankj.utilcode.util.LogUtils.a(new java.lang.StringBuilder().append("handleImMessage onSuccess").toString());
    }

    public void onError(int code, java.lang.String desc) {
        com.blankj.utilcode.util.LogUtils.a(new java.lang.StringBuilder().append("handleImMessage onError").toString());
    }
}
