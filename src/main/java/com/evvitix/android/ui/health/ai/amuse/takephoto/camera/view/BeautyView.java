/*
 * Subclasses MagicCameraView to work the Camera held in the static field
 * com.seu.magicfilter.a.a_2.a: tap focus, flash, zoom, photo capture through a GlPictureCallback,
 * and MediaRecorder video. Saved settings (ratio, continuous type, delay type) are read and
 * written through AppDataCache, and the saved ratio is loaded when the view is built. An
 * orientation listener is created and enabled in the constructor, enabled again on attach and
 * disabled on detach. Several camera methods fetch the Camera on each call and return early while
 * it is null, so they can be called before a camera is open.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.AttributeSet;

import com.seu.magicfilter.widget.MagicCameraView;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.Constant;
import com.evvitix.android.utils.AppDataCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BeautyView  extends MagicCameraView implements BeautyCallback  {
    /**
     * Used only to log failures from camera parameter updates and the recorder, at SEVERE level.
     */
    private static Logger logger = Logger.getLogger("LogTest");
    /**
     * Starts as OFF and changes only in setFlashMode, and only when a camera is present.
     */
    private FlashMode flashMode;
    private Camera.Size cameraSize;
    private Camera.Parameters cachedParameters;
    /**
     * Non-null exactly while a recording is running; isRecording and stopRecord both rely on this.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Updated only after setZoom has applied a value, so it tracks the last zoom accepted by the
     * camera.
     */
    private int zoom;
    private Context context;
    /**
     * The default of 2 set in the constructors is immediately replaced by the value stored in
     * AppDataCache.
     */
    private int ratio;
    int orientation;
    private boolean enabled;
    TakePicListener takePicListener;
    private BeautyOrientationListener orientationListener;

    /**
     * The output path of the latest video, set by startRecord and read by stopRecord to build the
     * thumbnail.
     */
    private String pendingValue;

    // 4:3, 4:3 and 16:9 aspect ratios
    final float[] aspectRatios = {1.3333334F, 1.3333334F, 1.7777778F};

    /**
     * Both constructors run the same steps: defaults first, then the stored ratio, then
     * MyApp.instance is assigned into com.seu.magicfilter.d.a_2.a, and the orientation listener is
     * started last.
     */
    public BeautyView(Context context) {
        super(context);
        flashMode = FlashMode.OFF;
        zoom = 0;
        orientation = 0;
        pendingValue = null;
        ratio = 2;
        this.context = context;
        enabled = true;
        ratio = AppDataCache.getCameraRatioType(context);
        com.seu.magicfilter.d.a_2.a = MyApp.instance;
        initOrientationListener();
    }

    public BeautyView(Context context, AttributeSet attrs){
        super(context, attrs);
        flashMode = FlashMode.OFF;
        zoom = 0;
        orientation = 0;
        pendingValue = null;
        ratio = 2;
        this.context = context;
        enabled = true;
        ratio = AppDataCache.getCameraRatioType(context);
        com.seu.magicfilter.d.a_2.a = MyApp.instance;
        initOrientationListener();
    }

    /**
     * The listener is enabled here, at construction, so orientation tracking starts before the
     * view is attached to a window.
     */
    private void initOrientationListener() {
        orientationListener = new BeautyOrientationListener(this, getContext());
        orientationListener.enable();
    }

    /**
     * Re-enables the listener that onDetachedFromWindow disabled, so a view that is detached and
     * attached again keeps tracking orientation.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    /**
     * The listener is disabled before super runs, so it stops sending updates while the view is
     * being detached.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        super.onDetachedFromWindow();
    }

    public int getContinuousType(Context context) {
        return AppDataCache.getCameraContinuousType(context);
    }

    /**
     * Returns a rotated copy and recycles the input, so callers must not use the input afterwards.
     * If createBitmap runs out of memory, the input is returned as is and is not recycled. For
     * example, 90 degrees turns a 400x300 bitmap into 300x400.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) degrees);
        Bitmap rotated = null;
        try {
            rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError unused) {
        }
        if (rotated == null) {
            rotated = bitmap;
        }
        if (bitmap != rotated) {
            bitmap.recycle();
        }
        return rotated;
    }

    public void setContinuousType(Context context, int type) {
        AppDataCache.saveCameraContinuousType(context, type);
    }

    /**
     * Applies the focus area only when the device reports support for focus areas. A failure from
     * setParameters is logged and does not stop the autoFocus call at the end, which passes cb
     * through.
     */
    protected void focusAt(Point point, Camera.AutoFocusCallback cb) {

        Camera camera = com.seu.magicfilter.a.a_2.a;
        if (camera == null) {
            return;
        }
        Camera.Parameters cameraParameters = camera.getParameters();

        if (cameraParameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<>();

            // Builds a 600x600 box around the point and clamps each edge to the camera area range
            // of -1000..1000, e.g. x=900 gives left 600, right 1000. The point is first mapped
            // from view pixels into that range.
            int x = point.x * 2000 / getWidth() - 1000;
            // For example, point.y 540 in a view 1080 high gives 540*2000/1080-1000 = 0, the
            // centre.
            int y = point.y * 2000 / getHeight() - 1000;
            int left = x - 300;
            int top = y - 300;
            int right = x + 300;
            int bottom = y + 300;
            if (left < -1000) {
                left = -1000;
            }
            if (top < -1000) {
                top = -1000;
            }
            if (right > 1000) {
                right = 1000;
            }
            if (bottom > 1000) {
                bottom = 1000;
            }
            focusAreas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
            cameraParameters.setFocusAreas(focusAreas);

            try {
                // the focus area is only applied while camera id 0 is open
                if (com.seu.magicfilter.a.a_2.b == 0) {
                    com.seu.magicfilter.a.a_2.a.setParameters(cameraParameters);
                }


            } catch (Exception e) {
                logger.log(Level.SEVERE, "CameraView", e);
            }
        }
        // Runs whether or not a focus area was set above, so devices without focus-area support
        // still get a plain autofocus.
        com.seu.magicfilter.a.a_2.a.autoFocus(cb);
    }

    /**
     * The result arrives through the GlPictureCallback bound to this view. Both parameters are
     * left unused, and a_2.a is called with two null arguments.
     */
    public void takePicture(Camera.PictureCallback pictureCallback, BeautyContainer.CaptureListener photoCallback) {

        com.seu.magicfilter.a.a_2.a(null, null, new GlPictureCallback(this));

    }

    public int getDelayType(Context context) {
        return AppDataCache.getCameraDelayType(context);
    }

    public void setDelayType(Context context, int type) {
        AppDataCache.saveCameraDelayType(context,  type);
    }

    /**
     * Reads the same a_2.b field that focusAt compares with 0.
     */
    public boolean isFrontCamera() {
        return com.seu.magicfilter.a.a_2.b == 1;
    }

    public int getOrientation() {
        return orientation;
    }

    protected boolean isRecording() {
        return mediaRecorder != null;
    }

    public boolean isVideoSupported() {
        return false;
    }

    public Camera.Size getCameraSizeCreate() {
        return  cameraSize;
    }

    public FlashMode getFlashMode() {
        return flashMode;
    }

    /**
     * Returns -1 when there is no camera or zoom is not supported. Otherwise the device maximum is
     * capped at 40: a device maximum of 99 gives 40, and 30 gives 30.
     */
    public int getMaxZoom() {
        Camera c = com.seu.magicfilter.a.a_2.a;
        if(c == null)
        {
            return -1;
        } else {
            Camera.Parameters parameters = c.getParameters();
            if(!parameters.isZoomSupported())
            {
                return -1;
            } else {
                return parameters.getMaxZoom()<=40?parameters.getMaxZoom():40;
            }

        }
    }

    public int getRatio() {
        return ratio;
    }

    public TakePicListener getTakePicListener() {
        return takePicListener;
    }

    public int getZoom() {
        return zoom;
    }

    /**
     * Each call flips enabled, then calls a_2.g() and this view's c(), in that order.
     */
    public void toggleEnabled() {
        enabled ^= true;
        com.seu.magicfilter.a.a_2.g();
        c();
    }

    public Bitmap captureBitmap() {
        return  null;
    }

    /**
     * Maps each FlashMode to the Camera flash parameter string. The field is assigned before
     * setParameters runs, so it keeps the new mode even if that call throws.
     */
    public void setFlashMode(FlashMode flashMode) {

        Camera c = com.seu.magicfilter.a.a_2.a;
        if (c == null)
            return;

        this.flashMode = flashMode;
        Camera.Parameters parameters = c.getParameters();
        String state = "off";
        switch (flashMode) {
            case ON:
                state = "on";
                break;
            case TORCH:
                state = "torch";
                break;
            case AUTO: {
                state = "auto";
                break;
            }
            case OFF :
            default:{
                state = "off";
                break;
            }
        }
        parameters.setFlashMode(state);
        com.seu.magicfilter.a.a_2.a.setParameters(parameters);
    }

    /**
     * The ratio is saved before the field changes, so a view built later reads the same value in
     * its constructor.
     */
    public void setRatio(int ratio) {
        AppDataCache.saveCameraRatioType(getContext(), ratio);
        this.ratio = ratio;
    }

    public void setTakePicListener(TakePicListener takePicListener) {
        this.takePicListener = takePicListener;
    }

    /**
     * The value goes to the camera without range checks here. If zoom is unsupported, the method
     * returns without changing anything. The field changes only after setParameters returns.
     */
    public void setZoom(int ratio) {
        Camera c = com.seu.magicfilter.a.a_2.a;
        if (c == null)
            return;

        Camera.Parameters parameters = cachedParameters;
        if (parameters == null) {
            parameters = c.getParameters();
        }
        if (!parameters.isZoomSupported())
            return;

        parameters.setZoom(ratio);
        com.seu.magicfilter.a.a_2.a.setParameters(parameters);
        zoom = ratio;
    }

    /** Records a video from the open camera into Constant.SAVE_PIC_PATH; false when it cannot start. */
    public boolean startRecord() {
        Camera c = com.seu.magicfilter.a.a_2.a;
        if (c == null) {
            return false;
        }
        new File(Constant.SAVE_PIC_PATH).mkdirs();
        // The current time in milliseconds gives each recording its own file name within the
        // SAVE_PIC_PATH directory.
        pendingValue = Constant.SAVE_PIC_PATH + "video_" + System.currentTimeMillis() + ".mp4";
        // The camera must be unlocked before MediaRecorder can use it. The failure path below
        // locks it again.
        c.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(c);
        // MediaRecorder needs its sources set before the output format, and its encoders and
        // output file set after the format.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setOutputFile(pendingValue);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            return true;
        } catch (Exception e) {
            logger.log(Level.SEVERE, "CameraView", e);
            mediaRecorder.release();
            mediaRecorder = null;
            c.lock();
            return false;
        }
    }

    /** Stops the recording and returns a frame of the recorded video, or null. */
    public Bitmap stopRecord() {
        if (mediaRecorder == null) {
            return null;
        }
        // stop can throw a RuntimeException, for example when it is called right after start with
        // no data recorded. The error is only logged, and the recorder is still released below.
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            logger.log(Level.SEVERE, "CameraView", e);
        }
        mediaRecorder.release();
        mediaRecorder = null;
        // Locks the camera again only if one is still present.
        if (com.seu.magicfilter.a.a_2.a != null) {
            com.seu.magicfilter.a.a_2.a.lock();
        }
        // Builds the thumbnail from the file that startRecord named. This can return null if that
        // file yields no frame.
        return ThumbnailUtils.createVideoThumbnail(pendingValue, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    public void release() {
        com.seu.magicfilter.a.a_2.d();
    }

    /**
     * setFlashMode maps each constant to a Camera flash string. OFF and any other value both map
     * to "off".
     */
    public enum FlashMode {
        ON,
        OFF,
        AUTO,
        TORCH;
    }
    public interface TakePicListener {
        void onCaptured(Bitmap bitmap);
    }

}
