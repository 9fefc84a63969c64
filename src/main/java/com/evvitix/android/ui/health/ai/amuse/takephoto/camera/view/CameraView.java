/*
 * Drives a legacy android.hardware.Camera onto this SurfaceView. setupCamera chooses picture and
 * preview sizes from the saved ratio and applies flash, zoom and rotation; refreshPreview and
 * switchCamera restart the preview with those settings. Photos go through takePicture with the
 * caller's PictureCallback. Videos start with canStartRecord, which unlocks the camera for a
 * MediaRecorder, and end with captureBitmap, which stops it, locks the camera again and returns a
 * thumbnail. While recording, refreshPreview and switchCamera do nothing. Continuous and delay
 * types are only stored in AppDataCache for callers.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

import com.evvitix.android.model.Constant;
import com.evvitix.android.utils.AppDataCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain camera preview (android.hardware.Camera on a SurfaceView) of the amuse camera: keeps the
 * flash, zoom, ratio and orientation state, takes pictures and records videos into
 * Constant.SAVE_PIC_PATH. The camera is opened when the surface is created (CameraSurfaceCallback)
 * and every camera method does nothing, or returns -1, while it is closed.
 */
public class CameraView extends SurfaceView {
    private static final String TAG = "CameraView";
    // 3:4, 1:1 (cropped from 3:4) and 9:16 pictures, as long side / short side
    private static final float[] ASPECT_RATIOS = {1.3333334F, 1.3333334F, 1.7777778F};

    /**
     * Null whenever the camera is closed, and every method checks it before use.
     */
    Camera camera;
    /** Device rotation snapped to 0, 90, 180 or 270 by CameraOrientationListener. */
    int displayRotation = 0;
    /**
     * Starts on the back camera; only switchCamera changes it.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private CameraFlashMode flashMode = CameraFlashMode.OFF;
    /**
     * Last zoom step applied, so that setupCamera can re-apply it after a preview restart. It is
     * reset to 0 when switching cameras.
     */
    private int zoom = 0;
    /**
     * Index into ASPECT_RATIOS, read from and saved to AppDataCache. Out-of-range values fall back
     * to index 2 in setupCamera.
     */
    private int ratio;
    /**
     * Picture size last chosen by setupCamera, and null until it has run with a supported size
     * list.
     */
    private Camera.Size cameraSize;
    /**
     * Non-null exactly while a recording runs. isRecording, refreshPreview, switchCamera and
     * canStartRecord all test it.
     */
    private MediaRecorder mediaRecorder;
    private String videoPath;
    /**
     * Bound to the thread that created the view. cancelPendingTasks removes every callback and
     * message posted to it.
     */
    private final Handler handler = new Handler();

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The saved ratio is read before the surface callback is registered, so the first
        // setupCamera already uses it.
        ratio = AppDataCache.getCameraRatioType(context);
        getHolder().addCallback(new CameraSurfaceCallback(this));
        // The orientation listener is enabled once, here, and keeps displayRotation current for
        // pictureRotation.
        new CameraOrientationListener(this, context).enable();
    }

    public int getContinuousType(Context context) {
        return AppDataCache.getCameraContinuousType(context);
    }

    public void setContinuousType(Context context, int type) {
        AppDataCache.saveCameraContinuousType(context, type);
    }

    public int getDelayType(Context context) {
        return AppDataCache.getCameraDelayType(context);
    }

    public void setDelayType(Context context, int type) {
        AppDataCache.saveCameraDelayType(context, type);
    }

    void openCamera() {
        // Camera.open throws a RuntimeException when the camera cannot be opened; switchCamera
        // catches it and only logs.
        camera = Camera.open(cameraId);
    }

    /** Applies picture and preview sizes for the ratio, flash, zoom and rotation to the open camera. */
    void setupCamera() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // For example, ratio 1 picks 1.333, the same sensor shape as 3:4, with the square cropped
        // from it; a ratio of 5 or -1 falls back to 16:9.
        float aspect = ASPECT_RATIOS[ratio >= 0 && ratio < ASPECT_RATIOS.length ? ratio : 2];
        Camera.Size picture = closestSize(parameters.getSupportedPictureSizes(), aspect);
        if (picture != null) {
            parameters.setPictureSize(picture.width, picture.height);
            cameraSize = picture;
        }
        Camera.Size preview = closestSize(parameters.getSupportedPreviewSizes(), aspect);
        if (preview != null) {
            parameters.setPreviewSize(preview.width, preview.height);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        String flash = flashParameter(flashMode);
        // An unsupported mode, or a camera without flash (a null list), leaves the camera's
        // current flash mode.
        if (flashModes != null && flashModes.contains(flash)) {
            parameters.setFlashMode(flash);
        }
        if (parameters.isZoomSupported()) {
            // The stored zoom is clamped to this camera's maximum, so a step beyond its range is
            // not sent.
            parameters.setZoom(Math.min(zoom, parameters.getMaxZoom()));
        }
        parameters.setRotation(pictureRotation());
        try {
            // Rejected parameters are only logged, and the camera keeps its previous settings; the
            // display orientation below is still set.
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.e(TAG, "setParameters", e);
        }
        // The app runs in portrait.
        camera.setDisplayOrientation(90);
    }

    /**
     * Rotation for JPEG and video: the back camera adds the device rotation to the sensor mounting
     * angle, and the mirrored front camera subtracts it. For example, a back sensor at 90 with the
     * device at 270 gives 0; a front sensor at 270 with the device at 90 gives 180.
     */
    private int pictureRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation - displayRotation + 360) % 360;
        }
        return (info.orientation + displayRotation) % 360;
    }

    /** The largest size whose long/short side ratio is nearest to aspect. */
    private static Camera.Size closestSize(List<Camera.Size> sizes, float aspect) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // The ratio is long side over short side, so portrait and landscape entries compare
            // alike; 1920x1080, for example, gives 1.778.
            float r = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            float diff = Math.abs(r - aspect);
            // A size wins if it is more than 0.01 closer, or within 0.01 of the best and larger in
            // area. For 1.333, 4000x3000 and 640x480 both differ by 0, so 4000x3000 is kept
            // whichever comes first.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    private static String flashParameter(CameraFlashMode mode) {
        switch (mode) {
            case ON:
                return Camera.Parameters.FLASH_MODE_ON;
            case AUTO:
                return Camera.Parameters.FLASH_MODE_AUTO;
            case TORCH:
                return Camera.Parameters.FLASH_MODE_TORCH;
            case OFF:
            default:
                return Camera.Parameters.FLASH_MODE_OFF;
        }
    }

    /** Re-applies the settings and restarts the preview; recording is left alone. */
    void refreshPreview() {
        // A running recorder holds the unlocked camera, so no restart happens during recording.
        if (camera == null || mediaRecorder != null) {
            return;
        }
        try {
            camera.stopPreview();
            setupCamera();
            // The preview display is set again after stopPreview. Any failure is only logged and
            // can leave the preview stopped.
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "refreshPreview", e);
        }
    }

    void cancelPendingTasks() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Focuses on a point given in view pixels; cb may be null. */
    protected void focusAt(Point point, Camera.AutoFocusCallback cb) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Focus areas are set only when the camera supports them and the view has been laid
            // out; otherwise plain autofocus runs.
            if (parameters.getMaxNumFocusAreas() > 0 && getWidth() > 0 && getHeight() > 0) {
                // View pixels to the camera's -1000..1000 area range in sensor axes (the preview is
                // shown turned by 90 and the front camera is mirrored), with a 200 wide box.
                int x = point.y * 2000 / getHeight() - 1000;
                // Example: a 1080x1920 view touched at (540, 960) gives x = 960*2000/1920-1000 = 0
                // and y = 1000-540*2000/1080 = 0, the centre, so the box spans -100 to 100.
                int y = 1000 - point.x * 2000 / getWidth();
                if (isFrontCamera()) {
                    x = -x;
                }
                // Clamping keeps the box inside -1000..1000. Near an edge the box shrinks rather
                // than shifting; x = 950, for example, gives left 850 and right 1000.
                int left = Math.max(-1000, x - 100);
                int top = Math.max(-1000, y - 100);
                int right = Math.min(1000, x + 100);
                int bottom = Math.min(1000, y + 100);
                List<Camera.Area> areas = new ArrayList<>();
                areas.add(new Camera.Area(new Rect(left, top, right, bottom), 1000));
                parameters.setFocusAreas(areas);
                camera.setParameters(parameters);
            }
            camera.autoFocus(cb);
        } catch (RuntimeException e) {
            Log.e(TAG, "focusAt", e);
            // A failure is reported as an unsuccessful focus, so a caller waiting on cb still gets
            // its answer.
            if (cb != null) {
                cb.onAutoFocus(false, camera);
            }
        }
    }

    /** Takes a JPEG picture; the bytes go to pictureCallback. */
    public void takePicture(Camera.PictureCallback pictureCallback, CameraContainer.PhotoCallback listener) {
        if (camera == null) {
            return;
        }
        // Settings, including the rotation from the latest displayRotation, are re-applied right
        // before capture, so the saved JPEG matches the current device pose.
        setupCamera();
        camera.takePicture(null, null, pictureCallback);
    }

    /** Puts zoom back to none. */
    public void resetFilter() {
        setZoom(0);
    }

    /** Starts recording a video from the open camera; false when it cannot start. */
    public boolean canStartRecord() {
        if (camera == null || mediaRecorder != null) {
            return false;
        }
        // The folder is created if needed, and the current time in milliseconds gives each
        // recording its own file name.
        new File(Constant.SAVE_PIC_PATH).mkdirs();
        videoPath = Constant.SAVE_PIC_PATH + "video_" + System.currentTimeMillis() + ".mp4";
        // The camera must be unlocked before MediaRecorder can use it. The setters follow the
        // order MediaRecorder requires: sources, then format, encoders, and output.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setOrientationHint(pictureRotation());
        mediaRecorder.setOutputFile(videoPath);
        mediaRecorder.setPreviewDisplay(getHolder().getSurface());
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "startRecord", e);
            // On failure the recorder is released and the camera locked again, so preview use goes
            // on and a later attempt can start.
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
            return false;
        }
    }

    boolean isRecording() {
        return mediaRecorder != null;
    }

    /** Stops the recording and returns a frame of the recorded video, or null. */
    public Bitmap captureBitmap() {
        if (mediaRecorder == null) {
            return null;
        }
        try {
            // stop throws when no valid data was recorded, as after a very short recording. The
            // recorder is still released and the camera locked in either case.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stopRecord", e);
        }
        mediaRecorder.release();
        mediaRecorder = null;
        if (camera != null) {
            camera.lock();
        }
        // The frame comes from the file just written, and is null when the file holds no usable
        // video.
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    public Camera.Size getCameraSizeCreate() {
        return cameraSize;
    }

    public CameraFlashMode getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(CameraFlashMode flashMode) {
        // With the camera closed the mode is not stored, so setupCamera keeps applying the
        // previous one.
        if (camera == null) {
            return;
        }
        this.flashMode = flashMode;
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String flash = flashParameter(flashMode);
        // An unsupported mode is still stored, so setupCamera retries it, for example after
        // switching to a camera that has a flash.
        if (modes != null && modes.contains(flash)) {
            parameters.setFlashMode(flash);
            camera.setParameters(parameters);
        }
    }

    public boolean isFrontCamera() {
        return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public int getMaxZoom() {
        if (camera == null) {
            // -1 means zoom is unavailable because the camera is closed or has no zoom.
            return -1;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return -1;
        }
        // Zoom is capped at 40 steps.
        return Math.min(parameters.getMaxZoom(), 40);
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        // The value goes through unclamped, so callers keep it between 0 and getMaxZoom. The field
        // changes only after setParameters succeeds.
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
        this.zoom = zoom;
    }

    public int getOrientation() {
        return displayRotation;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        // The ratio is saved before the preview restarts. During recording, only the saved value
        // and the field change.
        AppDataCache.saveCameraRatioType(getContext(), ratio);
        this.ratio = ratio;
        refreshPreview();
    }

    /** Switches between the back and the front camera, when the device has both. */
    public void switchCamera() {
        // Switching is refused during recording, because release would stop the running video.
        if (Camera.getNumberOfCameras() < 2 || mediaRecorder != null) {
            return;
        }
        // The current camera is closed first, since only one is opened at a time; a failed open
        // leaves camera null.
        release();
        cameraId = isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Zoom starts over at 0 on the new camera.
        zoom = 0;
        try {
            openCamera();
            setupCamera();
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "switchCamera", e);
        }
    }

    /** Stops any recording and closes the camera. */
    public void release() {
        // captureBitmap stops any running recording and relocks the camera before it is released;
        // its thumbnail is discarded.
        captureBitmap();
        cancelPendingTasks();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public enum CameraFlashMode {
        ON,
        OFF,
        AUTO,
        TORCH
    }
}
