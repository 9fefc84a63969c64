/*
 * Thread that carries an activity, an option code and a picture URI; when run it posts an
 * ImageMaskRunnable to the UI thread, where the views may be changed.
 */
package com.evvitix.android.ui.health.ai.amuse;

import android.net.Uri;

class PhotoLoadThread extends Thread {

    final AmuseActivity activity;
    final int option;
    final Uri imageUri;

    PhotoLoadThread(AmuseActivity activity, int option, Uri imageUri) {
        this.activity = activity;
        this.option = option;
        this.imageUri = imageUri;
    }

    @Override
    public void run() {
        // Thread.run with no target Runnable does nothing, so only the post below has any effect.
        super.run();
        activity.runOnUiThread(new ImageMaskRunnable(this));
    }
}
