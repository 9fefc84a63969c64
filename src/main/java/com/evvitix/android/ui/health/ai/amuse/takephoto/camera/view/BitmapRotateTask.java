/*
 * Finishes a photo taken through the filtered view. It applies the filter, restores the viewport,
 * rotates the result to match the snapped device orientation, and passes it to the view's capture
 * listener. The picture callback queues it on the view, so it runs wherever the view executes
 * queued events.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.graphics.Bitmap;
import android.opengl.GLES20;

class BitmapRotateTask implements Runnable {

    final GlPictureCallback owner;
    final Bitmap source;

    BitmapRotateTask(GlPictureCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.source = bitmap;
    }

    @Override
    public void run() {
        // The filter runs on the raw decoded bitmap. A null result ends the task without calling
        // the listener.
        Bitmap bitmap = owner.view.applyFilter(source, com.seu.magicfilter.a.a_2.b().d);
        int width = owner.view.viewWidth;
        int height = owner.view.viewHeight;
        // Restores the viewport to the full view size after the filter call.
        GLES20.glViewport(0, 0, width, height);
        if (bitmap != null) {
            int displayOrientation = owner.view.getOrientation();
            // Orientations other than 0, 90, 180 and 270 keep degrees at 0, so the bitmap goes on
            // unrotated. For example, a back-camera reading of 270 gives -90, and 180 gives -180.
            int degrees = 0;
            // Front and back cameras differ only in how a half turn is applied
            if (owner.view.isFrontCamera()) {
                switch (displayOrientation) {
                    case 0:
                        degrees=0;
                        break;
                    case 90:
                        degrees=90;
                        break;
                    case 180:
                        degrees=180;
                        break;
                    case 270:
                        degrees=-90;
                        break;
                }
            } else {
                switch (displayOrientation) {
                    case 0:
                        degrees = 0;
                        break;
                    case 90:
                        degrees = 90;
                        break;
                    case 180:
                        degrees = -180;
                        break;
                    case 270:
                        degrees = -90;
                        break;
                }
            }
            // Upright shots skip the rotateBitmap call entirely and keep the filtered bitmap as
            // is.
            if (0 != degrees) {
                bitmap = owner.view.rotateBitmap(bitmap, degrees);
            }
            // Without a listener the processed bitmap is dropped.
            if (owner.view.takePicListener != null) {
                owner.view.takePicListener.onCaptured(bitmap);
            }
        }
    }
}
