/*
 * Receives the result of the push account binding started in LoginCallback. Success and failure
 * both return without doing anything.
 */
package com.evvitix.android.ui;

import com.alibaba.sdk.android.push.CommonCallback;

class PushBindCallback implements CommonCallback {
    PushBindCallback(LoginCallback loginCallback) {
        owner = loginCallback;
    }

    @Override
    public void onSuccess(String response) {
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
    }

    final LoginCallback owner;
}
