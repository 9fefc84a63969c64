/*
 * A camera screen built as a RelativeLayout: it inflates a layout holding a CameraView plus
 * overlay views and forwards most settings and queries straight to that CameraView. A touch
 * listener turns a single tap into focus at the touched point and a two-finger pinch into zoom
 * steps, keeping the zoom seek bar in step with the camera zoom. PictureSaver.processPicture turns
 * captured image bytes into a bitmap that is downscaled, rotated, cropped to a square in 1:1 mode
 * and passed through ImageUtils.mirrorBitmap for the front camera. For recording, startCountdown
 * stamps timerStartTime, starts recording and schedules the countdown runnable, and showSnapshot
 * stops recording and animates the returned bitmap in tempImageView. One Handler runs all delayed
 * work, using the zoom seek bar and the time view as tokens so each group of callbacks can be
 * cancelled on its own.
 */
package com.evvitix.android.ui.home.amuse.takephoto.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evvitix.android.R;
import com.evvitix.android.ui.home.amuse.takephoto.util.PhotoFileUtils;
import com.evvitix.android.ui.home.amuse.takephoto.util.PhotoSaveThread;
import com.evvitix.android.utils.DensityUtils;
import com.evvitix.android.utils.ImageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CameraContainer extends RelativeLayout implements ContainerCallback {
    // 双指缩放变焦，单击对焦
    final class CameraTouchListener implements OnTouchListener {
        /**
         * NON means no pinch has begun since the last first-finger down; ZOOM is set when a second
         * finger lands and stays until the next down event.
         */
        private static final int TOUCHMODE_NON = 0;
        private static final int TOUCHMODE_ZOOM = 1;

        /**
         * Finger spacing in pixels at pointer-down or at the last applied zoom step; it is not
         * updated while moves are too small to change the zoom, so small movements add up.
         */
        private float lastDistance;
        private int touchMode = TOUCHMODE_NON;

        /**
         * Straight-line distance between pointers 0 and 1; it needs at least two pointers, which
         * the move case checks and a pointer-down event implies.
         */
        private float getFingerDistance(MotionEvent motionEvent) {
            float x = motionEvent.getX(1) - motionEvent.getX(0);
            float y = motionEvent.getY(1) - motionEvent.getY(0);
            return (float) Math.sqrt((double) ((x * x) + (y * y)));
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float f;
            // Masking with 255 (ACTION_MASK) drops the pointer-index bits, so the cases are
            // ACTION_DOWN (0), ACTION_UP (1), ACTION_MOVE (2) and ACTION_POINTER_DOWN (5).
            switch (event.getAction() & 255) {
            case 0:
                // A new gesture clears the pinch mode, so a plain tap after an earlier pinch
                // focuses again.
                this.touchMode = TOUCHMODE_NON;
                return true;

            case 1:
                // Tap focus needs focusing enabled and a touch above the bottom strip of height
                // bottomHeight, measured as the distance from the container's bottom edge.
                if (CameraContainer.this.getCanFocus()
                        && CameraContainer.this.getHeight() - ((int) event.getY()) > CameraContainer.this.getBottomHeight()) {
                    // In 1:1 mode the touch must also clear a further quarter of the height; e.g.
                    // height 2000 and bottomHeight 300 require at least 800 px from the bottom, so
                    // y at most 1200.
                    if (CameraContainer.this.cameraView.getRatio() != CameraView.ONETOONE
                            || CameraContainer.this.getHeight() - ((int) event.getY()) >= CameraContainer.this.getBottomHeight()
                                    + (CameraContainer.this.getHeight() / 4)) {
                        // Lifting after a pinch does not focus; it posts FocusRunnable two seconds
                        // later with the seek bar as token, so the next pinch-down can cancel it.
                        if (this.touchMode == TOUCHMODE_ZOOM) {
                            CameraContainer.this.handler.postAtTime(new FocusRunnable(this), CameraContainer.this.zoomSeekBar,
                                    SystemClock.uptimeMillis() + 2000);
                        } else {
                            Point point = new Point((int) event.getX(), (int) event.getY());
                            // Focus is only requested while the preview is not GONE, and the
                            // indicator is started at the same point that is passed to the camera.
                            if (CameraContainer.this.cameraView.getVisibility() != GONE) {
                                CameraContainer.this.cameraView.focusAt(point, CameraContainer.this.autoFocusListener);
                                CameraContainer.this.focusImageView.startFocus(point);
                            }
                        }
                    }
                }
                return true;

            case 2:
                // Moves change the zoom only during a pinch.
                if (this.touchMode != TOUCHMODE_ZOOM) {
                    return true;
                }
                if (event.getPointerCount() < 2) {
                    return true;
                }
                f = getFingerDistance(event);
                // Each 10 px change in spacing is one zoom step, truncated toward zero: spacing
                // from 200 to 235 gives +3, while 200 to 207 gives 0 and is ignored with the
                // baseline kept at 200.
                int ev = (int) ((f - this.lastDistance) / 10.0f);
                if (ev < 1 && ev > -1) {
                    return true;
                }

                // The new zoom is clamped to 0..getMaxZoom(); e.g. zoom 28 plus 5 steps with max
                // 30 gives 30.
                int zoom = CameraContainer.this.cameraView.getZoom() + ev;
                if (zoom > CameraContainer.this.cameraView.getMaxZoom()) {
                    zoom = CameraContainer.this.cameraView.getMaxZoom();
                }

                if (zoom < 0) {
                    zoom = 0;
                }
                CameraContainer.this.cameraView.setZoom(zoom);
                // The seek bar mirrors the zoom level, whose max initView set to the camera's max
                // zoom.
                CameraContainer.this.zoomSeekBar.setProgress(zoom);
                break;

            case 5:
                // Without a seek bar the mode stays NON, so later moves never zoom.
                if (CameraContainer.this.zoomSeekBar == null) {
                    return true;
                }
                // Cancels a FocusRunnable still pending from the previous pinch's lift, because it
                // was posted with this seek bar as token.
                CameraContainer.this.handler.removeCallbacksAndMessages(CameraContainer.this.zoomSeekBar);
                CameraContainer.this.zoomSeekBar.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams layoutParams;
                // The seek bar sits 100dp above the bottom, plus a quarter of the height in 1:1
                // mode, which matches the band that the tap-focus check leaves out.
                if (CameraContainer.this.cameraView.getRatio() == CameraView.ONETOONE) {
                    layoutParams = (RelativeLayout.LayoutParams) CameraContainer.this.zoomSeekBar.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.bottomMargin = (CameraContainer.this.getHeight() / 4)
                            + DensityUtils.dip2px(CameraContainer.this.context, 100.0f);
                } else {
                    layoutParams = (RelativeLayout.LayoutParams) CameraContainer.this.zoomSeekBar.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.bottomMargin = DensityUtils.dip2px(CameraContainer.this.context, 100.0f);
                }
                CameraContainer.this.zoomSeekBar.setLayoutParams(layoutParams);

                this.touchMode = TOUCHMODE_ZOOM;
                // Sets the baseline spacing that the next move events are compared against.
                f = getFingerDistance(event);
                break;
            default:
                return true;
            }
            // Reached only from an applied zoom step or from pointer-down; every other path
            // returns early and keeps the old baseline.
            this.lastDistance = f;
            return true;
        }
    }

    final class PictureSaver {
        @SuppressWarnings("unused")
        private int quality;
        private String secondDir;
        private String otherDir;

        public PictureSaver() {
            this.quality = 3500;
            // Reads rootPath, so setRootPath must run before a PictureSaver is built; both photo
            // directories are created here if they do not exist.
            this.secondDir = PhotoFileUtils.getPhotoDir(CameraContainer.this.getContext(),
                    1, CameraContainer.this.rootPath);
            this.otherDir = PhotoFileUtils.getPhotoDir(CameraContainer.this.getContext(),
                    2, CameraContainer.this.rootPath);
            File file = new File(this.secondDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(this.otherDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        /**
         * Returns a rotated copy and recycles the input; if creation throws OutOfMemoryError the
         * input comes back unrotated and is not recycled, so callers must only use the returned
         * bitmap afterwards.
         */
        public Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) rotation);
            Bitmap b;
            try {
                b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            } catch (OutOfMemoryError e) {
                b = null;
            }
            if (b == null) {
                b = bitmap;
            }
            // createBitmap may hand back the source itself, e.g. for a zero rotation, and this
            // identity check keeps the returned bitmap from being recycled.
            if (bitmap != b) {
                bitmap.recycle();
            }
            return b;
        }

        /**
         * Decodes, downscales, rotates, crops for 1:1 and mirrors for the front camera, in that
         * order; null data shows a failure toast and returns null.
         */
        Bitmap processPicture(byte[] data) {
            if (data != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Log.i("zhijin","data.length:"+data.length);
                long startTime=System.currentTimeMillis();
                // Halves both sides when the data exceeds 4,000,000 bytes or both dimensions
                // exceed 2000; e.g. 4000x3000 becomes 2000x1500.
                if (data.length>4000*1000||(bitmap.getWidth()>2000&&bitmap.getHeight()>2000)) {
                    float scale=0.5f;
                    Matrix matrix = new Matrix();
                    matrix.setScale(scale, scale);
                    Bitmap b;
                    b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap=b;
                }
                long endTime=System.currentTimeMillis();
                Log.i("zhijin","data.length>4000*1000 compress running time:"+(endTime-startTime));

                int orientation = CameraContainer.this.cameraView.getCameraOrientation();
                // Rotation is the camera orientation plus 90 with 360 wrapped to 0: orientation 0
                // gives 90 and orientation 270 gives 0.
                int rotation = orientation + 90;
                if (rotation == 360) {
                    rotation = 0;
                }
                final boolean isFrontCamera = cameraView.isFrontCamera();
                // The front camera swaps 90 and 270, so orientation 0 ends up rotated by 270.
                if (isFrontCamera) {
                    if (rotation==90) {
                        rotation=270;
                    }else if (rotation==270) {
                        rotation=90;
                    }
                }

                startTime=System.currentTimeMillis();
                bitmap = this.rotateBitmap(bitmap, rotation);
                endTime=System.currentTimeMillis();
                Log.i("zhijin","rotate running time:"+(endTime-startTime));

                startTime=System.currentTimeMillis();
                if (CameraContainer.this.getRatio() == CameraView.ONETOONE) {
                    CameraContainer.this.getCameraSizeCreate();
                    // 按拍摄方向裁剪成正方形
                    if (bitmap.getWidth() < bitmap.getHeight()) {
                        // A bitmap taller than wide keeps a width-sized square from the top or the
                        // bottom; e.g. 1500x2000 cropped from the bottom starts at y 500 and is
                        // 1500x1500. The front camera keeps the top for orientation 0 or 90, the
                        // back camera for 0 or 270.
                        if (CameraContainer.this.cameraView.isFrontCamera()) {
                            if (orientation == 0 || orientation == 90) {
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getWidth());
                            } else {
                                bitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - bitmap.getWidth(),
                                        bitmap.getWidth(), bitmap.getWidth());
                            }
                        } else if (orientation == 0 || orientation == 270) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getWidth());
                        } else {
                            bitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - bitmap.getWidth(),
                                    bitmap.getWidth(), bitmap.getWidth());
                        }
                    } else if (CameraContainer.this.cameraView.isFrontCamera()) {
                        // A bitmap at least as wide as tall keeps a height-sized square from the
                        // left or the right edge; e.g. 2000x1500 cropped from the right starts at
                        // x 500.
                        if (orientation == 0 || orientation == 90) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getHeight(), bitmap.getHeight());
                        } else {
                            bitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() - bitmap.getHeight(), 0,
                                    bitmap.getHeight(), bitmap.getHeight());
                        }
                    } else if (orientation == 0 || orientation == 270) {
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getHeight(), bitmap.getHeight());
                    } else {
                        bitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() - bitmap.getHeight(), 0,
                                bitmap.getHeight(), bitmap.getHeight());
                    }
                    endTime=System.currentTimeMillis();
                    Log.i("zhijin","getRatio()==CameraView.ONETOONE running time:"+(endTime-startTime));
                }

                if (CameraContainer.this.cameraView.isFrontCamera()) {
                    startTime=System.currentTimeMillis();
                    bitmap = ImageUtils.mirrorBitmap(bitmap);
                    endTime=System.currentTimeMillis();
                    Log.i("zhijin","mCameraView.GetmIsFrontCamera() rotate running time:"+(endTime-startTime));
                }
                // A PhotoSaveThread is started only when exactly one camera is reported; in every
                // case the final bitmap is also returned to the caller.
                if (CameraContainer.this.getCameraCount(context)==1) {
                    PhotoSaveThread photoSaveThread = new PhotoSaveThread(bitmap, context);
                    photoSaveThread.start();
                }
                return bitmap;
            }

            // Reached only when data is null.
            Toast.makeText(CameraContainer.this.getContext(), "拍照失败，请重试", Toast.LENGTH_SHORT).show();
            return null;
        }

        public void setQuality(int i) {
            this.quality = i;
        }
    }

    public static interface CameraContainerCallback {
        void onPictureSaved(Bitmap bitmap);

        void onPictureTaken(Bitmap bitmap, boolean success);
    }

    CameraView cameraView;
    private boolean canFocus;
    private int bottomHeight;
    private Runnable hideFocusRunnable;
    PictureSaver pictureSaver;
    CameraContainerCallback callback;
    Runnable countdownRunnable;
    TextView timeView;
    private ImageView toggleImage;
    FocusImageView focusImageView;
    /**
     * Uptime at the last startCountdown, which isRecordTimeExceeded (2 s) and isCountdownFinished
     * (3 s) compare against.
     */
    long timerStartTime;
    /**
     * Uptime at the last showSnapshot; isFocusTimeout turns true 1.5 s after it.
     */
    private long lastPhotoTime;
    private final SeekBar.OnSeekBarChangeListener zoomSeekBarListener = new ZoomSeekBarListener(this);
    private final Camera.AutoFocusCallback autoFocusListener = new AutoFocusListener(this);
    private final Camera.PictureCallback pictureCallback = new PictureCallbackImpl(this);
    TempImageView tempImageView;
    String rootPath;
    Context context;
    private int beautifulLevel;
    /**
     * Shared handler for all delayed work; zoomSeekBar is the token for focus runnables and
     * timeView is the token for the countdown.
     */
    Handler handler;
    SimpleDateFormat timeFormat;
    SeekBar zoomSeekBar;

    public CameraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.canFocus = true;
        this.beautifulLevel = 0;
        this.bottomHeight=0;
        // The handler and both runnables must exist before initView, which posts
        // hideFocusRunnable.
        this.handler = new Handler();
        this.countdownRunnable = new CountdownRunnable(this);
        this.hideFocusRunnable = new HideFocusRunnable(this);
        this.initView(context);
        this.timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        this.setOnTouchListener(new CameraTouchListener());
    }

    public int getCameraCount(Context context) {
        return this.cameraView.getCameraCount(context);
    }

    /**
     * Stores the callback first, because showSnapshot hands this.callback to tempImageView.
     */
    public Bitmap takeSnapshot(CameraContainerCallback callback) {
        this.callback = callback;
        return this.showSnapshot();
    }

    public void setCameraParam(Context context, int camNo) {
        this.cameraView.setCameraParam(context, camNo);
    }

    /**
     * Does nothing while the preview is GONE, so no callback fires in that case.
     */
    public void takePicture(Camera.PictureCallback callback, CameraContainerCallback containerCallback) {
        if (this.cameraView.getVisibility() != GONE) {
            this.cameraView.takePicture(callback, containerCallback);
        }
    }

    public boolean isRecordTimeExceeded() {
        return SystemClock.uptimeMillis() - this.timerStartTime > 2000;
    }

    public int getCameraType(Context context) {
        return this.cameraView.getCameraType(context);
    }

    public void setCameraType(Context context, int type) {
        this.cameraView.setCameraType(context, type);
    }

    /**
     * Stores the container callback before capture and uses this view's own picture callback.
     */
    public void takePicture(CameraContainerCallback callback) {
        this.callback = callback;
        takePicture(pictureCallback, callback);
    }

    public boolean isFocusTimeout() {
        return SystemClock.uptimeMillis() - this.lastPhotoTime > 1500;
    }

    public boolean isCountdownFinished() {
        return SystemClock.uptimeMillis() - this.timerStartTime > 3000;
    }

    /**
     * Cancels a pending hide-focus runnable before clearing focus in the camera view.
     */
    @Override
    public void clearFocus() {
        this.handler.removeCallbacks(this.hideFocusRunnable);
        this.cameraView.clearFocus();
    }

    /**
     * Focuses at the container's centre in its own pixel coordinates, with the same focus listener
     * that tap focus uses.
     */
    public void focusAtCenter() {
        this.cameraView.focusAt(new Point(getWidth() / 2, getHeight() / 2), this.autoFocusListener);
    }

    public void resetCameraView() {
        this.cameraView.resetCamera();
    }

    public void toggleImageVisibility() {
        ImageView imageView;
        int visibility;
        if (this.toggleImage.getVisibility() == VISIBLE) {
            imageView = this.toggleImage;
            visibility = GONE;
        } else {
            imageView = this.toggleImage;
            visibility = VISIBLE;
        }
        imageView.setVisibility(visibility);
    }

    /**
     * The timer shows "00:00" before recording starts; if startRecord fails it returns false with
     * the timer still visible and no countdown posted.
     */
    public boolean startCountdown() {
        this.timerStartTime = SystemClock.uptimeMillis();
        findViewById(R.id.recording_time_wrapper).setVisibility(VISIBLE);
        this.timeView.setVisibility(VISIBLE);
        this.timeView.setText("00:00");
        if (!this.cameraView.startRecord()) {
            return false;
        }
        // The first countdown tick comes one second later, tagged with timeView so it can be
        // removed as a group.
        this.handler.postAtTime(this.countdownRunnable, this.timeView, SystemClock.uptimeMillis() + 1000);
        return true;
    }

    public Camera.Size getCameraSizeCreate() {
        return this.cameraView.getCameraSizeCreate();
    }

    public int getBottomHeight() {
        return bottomHeight;
    }

    public boolean getCanFocus() {
        return this.canFocus;
    }

    public CameraView.FlashMode getFlashMode() {
        return this.cameraView.getFlashMode();
    }

    public boolean getFrontCamera() {
        return this.cameraView.isFrontCamera();
    }

    public int getMaxZoom() {
        return this.cameraView.getMaxZoom();
    }

    public int getOrientation() {
        return this.cameraView.getCameraOrientation();
    }

    public int getRatio() {
        return this.cameraView.getRatio();
    }

    public int getZoom() {
        return this.cameraView.getZoom();
    }

    private void initView(Context context) {
        this.context = context;
        // The layout is inflated into this view, so the findViewById calls below search its
        // children.
        RelativeLayout.inflate(context, R.layout.layout_camera_container, this);
        this.cameraView = (CameraView) findViewById(R.id.cameraView);
        this.tempImageView = (TempImageView) findViewById(R.id.tempImageView);
        this.focusImageView = (FocusImageView) findViewById(R.id.focusView);
        this.timeView = (TextView) findViewById(R.id.tv_time);
        this.toggleImage = (ImageView) findViewById(R.id.toggleImage);
        this.zoomSeekBar = (SeekBar) findViewById(R.id.zoomSeekBar);
        int maxZoom = this.cameraView.getMaxZoom();
        // When the camera reports no zoom, the seek bar keeps its default max and gets no
        // listener, though pinches still move its progress.
        if (maxZoom > 0) {
            SeekBar seekBar = this.zoomSeekBar;
            seekBar.setMax(maxZoom);
            this.zoomSeekBar.setOnSeekBarChangeListener(this.zoomSeekBarListener);
        }
        // Schedules the focus-hide runnable 700 ms after setup.
        this.handler.postDelayed(this.hideFocusRunnable, 700);
    }

    /**
     * Stops recording and hides the timer; tempImageView is shown and animated only when a
     * snapshot comes back, and the snapshot is returned even when it is null.
     */
    public Bitmap showSnapshot() {
        this.lastPhotoTime = SystemClock.uptimeMillis();
        timeView.setVisibility(GONE);
        findViewById(R.id.recording_time_wrapper).setVisibility(GONE);
        Bitmap snapshot = this.cameraView.stopRecord();
        if (snapshot != null) {
            this.tempImageView.setListener(this.callback);
            this.tempImageView.setActive(true);
            this.tempImageView.setImageBitmap(snapshot);
            this.tempImageView.playAnimation(R.anim.take_picture_translate);
        }
        return snapshot;
    }

    public void restartPreview() {
        this.cameraView.restartPreview();
    }

    /**
     * The touch listener treats touches within this many pixels of the bottom as outside the focus
     * area.
     */
    public void setBottomHeight(int bottomHeight) {
        this.bottomHeight = bottomHeight;
    }

    public void setCanFocus(boolean canFocus) {
        this.canFocus = canFocus;
    }

    public void setFlashMode(CameraView.FlashMode mode) {
        this.cameraView.setFlashMode(mode);
    }

    public void setLvOfBeautiful(int beautifulLevel) {
        this.beautifulLevel = beautifulLevel;
    }

    public void setRatio(int ratio) {
        this.cameraView.setRatio(ratio);
    }

    /**
     * PictureSaver's constructor reads this path to build its photo directories.
     */
    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public void setZoom(int zoom) {
        this.cameraView.setZoom(zoom);
    }


}
