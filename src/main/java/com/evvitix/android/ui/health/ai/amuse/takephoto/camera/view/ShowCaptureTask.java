/*
 * Runnable built with a BeautySaveListener and a bitmap. run reaches the image through
 * owner.container.tempImage, so that container and image must exist when the task runs.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.graphics.Bitmap;

import com.evvitix.android.R;

/**
 * Runs on the UI thread: shows the frame just taken in the container's temp image and plays its
 * capture animation.
 */
class ShowCaptureTask implements Runnable {
    final BeautySaveListener owner;
    final Bitmap bitmap;

    ShowCaptureTask(BeautySaveListener owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        owner.container.tempImage.setImageBitmap(bitmap);
        owner.container.tempImage.startAnim(R.anim.amuse_capture_to_show);
    }
}
