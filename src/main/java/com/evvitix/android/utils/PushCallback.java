/*
 * Push SDK CommonCallback whose failure and success handlers both ignore their arguments.
 */
package com.evvitix.android.utils;

import com.alibaba.sdk.android.push.CommonCallback;

final class PushCallback implements CommonCallback{
    @Override
    public void onFailed(String errCode, String errMsg) {
    }

    @Override
    public void onSuccess(String data) {
    }
}
