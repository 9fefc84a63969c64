/*
 * Decodes the captured JPEG into a bitmap and queues a rotate task on the beauty view, which
 * filters, rotates and delivers it.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

class GlPictureCallback implements Camera.PictureCallback {

    final BeautyView view;

    GlPictureCallback(BeautyView view) {
        this.view = view;
    }

    @Override
    public void onPictureTaken(final byte[] data, Camera camera) {
        com.seu.magicfilter.a.a_2.f();
        // A null data array throws here. Data that cannot be decoded gives a null bitmap, which
        // the queued task ignores.
        final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        view.queueEvent(new BitmapRotateTask(this, bitmap));
        com.seu.magicfilter.a.a_2.e();
    }
}
