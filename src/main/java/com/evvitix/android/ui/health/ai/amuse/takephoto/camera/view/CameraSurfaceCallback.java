/*
 * Ties the camera's lifetime to the camera view's surface. The camera is opened and its preview
 * started when the surface appears, the preview is refreshed when the surface changes, and the
 * camera is released when the surface goes away.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

class CameraSurfaceCallback implements SurfaceHolder.Callback {

    final CameraView cameraView;

    CameraSurfaceCallback(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        boolean success = true;
        try {
            // An existing camera is reused; only a null one is opened here.
            if (cameraView.camera == null) {
                cameraView.openCamera();
            }
            cameraView.setupCamera();
            cameraView.camera.setPreviewDisplay(cameraView.getHolder());
        } catch (Exception e) {
            success = false;
            Toast.makeText(cameraView.getContext(), "打开相机失败", Toast.LENGTH_SHORT).show();
            Log.e("CameraView", String.valueOf(e.getMessage()), e);
            cameraView.setVisibility(View.GONE);
        }
        if (!success) {
            return;
        }
        // Important: Call startPreview() to start updating the preview surface.
        // Preview must be started before you can take a picture.
        cameraView.camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        cameraView.refreshPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Pending tasks are cancelled first, then the preview is stopped before the camera is
        // released.
        cameraView.cancelPendingTasks();
        if (cameraView.camera != null) {
            cameraView.camera.stopPreview();
            cameraView.camera.release();
            // Clearing the field makes the next surfaceCreated open a fresh camera.
            cameraView.camera = null;
        }
    }
}
