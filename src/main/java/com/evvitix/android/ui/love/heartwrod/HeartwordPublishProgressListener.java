/*
 * Relays upload status from OssUploadManager to the publish screen, running each handled case on
 * the UI thread: status 1 runs HeartwordPublishStartRunnable, -1 logs the status and runs
 * HeartwordPublishToastRunnable, and 2 runs HeartwordProgressRunnable with the ongoing size; other
 * statuses and the hash code are ignored.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.evvitix.android.utils.colors.OssUploadManager;

class HeartwordPublishProgressListener implements OssUploadManager.UploadStateCallback {
    final HeartwordPublishActivity activity;

    HeartwordPublishProgressListener(HeartwordPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(int status, double ongoingSize, String hashCode) {
        switch (status) {
            case 1:
                activity.runOnUiThread(new HeartwordPublishStartRunnable(this));
                break;
            case -1:
                com.blankj.utilcode.util.LogUtils.a("onUploadProgressListener::status = " + status);
                activity.runOnUiThread(new HeartwordPublishToastRunnable(this));
                break;
            case 2:
                activity.runOnUiThread(new HeartwordProgressRunnable(this, ongoingSize));
                break;
        }
    }
}
