// Stand-in for lib_zxing (com.uuzuche.lib_zxing, not served): camera preview frames decoded by the own decode classes with zxing core.
package com.uuzuche.lib_zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;

import java.io.IOException;

public final class CameraManager {
    private static CameraManager cameraManager;
    private final Context context;
    private Camera camera;
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) cameraManager = new CameraManager(context.getApplicationContext());
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Takes no SurfaceHolder and sets no preview display or camera parameters, unlike lib_zxing's
     * openDriver(SurfaceHolder).
     */
    public void openDriver() throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) throw new IOException("no camera");
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** The next preview frame goes to handler as message what (arg1 width, arg2 height, obj the bytes). */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null || !previewing) return;
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                Camera.Size size = cam.getParameters().getPreviewSize();
                if (handler != null) handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            }
        });
    }

    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // Always uses the whole frame, unlike lib_zxing, which crops to the framing rectangle in
        // the preview before decoding.
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height);
    }
}
