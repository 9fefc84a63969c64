/*
 * Connects HeartRateFragment2's camera to its preview surface. When the surface is created, it
 * attaches the fragment's surface holder and preview callback to the camera. When the surface
 * changes size, it sets torch flash and picks a preview size for the new width and height. It then
 * applies the parameters and starts the preview, and raises the title bar and tab layout above the
 * surface. surfaceDestroyed only checks its argument.
 */
package com.evvitix.android.ui.health.heartRate;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    final HeartRateFragment2 fragment;

    PreviewSurfaceCallback(HeartRateFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Intrinsics.checkParameterIsNotNull(surfaceHolder, "holder");
        // Any exception while attaching the display or callback is caught and logged rather than
        // propagated to the surface holder.
        try {
            Camera camera = HeartRateFragment2.getCamera(this.fragment);
            if (camera != null) {
                camera.setPreviewDisplay(HeartRateFragment2.getSurfaceHolder(this.fragment));
            }
            camera = HeartRateFragment2.getCamera(this.fragment);
            if (camera != null) {
                camera.setPreviewCallback(HeartRateFragment2.getPreviewCallback(this.fragment));
            }
            LogUtils.a(new Object[]{"rogue", "surfaceCreated"});
        } catch (Throwable th) {
            LogUtils.e("HeartRateFragment.kt", "Exception in setPreviewDisplay()", th);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Intrinsics.checkParameterIsNotNull(surfaceHolder, "holder");
        Camera camera = HeartRateFragment2.getCamera(this.fragment);
        // A missing camera leaves parameters null, which reaches the throwNpe below. The torch
        // flag changes only this local Parameters copy until setParameters applies it.
        Camera.Parameters parameters = camera != null ? camera.getParameters() : null;
        if (parameters != null) {
            parameters.setFlashMode("torch");
        }
        if (parameters == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Camera.Size previewSize = HeartRateFragment2.selectPreviewSize(this.fragment, width, height, parameters);
        // If no size is selected, the camera keeps its current preview size.
        if (previewSize != null) {
            LogUtils.a(new Object[]{"rogue", "previewSize width=" + previewSize.width + " height=" + previewSize.height});
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        camera = HeartRateFragment2.getCamera(this.fragment);
        if (camera != null) {
            camera.setParameters(parameters);
        }
        camera = HeartRateFragment2.getCamera(this.fragment);
        if (camera != null) {
            camera.startPreview();
        }
        // bringToFront reorders these views among their siblings so they draw above the preview
        // surface.
        HeartRateFragment2.getBinding(this.fragment).titleBarLayout.bringToFront();
        HeartRateFragment2.getBinding(this.fragment).tabLayout.bringToFront();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Intrinsics.checkParameterIsNotNull(surfaceHolder, "holder");
    }
}
