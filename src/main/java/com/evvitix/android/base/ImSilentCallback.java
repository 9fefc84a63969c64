/*
 * TIMCallBack that ignores both error and success, holding the ForegroundTracker it was created
 * with.
 */
package com.evvitix.android.base;

import com.tencent.imsdk.TIMCallBack;

class ImSilentCallback implements TIMCallBack {

    final MyApp.ForegroundTracker app;

    ImSilentCallback(MyApp.ForegroundTracker app) {
        this.app = app;
    }

    @Override
    public void onError(int code, String desc) {
    }

    @Override
    public void onSuccess() {
    }
}
