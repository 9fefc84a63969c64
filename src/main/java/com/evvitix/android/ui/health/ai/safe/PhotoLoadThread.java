/*
 * Background thread whose only work is to post a MaskUpdateRunnable to the UI thread, carrying the
 * activity, option id and photo Uri that are fixed at construction.
 */
package com.evvitix.android.ui.health.ai.safe;

import android.net.Uri;

public final class PhotoLoadThread extends Thread {
    final SafeCenterActivity activity;
    final int optionId;
    final Uri photoUri;

    @Override
    public void run() {
        super.run();
        this.activity.runOnUiThread(new MaskUpdateRunnable(this));
    }

    PhotoLoadThread(SafeCenterActivity activity, int optionId, Uri photoUri) {
        this.activity = activity;
        this.optionId = optionId;
        this.photoUri = photoUri;
    }
}
