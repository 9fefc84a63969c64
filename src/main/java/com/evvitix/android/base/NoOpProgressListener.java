/*
 * No-op TransferListener: start, progress, success, failure and cancel are all ignored unless a
 * subclass overrides them.
 */
package com.evvitix.android.base;

import com.evvitix.android.utils.upload.listener.TransferListener;

/**
 * Transfer listener that ignores everything; subclasses override what they need.
 */
public class NoOpProgressListener implements TransferListener {

    @Override
    public void onCanceled() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
    }
}
