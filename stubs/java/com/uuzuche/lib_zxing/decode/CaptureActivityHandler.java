// Stand-in for lib_zxing (com.uuzuche.lib_zxing, not served): camera preview frames decoded by the own decode classes with zxing core.
package com.uuzuche.lib_zxing.decode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.camera.CameraManager;

/** Runs the decode thread and asks the camera for frames until one decodes. */
public final class CaptureActivityHandler extends Handler {
    private final CaptureActivity activity;
    private final DecodeThread decodeThread;

    public CaptureActivityHandler(CaptureActivity activity) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity, null, null, new ResultPointCallback() {
            // Found points are dropped here, unlike lib_zxing, which hands them to the viewfinder
            // to draw.
            @Override
            public void foundPossibleResultPoint(ResultPoint point) {
            }
        });
        decodeThread.start();
        // No autofocus is requested, unlike lib_zxing's handler, which starts autofocus together
        // with the first preview frame.
        CameraManager.get().startPreview();
        CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode_succeeded) {
            Bitmap barcode = message.getData() == null ? null : (Bitmap) message.getData().getParcelable("barcode_bitmap");
            activity.handleDecode((Result) message.obj, barcode);
        } else if (message.what == R.id.decode_failed) {
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    public void quitSynchronously() {
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }
}
