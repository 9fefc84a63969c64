/*
 * Receives each captured bitmap from the beauty view and saves it through the container's photo
 * storage, which is created on first use. It can also show the bitmap in the temporary preview,
 * and then hands it to the container's capture listener.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

class BeautySaveListener implements BeautyView.TakePicListener {

    final BeautyContainer container;
    final Context context;

    BeautySaveListener(BeautyContainer container, Context context) {
        this.container = container;
        this.context = context;
    }

    @Override
    public void onCaptured(Bitmap bmp) {
        // A save root path is required; without it every capture fails with a runtime exception
        // before anything is saved.
        if (container.rootPath == null) {
            throw new RuntimeException("mSavePath is null");
        }
        if (container.photoStorage == null) {
            container.photoStorage = container.new PhotoStorage();
        }
        container.photoStorage.setBitrate(3500);
        container.photoStorage.savePhoto(bmp);
        if (bmp != null) {
            // When the level is 1, the preview is shown through runOnUiThread, so context must be
            // an Activity or the cast throws.
            if (container.getSmoothLevel(context) == 1) {
                container.tempImage.setListener(container.listener);
                container.tempImage.setShowing(false);
                ((Activity) context).runOnUiThread(new ShowCaptureTask(this, bmp));
            }
            // The listener receives both null and non-null bitmaps, but only when one is set.
            if (container.listener == null) return;
        } else if (container.listener == null) return;
        container.listener.onCapture(bmp);
    }
}
