/*
 * Receives the outcome of pushing a new head image URL to the IM SDK's own profile; both outcomes
 * are only logged, and the error code and description are dropped.
 */
package com.evvitix.android.ui.mine.userinfoset;

import com.tencent.imsdk.TIMCallBack;

class FriendshipCallback implements TIMCallBack {
    final UserInfoSetActivity activity;

    FriendshipCallback(UserInfoSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String desc) {
        com.blankj.utilcode.util.LogUtils.a("TIMFriendshipManager onError");
    }

    @Override
    public void onSuccess() {
        com.blankj.utilcode.util.LogUtils.a("TIMFriendshipManager onSuccess");
    }
}
