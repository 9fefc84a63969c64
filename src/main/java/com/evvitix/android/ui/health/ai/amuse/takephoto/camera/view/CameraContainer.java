/*
 * A RelativeLayout inflates camera_relative_container and wraps a CameraView together with a
 * temporary capture image, a focus indicator, an elapsed-time label and a zoom seek bar, and most
 * public methods forward to the CameraView. ZoomTouchListener turns a second finger into pinch
 * zoom mirrored on the seek bar, and a single tap above a bottom strip into focus at that point.
 * One Handler runs a centre focus 700 ms after inflation, the recording clock, and a delayed task
 * posted with the seek bar as its token. PhotoSaver decodes captured picture bytes, then shrinks,
 * rotates, crops (ratio 1), mirrors (front camera) and may hand the result to a background save.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.ImageSaveThread;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.PhotoFileUtils;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BitmapUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CameraContainer extends RelativeLayout implements CameraCallback {
    /**
     * PhotoSaver passes this to PhotoFileUtils.buildMediaPath, so it must be set before a
     * PhotoSaver is constructed.
     */
    String rootPath;
    Context context;
    TextView timeText;
    private ImageView overlayIcon;
    CameraView cameraView;
    TempImageView tempImageView;
    FocusImageView focusImageView;
    /**
     * Passed with every focusAt call, both for the centre focus and for tap focus.
     */
    private final Camera.AutoFocusCallback focusCallback;
    /**
     * Assigned in the constructor before initView, because initView posts focusCenterTask on it.
     */
    Handler handler;
    /**
     * Uptime in milliseconds of the last showCapture. It stays 0 until the first capture, so
     * canCaptureAgain returns true once uptime passes 1500 ms.
     */
    private long lastCaptureTime;
    /**
     * Tap-to-focus is allowed only while this is true.
     */
    private boolean canFocus = true;
    /**
     * Height in pixels of the bottom strip where a tap does not focus.
     */
    private int bottomHeight = 0;
    /**
     * Posted 700 ms after inflation and removed again by clearFocus.
     */
    private Runnable focusCenterTask = new FocusCenterTask(this);
    Runnable elapsedUpdater = new CameraElapsedUpdater(this);
    SimpleDateFormat timeFormat;
    /**
     * Uptime in milliseconds set by startRecord. The elapsed-time checks measure from it.
     */
    long recordStartTime;
    SeekBar zoomSeekBar;
    private final SeekBar.OnSeekBarChangeListener zoomSeekListener;
    private int lvOfBeautiful = 0;
    /**
     * Set by takePictureWithListener and captureBitmap, and handed to tempImageView by
     * showCapture.
     */
    PhotoCallback listener;
    private final Camera.PictureCallback pictureCallback;
    PhotoSaver photoStorage;

    /**
     * The handler and the three callback objects are created before initView, which inflates the
     * layout and posts on the handler. The time format is created last.
     */
    public CameraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new Handler();
        this.focusCallback = new CameraFocusCallback(this);
        this.zoomSeekListener = new CameraZoomSeekListener(this);
        this.pictureCallback = new CameraPictureCallback(this);
        initView(context);
        setOnTouchListener(new ZoomTouchListener());
        this.timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

    }

    public int getContinuousType(Context context) {
        return cameraView.getContinuousType(context);
    }

    public void setContinuousType(Context context, int type) {
        cameraView.setContinuousType(context,  type);
    }

    public int getDelayType(Context context) {
        return cameraView.getDelayType(context);
    }

    public void setDelayType(Context context, int type) {
        cameraView.setDelayType(context, type);
    }

    /**
     * Does nothing while the camera view is GONE.
     */
    public void takePicture(Camera.PictureCallback pictureCallback, PhotoCallback takepiclistener) {

        if (this.cameraView.getVisibility() == View.GONE) {
            return;
        }

        cameraView.takePicture(pictureCallback, takepiclistener);
    }

    public void takePictureWithListener(PhotoCallback listener) {
        this.listener = listener;
        this.takePicture(this.pictureCallback, this.listener);
    }

    /**
     * Needs strictly more than 1500 ms since the last showCapture. At exactly 1500 ms it returns
     * false.
     */
    public boolean canCaptureAgain() {
        long t = SystemClock.uptimeMillis();
        if (t - lastCaptureTime > 1500) {
            return true;
        }
        return false;
    }

    /**
     * Strictly greater: at exactly 2000 ms after startRecord it returns false.
     */
    public boolean isRecordOverTwoSeconds() {
        long t = SystemClock.uptimeMillis();
        if (t - recordStartTime > 2000) {
            return true;
        }
        return false;
    }

    public boolean isRecordOverThreeSeconds() {
        long t = SystemClock.uptimeMillis();
        if (t - recordStartTime > 3000) {
            return true;
        }
        return false;
    }

    /**
     * Cancels the pending centre focus before delegating, so an early clearFocus also stops the
     * focus scheduled 700 ms after inflation.
     */
    @Override
    public void clearFocus() {
        handler.removeCallbacks(focusCenterTask);
        this.cameraView.clearFocus();
    }


    /**
     * The point is half of this container's width and height, in container pixels.
     */
    public void focusAtCenter() {
        this.cameraView.focusAt(new Point(this.getWidth() / 2, this.getHeight() / 2), this.focusCallback);
    }

    public Bitmap captureBitmap(PhotoCallback listener) {
        this.listener = listener;
        return this.showCapture();
    }

    public void switchMode() {
        this.cameraView.switchCamera();
    }

    public void resetFilter() {
        this.cameraView.resetFilter();
    }

    public void toggleOverlayIcon() {
        if (overlayIcon.getVisibility() == View.VISIBLE) {
            overlayIcon.setVisibility(View.GONE);
        } else {
            overlayIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the clock at "00:00" before asking whether recording can start. The first tick is
     * posted one second later with timeText as its token, and only when recording can start.
     */
    public boolean startRecord() {
        recordStartTime = SystemClock.uptimeMillis();
        findViewById(R.id.elapsed_time_lay).setVisibility(View.VISIBLE);
        timeText.setVisibility(View.VISIBLE);
        timeText.setText("00:00");
        if (cameraView.canStartRecord()) {
            this.handler.postAtTime(this.elapsedUpdater, timeText, SystemClock.uptimeMillis() + 1000L);
            return true;
        }
        return false;
    }

    public int getBottomHeight() {
        return this.bottomHeight;
    }

    public Camera.Size getCameraSizeCreate() {
        return cameraView.getCameraSizeCreate();
    }

    public boolean getCanFocus() {
        return this.canFocus;
    }

    public CameraView.CameraFlashMode getFlashMode() {
        return this.cameraView.getFlashMode();
    }

    public boolean getFrontCamera() {
        return this.cameraView.isFrontCamera();
    }

    public int getMaxZoom() {
        return cameraView.getMaxZoom();
    }

    public int getOrientation() {
        return this.cameraView.getOrientation();
    }


    public int getRatio() {
        return this.cameraView.getRatio();
    }

    public int getZoom() {
        return cameraView.getZoom();
    }

    /**
     * The capture time is stamped and the clock hidden even when no bitmap comes back. The capture
     * preview and animation run only for a non-null bitmap.
     */
    public Bitmap showCapture() {

        lastCaptureTime = SystemClock.uptimeMillis();
        timeText.setVisibility(View.GONE);
        findViewById(R.id.elapsed_time_lay).setVisibility(View.GONE);
        Bitmap bitmap = cameraView.captureBitmap();
        if(bitmap != null) {
            tempImageView.setListener(listener);
            tempImageView.setShowing(true);
            tempImageView.setImageBitmap(bitmap);
            tempImageView.startAnim(R.anim.anim_close_scale);
        }
        return bitmap;
    }

    public void release() {
        cameraView.release();
    }

    public void setBottomHeight(int bottomHeight) {
        this.bottomHeight = bottomHeight;
    }

    public void setCanFocus(boolean canFocus) {
        this.canFocus = canFocus;
    }

    public void setFlashMode(CameraView.CameraFlashMode flashMode) {
        cameraView.setFlashMode(flashMode);
    }

    public void setLvOfBeautiful(int lvOfBeautiful) {
        this.lvOfBeautiful = lvOfBeautiful;
    }

    public void setRatio(int ratio) {
        cameraView.setRatio(ratio);
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public void setZoom(int ratio) {
        cameraView.setZoom(ratio);
    }



    /**
     * The seek bar gets its maximum and listener only when the camera view reports a maximum zoom
     * above 0 at inflation time. Otherwise it keeps its layout settings and has no listener.
     */
    private void initView(Context context) {
        this.context = context;
        RelativeLayout.inflate(context, R.layout.camera_relative_container, this);
        cameraView = findViewById(R.id.camera_view);
        tempImageView = findViewById(R.id.imageview__temp);
        focusImageView = findViewById(R.id.focus_index);
        timeText = findViewById(R.id.elapsed_time_text);
        overlayIcon = findViewById(R.id.ai_overlay_icon);
        zoomSeekBar = findViewById(R.id.zoom_seek_bar);
        int maxZoom = cameraView.getMaxZoom();
        if (maxZoom > 0) {
            zoomSeekBar.setMax(maxZoom);
            zoomSeekBar.setOnSeekBarChangeListener(zoomSeekListener);
        }
        handler.postDelayed(this.focusCenterTask, 700L);
    }




    /**
     * The constructor builds two directories under rootPath, type 1 for thumbnails and type 2 for
     * photos, and creates each one if it is missing.
     */
    final class PhotoSaver {
        private String photoDir;
        private String thumbnailDir;
        private int maxBytes = 3500;

        public PhotoSaver() {
            thumbnailDir = PhotoFileUtils.buildMediaPath(getContext(), 1, rootPath);
            photoDir = PhotoFileUtils.buildMediaPath(getContext(), 2, rootPath);
            File thumbDir = new File(thumbnailDir);
            if (!thumbDir.exists()) {
                thumbDir.mkdirs();
            }
            thumbDir = new File(photoDir);
            if (!thumbDir.exists()) {
                thumbDir.mkdirs();
            }

        }

        /**
         * Returns a rotated copy and recycles the input. If createBitmap runs out of memory, the
         * input is returned as is.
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

        /**
         * Steps run in a fixed order: decode, halve if large, rotate, square-crop for ratio 1,
         * mirror for the front camera, then an optional background save. For null data it shows a
         * toast and returns null.
         */
        Bitmap processData(byte[] data) {
            if ((data != null)) {
                Bitmap src = BitmapFactory.decodeByteArray(data, 0, data.length);
                LogUtils.i("data.length:" + data.length);
                Bitmap bitmap2;
                long start = System.currentTimeMillis();

                // large pictures are scaled down to half size
                if ((data.length > 4000 * 1000) || (src.getWidth() > 2000 && src.getHeight() > 2000)) {
                    Matrix matrix1 = new Matrix();
                    matrix1.setScale(0.5f, 0.5f);
                    bitmap2 = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix1, true);
                } else {
                    bitmap2 = src;
                }
                long end = System.currentTimeMillis();
                LogUtils.i("data.length>4000*1000 compress running time:" + (end - start));

                int orientation = cameraView.getOrientation();
                // Rotation is orientation plus 90, with 360 wrapped to 0. The front camera swaps
                // 90 and 270: orientation 0 gives 90 on the back camera and 270 on the front,
                // while 270 gives 0 on both.
                int rotateType = orientation + 90;
                if (rotateType == 360)
                    rotateType = 0;

                if (cameraView.isFrontCamera()) {
                    if (rotateType == 90)
                        rotateType = 270;
                    else if (rotateType == 270)
                        rotateType = 90;
                }

                start = System.currentTimeMillis();
                bitmap2 = rotateBitmap(bitmap2, rotateType);
                end = System.currentTimeMillis();
                LogUtils.i("rotate running time:" + (end - start));

                start = System.currentTimeMillis();
                // crop to a square for the 1:1 ratio
                if (getRatio() == 1) {
                    getCameraSizeCreate();
                    // A portrait image keeps either its top square or its bottom square, and a
                    // landscape image keeps its left or right square. For example, a back-camera
                    // image of 1500x2000 at orientation 0 keeps y 0..1500, while at orientation 90
                    // it keeps y 500..2000.
                    if (bitmap2.getWidth() < bitmap2.getHeight())
                        if(cameraView.isFrontCamera()?(orientation==0||orientation==90):(orientation==0||orientation==270))
                        bitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getWidth());
                        else
                            bitmap2 = Bitmap.createBitmap(bitmap2, 0, bitmap2.getHeight()-bitmap2.getWidth(), bitmap2.getWidth(), bitmap2.getWidth()) ;
                    else if(cameraView.isFrontCamera()?(orientation==0||orientation==90):(orientation==0||orientation==270))
                        bitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getHeight(), bitmap2.getHeight());
                        else
                            bitmap2 = Bitmap.createBitmap(bitmap2, bitmap2.getWidth()-bitmap2.getHeight(), 0, bitmap2.getHeight(), bitmap2.getHeight());
                    end = System.currentTimeMillis();
                    LogUtils.i("getRatio()==CameraView.ONETOONE running time:" + (end - start));
                }

                // Mirroring runs after the crop, so the crop offsets above apply to the image
                // before it is mirrored.
                if (cameraView.isFrontCamera()) {
                    start = System.currentTimeMillis();
                    bitmap2 = BitmapUtils.mirror(bitmap2);
                    end = System.currentTimeMillis();
                    LogUtils.i("mCameraView.GetmIsFrontCamera() rotate running time:" + (end - start));
                }
                // When the stored continuous type is 1, the bitmap is also saved on a separate
                // thread, and it is still returned to the caller.
                if(getContinuousType(context)==1)
                {
                    new ImageSaveThread(bitmap2, context).start();
                }
                return bitmap2;

            } else {
                Toast.makeText(getContext(), "拍照失败，请重试", Toast.LENGTH_SHORT).show();
            }
            return null;
        }


        public void setMaxBytes(int maxBytes) {
            this.maxBytes = maxBytes;
        }
    }


    /**
     * touchState is 0 when idle and 1 after a second finger goes down (pinch). The action codes
     * are MotionEvent's masked values: 0 down, 1 up, 2 move, 5 second pointer down.
     */
    final class ZoomTouchListener implements OnTouchListener {
        final CameraContainer container = CameraContainer.this;
        private float lastDistance;
        private int touchState;

        /**
         * Straight-line distance between pointers 0 and 1, so the event must have at least two
         * pointers.
         */
        private float getDistance(MotionEvent motionEvent) {
            float xdistance = motionEvent.getX(1) - motionEvent.getX(0);
            float ydistance = motionEvent.getY(1) - motionEvent.getY(0);
            return (float) Math.sqrt((double) ((xdistance * xdistance) + (ydistance * ydistance)));
        }

        private ZoomTouchListener() {
            this.touchState = 0;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float distance;
            switch (event.getAction() & 255) {
                case 0:
                    this.touchState = 0;
                    break;
                // A tap focuses only when canFocus is true and the touch is above the bottom
                // strip, and ratio 1 makes that strip a quarter of the height taller. With height
                // 2000 and bottomHeight 300, taps at y 1700 or below are ignored, and with ratio 1
                // taps below y 1200. Lifting after a pinch instead schedules CameraHideViewTask
                // two seconds later.
                case 1:
                    if (getCanFocus()) {
                        if (getHeight() - ((int) event.getY()) <= getBottomHeight()) {
                            break;
                        } else {
                            if (cameraView.getRatio() == 1 && (getHeight() - ((int) event.getY())) < getBottomHeight() + (getHeight() / 4))
                                break;
                            if (this.touchState != 1) {
                                Point point = new Point((int) event.getX(), (int) event.getY());
                                if (cameraView.getVisibility() != View.GONE) {
                                    cameraView.focusAt(point, focusCallback);
                                    focusImageView.startFocus(point);
                                }
                            } else {
                                handler.postAtTime(new CameraHideViewTask(this), zoomSeekBar, SystemClock.uptimeMillis() + 2000);
                                break;
                            }
                        }
                    }
                    break;
                // Zoom steps by one for each 10 px change in finger distance, truncated: 35 px
                // gives 3. A change under 10 px gives 0 and leaves lastDistance alone, so slow
                // moves add up. The result is clamped to 0..getMaxZoom.
                case 2:
                    if (this.touchState == 1) {
                        if (event.getPointerCount() < 2) {
                            break;
                        } else {
                            distance = getDistance(event);
                            int delta = (int) ((distance - lastDistance) / 10.0f);
                            if (delta >= 1 || delta <= -1) {
                                int currentZomm = cameraView.getZoom() + delta;
                                if (currentZomm > cameraView.getMaxZoom()) {
                                    currentZomm = cameraView.getMaxZoom();
                                }
                                if (currentZomm < 0) {
                                    currentZomm = 0;
                                }
                                cameraView.setZoom(currentZomm);
                                zoomSeekBar.setProgress(currentZomm);
                                lastDistance = distance;
                                break;
                            }
                        }
                    }
                    return true;
                // Cancels any pending seek bar task by its token, shows the seek bar 100 dp above
                // the bottom (plus a quarter of the height for ratio 1), enters the pinch state
                // and records the starting finger distance. With no seek bar, the state stays 0.
                case 5:
                    if (zoomSeekBar != null) {
                        handler.removeCallbacksAndMessages(zoomSeekBar);
                        zoomSeekBar.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams;
                        if (cameraView.getRatio() == 1) {
                            layoutParams = (RelativeLayout.LayoutParams) zoomSeekBar.getLayoutParams();
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            layoutParams.bottomMargin = (AppUtils.dpToPx(context, 100.0F) + getHeight() / 4);
                            zoomSeekBar.setLayoutParams(layoutParams);
                        } else {
                            layoutParams = (RelativeLayout.LayoutParams) zoomSeekBar.getLayoutParams();
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            layoutParams.bottomMargin = (AppUtils.dpToPx(context, 100.0F));
                            zoomSeekBar.setLayoutParams(layoutParams);
                        }
                        this.touchState = 1;
                        distance = getDistance(event);
                        lastDistance = distance;
                        break;
                    }
                    break;
            }
            // Every event is consumed, so touches never reach views under this container.
            return true;
        }
    }

    /**
     * Implementations are stored as listener, passed to tempImageView in showCapture and forwarded
     * to CameraView.takePicture.
     */
    public interface PhotoCallback {
        void onCapture(Bitmap bitmap);
        void onCapture(Bitmap bitmap, boolean b);
    }
}
