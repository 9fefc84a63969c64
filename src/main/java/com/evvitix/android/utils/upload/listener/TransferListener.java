/*
 * Callbacks for a transfer's start, integer progress, success, failure and cancellation.
 */
package com.evvitix.android.utils.upload.listener;

public interface TransferListener {
    void onCanceled();

    void onFailure();

    void onProgress(int progress);

    void onStart();

    void onSuccess(String result);
}
