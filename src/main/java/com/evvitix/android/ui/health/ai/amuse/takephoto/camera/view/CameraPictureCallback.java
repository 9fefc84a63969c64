/*
 * Handles JPEG data from the plain camera. It restarts the preview and turns the data into a
 * bitmap through the container's photo saver. It can also animate that bitmap in the temporary
 * image, and then passes it to the container's capture listener.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.evvitix.android.R;

class CameraPictureCallback implements Camera.PictureCallback {

    final CameraContainer container;

    CameraPictureCallback(CameraContainer container) {
        this.container = container;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The camera stops its preview after taking a picture, so the preview is restarted first,
        // even before the path check can throw.
        camera.startPreview();
        if (container.rootPath == null) {
            throw new RuntimeException("mSavePath is null");
        }
        if (container.photoStorage == null) {
            container.photoStorage = container.new PhotoSaver();
        }
        container.photoStorage.setMaxBytes(3500);
        // The saver is created on first use and reused for later shots. A null result skips the
        // preview but is still delivered to a listener that is set.
        Bitmap bitmap = container.photoStorage.processData(data);
        if (bitmap != null) {
            // Type 1 shows the bitmap in the temporary image and plays the shrink animation on it.
            if (container.getContinuousType(container.context) == 1) {
                container.tempImageView.setListener(container.listener);
                container.tempImageView.setShowing(false);
                container.tempImageView.setImageBitmap(bitmap);
                container.tempImageView.startAnim(R.anim.shrink);
            }
            if (container.listener == null) return;
        } else if (container.listener == null) return;
        container.listener.onCapture(bitmap);
    }
}
