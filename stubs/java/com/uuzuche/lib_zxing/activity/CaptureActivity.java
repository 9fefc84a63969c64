// Stand-in for lib_zxing (com.uuzuche.lib_zxing, not served): camera preview frames decoded by the own decode classes with zxing core.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.google.zxing.Result;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.uuzuche.lib_zxing.decode.CaptureActivityHandler;

/** Scans a QR code; answers result_type 1 and result_string, or result_type 2 when the camera fails. */
public class CaptureActivity extends Activity {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    private CaptureActivityHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No preview surface or viewfinder layout is set up here, unlike lib_zxing, whose capture
        // screen shows the camera picture under a scan frame.
        CameraManager.init(getApplication());
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            CameraManager.get().openDriver();
            handler = new CaptureActivityHandler(this);
        } catch (Exception e) {
            finishWith(RESULT_FAILED, "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    public Handler getHandler() {
        return handler;
    }

    public void handleDecode(Result result, Bitmap barcode) {
        String text = result == null ? "" : result.getText();
        finishWith(text.isEmpty() ? RESULT_FAILED : RESULT_SUCCESS, text);
    }

    private void finishWith(int type, String text) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, type);
        bundle.putString(RESULT_STRING, text);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }
}
