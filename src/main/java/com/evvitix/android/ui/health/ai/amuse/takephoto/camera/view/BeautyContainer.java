/*
 * Hosts the BeautyView camera preview together with its overlays: a TempImageView for a captured
 * frame, a focus indicator, a recording dot and timer, a zoom seek bar and an overlay icon. Setup
 * inflates the layout, sets the zoom range and schedules a center focus. It also attaches a filter
 * and a save listener and restores the beauty setting from AppDataCache. ZoomTouchListener turns
 * pinches into zoom steps and taps outside the bottom strip into focus. Recording runs from
 * startRecord, which stamps the start time and posts the timer, to showCapture, which stops it and
 * shows any returned bitmap.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.ImageSaveThread;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.PhotoFileUtils;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

@SuppressWarnings("ALL")
public class BeautyContainer extends RelativeLayout implements BeautyCallback {
    BeautyView beautyView;
    TempImageView tempImage;
    FocusImageView focusView;
    TextView timeText;


    private Context context;
    private com.seu.magicfilter.b_2 filter;
    /**
     * Must be set through setRootPath before PhotoStorage is constructed, because its constructor
     * builds both media directories from this value.
     */
    String rootPath;
    PhotoStorage photoStorage;
    /**
     * When false, ZoomTouchListener returns on finger-up before any focus or HideIndicatorTask
     * posting; pinch zoom still applies.
     */
    private boolean canFocus = true;
    private int bottomHeight = 0;
    private Runnable initFocusTask = new BeautyFocusCenterTask(this);
    Runnable timerTask = new ElapsedTimeUpdater(this);
    /**
     * Uptime in milliseconds stamped by startRecord and read by both isRecordOver checks.
     */
    long recordStartTime;
    private long lastCaptureTime;
    private ImageView overlayIcon;
    SeekBar zoomSeekBar;
    CaptureListener listener;
    private final SeekBar.OnSeekBarChangeListener zoomListener = new ZoomSeekListener(this);
    private final Camera.AutoFocusCallback autoFocusCallback = new BeautyFocusCallback(this);
    private final Camera.PictureCallback pictureCallback = new EmptyPictureCallback(this);

    /**
     * initView runs before timeFormat is assigned, so initView cannot use it.
     */
    public BeautyContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        setOnTouchListener(new ZoomTouchListener());
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.amuse_beauty_view, this);
        beautyView = (BeautyView) findViewById(R.id.beauty_camera_view);
        tempImage = (TempImageView) findViewById(R.id.temp_image);
        focusView = (FocusImageView) findViewById(R.id.focus_view);
        timeText = (TextView) findViewById(R.id.text_filter);

        overlayIcon = (ImageView) findViewById(R.id.overlay_icon);

        zoomSeekBar = (SeekBar) findViewById(R.id.zoom_seek_bar);

        // If the camera reports no zoom, the seek bar keeps its default range and gets no
        // listener.
        int maxZoom = beautyView.getMaxZoom();
        if (maxZoom > 0) {
            zoomSeekBar.setMax(maxZoom);
            zoomSeekBar.setOnSeekBarChangeListener(zoomListener);
        }
        // Focuses at the center 700 ms after setup; clearFocus cancels this while it is still
        // pending.
        handler.postDelayed(initFocusTask, 700);
        filter = new com.seu.magicfilter.b_2.a_2().a(beautyView);
        beautyView.setTakePicListener(new BeautySaveListener(this,context));
        if (AppDataCache.getCameraBeautyType(context) == 1) {
            setBeautyEnabled(true);
        } else {
            setBeautyEnabled(false);
        }
    }


    public int getSmoothLevel(Context context) {
        return beautyView.getContinuousType(context);
    }

    public Bitmap captureBitmap(CaptureListener captureListener) {
        this.listener = captureListener;
         return showCapture();
    }

    /**
     * Moves the seek bar and the camera to the same zoom, refocuses at the view center and hides
     * the overlay icon.
     */
    public void zoomAndFocus(int progress) {
        zoomSeekBar.setProgress(progress);
        beautyView.setZoom(progress);
        beautyView.focusAt(new Point(getWidth() / 2, getHeight() / 2), autoFocusCallback);
        overlayIcon.setVisibility(GONE);
    }

    public void setSmoothLevel(Context context, int level) {
        beautyView.setContinuousType(context, level);
    }

    public void takePicture(Camera.PictureCallback photoCallback, CaptureListener captureListener) {
        if (beautyView.getVisibility() == GONE) {
            return;
        }
        beautyView.takePicture(photoCallback, captureListener);
    }

    /**
     * Persists 1 for on and 0 for off through AppDataCache, which initView reads to restore the
     * choice the next time the container is built.
     */
    public void setBeautyEnabled(boolean enable) {

        if (enable) {
            filter.a(5);
            AppDataCache.saveCameraBeautyType(context, 1);
            LogUtils.a("rogue", "beauty open");

        } else {
            filter.a(0);
            LogUtils.a("rogue", "beauty close");
            AppDataCache.saveCameraBeautyType(context, 0);

        }
    }

    /**
     * The test is strictly greater than 2000 ms: started at uptime 10,000, it gives false at
     * 12,000 and true at 12,001.
     */
    public boolean isRecordOverTwoSeconds() {
        return SystemClock.uptimeMillis() - recordStartTime > 2000;
    }

    public int getWhitenLevel(Context context) {

        return beautyView.getDelayType(context);

    }

    public void setWhitenLevel(Context context, int level) {
        beautyView.setDelayType(context, level);
    }

    /**
     * Uses this container's own picture callback. The listener is stored so that showCapture and
     * getmListener see it later.
     */
    public void takePictureWithListener(CaptureListener captureListener) {
        this.listener = captureListener;

        takePicture(pictureCallback, listener);
    }

    /**
     * Allows a new capture only more than 1500 ms after the last showCapture. Before any capture
     * lastCaptureTime is 0, so the check compares against system boot.
     */
    public boolean canCaptureAgain() {
        return SystemClock.uptimeMillis() - lastCaptureTime > 1500;
    }

    public boolean isRecordOverThreeSeconds() {
        return SystemClock.uptimeMillis() - recordStartTime > 3000;
    }

    /**
     * Cancels the delayed center focus first, so it cannot refocus after the clear.
     */
    @Override
    public void clearFocus() {
        handler.removeCallbacks(initFocusTask);
        beautyView.clearFocus();
    }

    public void resetFilter() {
        com.seu.magicfilter.a.a_2.d();
    }

    public void focusAtCenter() {
        beautyView.focusAt(new Point(getWidth() / 2, getHeight() / 2), autoFocusCallback);
    }

    public void toggleOverlayIcon() {
        overlayIcon.setVisibility(overlayIcon.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /**
     * Shows the dot and a "00:00" timer and stamps the start time before asking the camera view to
     * record. The timer task is posted only when recording starts, one second out, with timeText
     * as its token.
     */
    public boolean startRecord() {
        recordStartTime = SystemClock.uptimeMillis();
        findViewById(R.id.iv_record_dot).setVisibility(VISIBLE);
        timeText.setVisibility(VISIBLE);
        timeText.setText("00:00");
        boolean result = beautyView.startRecord();
        if (result) {
            handler.postAtTime(timerTask, timeText, SystemClock.uptimeMillis() + 1000);
            return true;
        }
        return false;
    }

    public int getBottomHeight() {
        return bottomHeight;
    }

    public Camera.Size getCameraSizeCreate() {
        return beautyView.getCameraSizeCreate();
    }

    public boolean getCanFocus() {
        return canFocus;
    }

    public BeautyView.FlashMode getFlashMode() {
        return beautyView.getFlashMode();
    }

    public boolean getFrontCamera() {
        return beautyView.isFrontCamera();
    }

    public int getMaxZoom() {
        return beautyView.getMaxZoom();
    }

    public int getOrientation() {
        return beautyView.getOrientation();
    }

    public int getRatio() {
        return beautyView.getRatio();
    }

    public int getZoom() {
        return beautyView.getZoom();
    }

    public CaptureListener getmListener() {
        return listener;
    }

    /**
     * Ends recording: stamps lastCaptureTime, hides the dot and timer, and takes the bitmap from
     * stopRecord. A non-null bitmap is passed to tempImage with the current listener and animated
     * in; a null result is returned as is.
     */
    public Bitmap showCapture() {
        lastCaptureTime = SystemClock.uptimeMillis();
        timeText.setVisibility(GONE);
        findViewById(R.id.iv_record_dot).setVisibility(GONE);

        Bitmap bitmap = beautyView.stopRecord();
        if (bitmap != null) {

            tempImage.setListener(listener);
            tempImage.setShowing(true);
            tempImage.setImageBitmap(bitmap);

            tempImage.startAnim(R.anim.amuse_capture_to_show);
        }
        return bitmap;
    }

    public void release() {
        beautyView.release();
    }

    /**
     * 设置底部按钮区域的高度，该区域内的点击不触发对焦
     */
    public void setBottomHeight(int height) {
        bottomHeight = height;
    }

    public void setCanFocus(boolean canFocus) {
        this.canFocus = canFocus;
    }

    public void setFlashMode(BeautyView.FlashMode flashMode) {
        beautyView.setFlashMode(flashMode);
    }

    public void setRatio(int ratio) {
        beautyView.setRatio(ratio);
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }


    public void setZoom(int frontCameraZoom) {
        beautyView.setZoom(frontCameraZoom);
    }

    public void setmListener(CaptureListener listener) {
        this.listener = listener;
    }

    public interface CaptureListener {
        void onCapture(Bitmap bitmap);


        void onCapture(Bitmap bitmap, boolean isVideoCapture);
    }

    private float lastDistance = 0;

    /**
     * Initialized at its declaration, so it already exists when the constructor calls initView,
     * which posts initFocusTask to it.
     */
    Handler handler = new Handler();
    SimpleDateFormat timeFormat;

    /**
     * The constructor builds the photo and video directories from rootPath, using kinds 1 and 2 of
     * PhotoFileUtils.buildMediaPath, and creates any that are missing.
     */
    final class PhotoStorage {
        private String photoDir;
        private String videoDir;
        private int bitrate = 3500;

        public PhotoStorage() {
            photoDir = PhotoFileUtils.buildMediaPath(getContext(), 1, rootPath);
            videoDir = PhotoFileUtils.buildMediaPath(getContext(), 2, rootPath);
            File mediaDir = new File(photoDir);
            if (!mediaDir.exists()) {
                mediaDir.mkdirs();
            }
            File videoCacheDir = new File(videoDir);
            if (!videoCacheDir.exists()) {
                videoCacheDir.mkdirs();
            }
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        /**
         * Saves on a new ImageSaveThread only when the smooth level reads 1; at any other level
         * nothing is saved.
         */
        void savePhoto(Bitmap bitmap) {
            if (getSmoothLevel(context)==1) {
                new ImageSaveThread(bitmap, context).start();
            }
        }

    }

    /**
     * First finger down resets the state to STATE_INIT, and a second finger enters
     * STATE_START_ZOOM. While zooming, moves with two or more fingers change the zoom. Lifting the
     * last finger either focuses at the tap or schedules HideIndicatorTask after a pinch. Every
     * event is consumed.
     */
    final class ZoomTouchListener implements View.OnTouchListener {
        final BeautyContainer container = BeautyContainer.this;
        private final static int STATE_START_ZOOM = 1;
        private final static int STATE_INIT       = 0;
        private int gestureState = STATE_INIT;
        private float lastSpan;

        private ZoomTouchListener() {
        }

        /**
         * Euclidean distance between pointers 0 and 1; callers must have at least two pointers
         * down.
         */
        private float getPinchSpacing(MotionEvent event) {
            float dx = event.getX(1) - event.getX(0);
            float dy = event.getY(1) - event.getY(0);
            return (float) Math.sqrt(dx * dx + dy * dy);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float span;
            int pointerCount;
            // Masking strips the pointer index bits, so ACTION_POINTER_DOWN matches for any
            // finger.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    gestureState = STATE_INIT;
                    break;
                case MotionEvent.ACTION_MOVE:

                    if (gestureState != STATE_START_ZOOM) {
                        return true;
                    }
                    if ((pointerCount = event.getPointerCount()) < 2) {
                        return true;
                    }
                    span = getPinchSpacing(event);
                    // Each 10 px change in spread is one zoom step, truncated toward zero.
                    // lastSpan 200 and span 235 give 3 steps, and the leftover 5 px are dropped
                    // when lastSpan moves to 235.
                    int zoomTime = (int) ((span - lastSpan) / 10f);


                    // lastSpan is kept when the change is under 10 px, so small moves add up until
                    // they reach a step.
                    if (zoomTime < 1 && zoomTime > -1) {
                        return true;
                    }
                        int currentZoom = beautyView.getZoom() + zoomTime;
                        if (currentZoom > beautyView.getMaxZoom()) {
                            currentZoom = beautyView.getMaxZoom();
                        }
                        if (currentZoom < 0) {
                            currentZoom = 0;
                        }
                        beautyView.setZoom(currentZoom);
                        zoomSeekBar.setProgress(currentZoom);
                    lastSpan = span;
                    break;
                case MotionEvent.ACTION_UP:
                    if (!getCanFocus()) {
                        return true;
                    }
                    // Distance from the bottom edge must exceed bottomHeight, and at ratio 1 it
                    // must also reach bottomHeight plus a quarter of the height. With height 1600
                    // and bottomHeight 300, y 1400 is ignored. At ratio 1, y 1000 is ignored as
                    // well, since it is 600 from the bottom and under 700.
                    if ((getHeight() - (int) event.getY()) > getBottomHeight()) {
                        if (beautyView.getRatio() == 1) {
                            if ((getHeight() - (int) event.getY()) < (getBottomHeight() + (getHeight() / 4))) {
                                return true;
                            }
                        }
                        // gestureState is reset only on the next ACTION_DOWN, so a release after a
                        // pinch never focuses.
                        if (gestureState != STATE_START_ZOOM) {

                                Point point = new Point((int) event.getX(), (int) event.getY());
                                if (beautyView.getVisibility() != GONE) {
                                    beautyView.focusAt(point, autoFocusCallback);
                                    focusView.startFocus(point);
                                }

                        } else {
                            // The zoomSeekBar token lets the next POINTER_DOWN cancel this task
                            // through removeCallbacksAndMessages.
                            handler.postAtTime(new HideIndicatorTask(this), zoomSeekBar, SystemClock.uptimeMillis() + 2000);
                        }
                    } else {
                        return true;
                    }



                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (zoomSeekBar == null) {
                        return true;
                    }
                    handler.removeCallbacksAndMessages(zoomSeekBar);
                    zoomSeekBar.setVisibility(VISIBLE);
                    // At ratio 1 the bar sits a quarter of the height higher, the same
                    // quarter-height offset that ACTION_UP adds to its dead zone.
                    if (beautyView.getRatio() == 1) {
                        RelativeLayout.LayoutParams params = (LayoutParams) zoomSeekBar.getLayoutParams();
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.bottomMargin = (AppUtils.dpToPx(context, 100.0F) + (getHeight() / 4));
                        zoomSeekBar.setLayoutParams(params);
                    } else {
                        RelativeLayout.LayoutParams params = (LayoutParams) zoomSeekBar.getLayoutParams();
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.bottomMargin = AppUtils.dpToPx(context, 100.0F);
                        zoomSeekBar.setLayoutParams(params);
                    }
                    gestureState = STATE_START_ZOOM;
                    span = getPinchSpacing(event);

                    // Baseline for the first MOVE, so zooming starts from the spread at the moment
                    // the second finger lands.
                    lastSpan = span;
                    break;
            }
            return true;
        }

    }
}
