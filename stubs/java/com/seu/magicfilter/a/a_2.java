// Stand-in for MagicCamera's (com.seu.magicfilter, not served) CameraEngine, under its shrunk name.
package com.seu.magicfilter.a;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

public class a_2 {
    /** The open camera, or null. */
    public static Camera a = null;
    /** The id of the open camera (0 back, 1 front). */
    public static int b = 0;

    /** CameraEngine.CameraInfo. */
    public static class Info {
        public int a; // preview width
        public int b; // preview height
        public int c; // orientation
        public boolean d; // front camera
        public int e; // picture width
        public int f; // picture height
    }

    /** openCamera(): opens camera b. */
    public static boolean a() {
        if (a == null) {
            try {
                // Opens with the camera's default parameters; MagicCamera's openCamera also sets
                // the preview size, picture size and focus mode.
                a = Camera.open(b);
            } catch (RuntimeException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * takePicture(shutter, raw, jpeg): the camera's JPEG, or where the camera gives no image (no
     * sensor here) the preview's frame, a plain picture of the preview size.
     */
    public static void a(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (a != null) {
            // Empty or missing JPEG data is replaced by frame(), a gray JPEG of the preview size
            // (at least 1×1); MagicCamera's takePicture passes the camera's data on unchanged.
            a.takePicture(shutter, raw, (data, camera) -> jpeg.onPictureTaken(data != null && data.length > 0 ? data : frame(), camera));
        }
    }

    private static byte[] frame() {
        Info info = b();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, info.a), Math.max(1, info.b), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** startPreview(texture). */
    public static void a(SurfaceTexture texture) {
        if (a != null) {
            try {
                a.setPreviewTexture(texture);
            } catch (java.io.IOException e) {
                return;
            }
            a.startPreview();
        }
    }

    /** getCameraInfo(). */
    public static Info b() {
        Info info = new Info();
        if (a != null) {
            Camera.Size size = a.getParameters().getPreviewSize();
            Camera.Size pic = a.getParameters().getPictureSize();
            if (size != null) {
                info.a = size.width;
                info.b = size.height;
            }
            if (pic != null) {
                info.e = pic.width;
                info.f = pic.height;
            }
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(b, cameraInfo);
        info.c = cameraInfo.orientation;
        info.d = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        return info;
    }

    /** releaseCamera(). */
    public static void d() {
        if (a != null) {
            a.setPreviewCallback(null);
            a.stopPreview();
            a.release();
            a = null;
        }
    }

    /** startPreview(). */
    public static void e() {
        if (a != null) {
            a.startPreview();
        }
    }

    /** stopPreview(). */
    public static void f() {
        if (a != null) {
            a.stopPreview();
        }
    }

    /** switchCamera(): releases the open camera and opens the other one. */
    public static void g() {
        d();
        b = b == 0 ? 1 : 0;
        a();
    }
}
