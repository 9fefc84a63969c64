/*
 * Runs a full-screen camera screen that takes photos, with a self-timer and three preview aspect
 * ratios, and records video. It drives a CameraContainer view for all of this. Clicks arrive in
 * onClick and change the container's settings, then applyLayoutMode and refreshControls redraw the
 * chrome from the shared fields ratioMode, videoMode and recording. Capture results come back
 * through the CameraContainerCallback and ThumbnailListener methods. Self-timer ticks come from a
 * java.util.Timer task and are handed to the main thread as integer messages on uiHandler.
 * Lifecycle callbacks pair up: the wake lock is acquired in onResume and released in onPause, and
 * CameraStateManager is started in onStart and stopped in onStop.
 */
package com.evvitix.android.ui.home.amuse.takephoto;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.Constant;
import com.evvitix.android.server.CameraEventTypes;
import com.evvitix.android.ui.home.amuse.takephoto.helper.CameraStateManager;
import com.evvitix.android.ui.home.amuse.takephoto.helper.PhotoFileUtils;
import com.evvitix.android.ui.home.amuse.takephoto.camera.album.FilterImageView;
import com.evvitix.android.ui.home.amuse.takephoto.camera.view.CameraContainer;
import com.evvitix.android.ui.home.amuse.takephoto.camera.view.CameraView;
import com.evvitix.android.utils.DensityUtils;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.SleepState;
import com.evvitix.android.widget.Rotate3dAnimation;
import com.evvitix.android.widget.custom.LoadingDialog;
import com.evvitix.android.widget.custom.ToastUtils;
import sdk.ble.core.model.CameraEvent;
import sdk.ble.core.api.CameraEventListener;
import sdk.ble.core.api.CaptureCallback;
import sdk.ble.core.api.ConfigManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity that is also the click listener for every control and the callback target for both the
 * camera container and the camera state manager, so all capture results land back on this
 * instance.
 */
public class AmuseCameraActivity extends BaseActivity implements View.OnClickListener, CameraContainer.CameraContainerCallback, CameraStateManager.ThumbnailListener {
    /**
     * Passed to Timer.schedule as the initial delay in milliseconds, so the first countdown tick
     * runs immediately.
     */
    private static int timerDelay = 0;
    /**
     * Milliseconds between countdown ticks, so each tick stands for one second of the self-timer.
     */
    private static int timerPeriod = 1000;

    /**
     * Request codes are set in the constructor (11 and 12) and compared in onActivityResult to
     * tell a preview result from an album result.
     */
    private final int previewRequestCode;
    private final int albumRequestCode;

    /**
     * Set to a literal in onCreate and handed to the camera container as its root path;
     * refreshThumbnail reads a different folder through its own local variable of the same name.
     */
    private String rootPath;

    LinearLayout timerButton;
    LinearLayout flashButton, focusButton;
    private ImageView captureButton;
    RelativeLayout controlsLayout;
    private ImageView modeIcon;
    private ImageView flashIcon;
    private View topBar;
    private View bottomPanel;

    CameraContainer cameraContainer;
    FilterImageView albumThumb;

    private ImageView ratioIcon;
    private ConfigManager configManager;

    /**
     * true once the video mode switch has gone through (with audio permission granted); decides
     * whether the capture buttons record or take a picture.
     */
    private boolean videoMode = false;
    /**
     * true only while the container reports that a recording started; it is reset by
     * stopRecording.
     */
    private boolean recording = false;
    /**
     * Re-entry guard for takePhoto. It is set when a picture is requested and cleared in
     * onPictureTaken, or later in onActivityResult for the preview request code.
     */
    private boolean capturing = false;
    private Handler mHandler = new Handler();
    /**
     * Countdown timer and task are created lazily in startTimer and set to null in stopTimer. A
     * non-null countdownTimer is how the code tells that a countdown is running.
     */
    private Timer countdownTimer = null;
    private TimerTask countdownTask = null;
    /**
     * Media players are created on first use and then reused for every later beep or shutter
     * sound.
     */
    private MediaPlayer beepSound, shutterSound;
    /**
     * Receives the integer messages posted by sendMessage. It stays null until the end-of-setup
     * step in onCreate, and messages sent before then are dropped.
     */
    private Handler uiHandler = null;
    private ImageView flipButton;
    /**
     * Static, so the captured bitmap outlives this instance and can be read from onActivityResult;
     * onResume clears it.
     */
    public static Bitmap lastPhoto;

    /**
     * Seconds left on the self-timer. startTimer seeds it from the container's timer setting,
     * stopTimer zeroes it, and showCountdown displays it (a negative value hides the label).
     */
    int countdown = 0;
    TextView countdownText;
    boolean pendingCapture = false;

    private LoadingDialog loadingDialog;

    /**
     * 倒计时拍照选项
     */
    final int[] timerIconsWide = {R.drawable.ic_camera_timer_3_wide,
            R.drawable.ic_camera_timer_6_wide, R.drawable.ic_camera_timer_10_wide,
            R.drawable.ic_camera_timer_off_wide};
    /**
     * Square-ratio icons in the same order as the wide set: 3 s, 6 s, 10 s, then off. Any index
     * chosen for one array is valid for the other.
     */
    final int[] timerIconsSquare = {R.drawable.ic_camera_timer_3,
            R.drawable.ic_camera_timer_6, R.drawable.ic_camera_timer_10,
            R.drawable.ic_camera_timer_off};

    /**
     * Created in onCreate and disabled in onDestroy. It is only enabled when the device can report
     * orientation.
     */
    OrientationEventListener orientationListener;

    PowerManager powerManager = null;
    /**
     * Full wake lock that keeps the screen on while the camera is in the foreground; acquired in
     * onResume, released in onPause.
     */
    PowerManager.WakeLock wakeLock = null;

    /**
     * Photo aspect ratio: 0 is 3:4, 1 is 1:1, 2 is 9:16. It is cycled by the ratio buttons and
     * passed to applyLayoutMode. Video mode forces the container to ratio 2 without changing this
     * field.
     */
    private int ratioMode = 0;

    private Timer spareTimer = null;
    private TimerTask spareTask = null;

    int previousOrientation = 0;

    /**
     * Receives camera events that onEventMainThread unpacks from the event bus; it is constructed
     * with this activity.
     */
    private CameraEventListener eventHandler = new CameraEventHandler(this);

    /**
     * Fixes the two request codes at construction; they are final, so they cannot change
     * afterwards.
     */
    public AmuseCameraActivity() {
        previewRequestCode = 11;
        albumRequestCode = 12;
    }

    /**
     * Starts this screen from the given context and suppresses the transition animation. The
     * context must be an Activity, because it is cast to one for overridePendingTransition.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AmuseCameraActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Builds the screen in a fixed order. Views are found and wired first. Then the thumbnail and
     * config are loaded and video mode is requested. The countdown handler and wake lock are
     * created next, and the layout is applied for the container's stored ratio. Last come the
     * orientation listener, the photo-mode hint and the thumbnail listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar before the content is set, so the preview can use the whole screen
        // height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentLayout(R.layout.activity_amusecamera, -1, false);

        topBar = findViewById(R.id.top_bar);
        bottomPanel = findViewById(R.id.bottom_panel);
        controlsLayout = (RelativeLayout) findViewById(R.id.controls_area);

        cameraContainer = (CameraContainer) findViewById(R.id.camera_container);

        albumThumb = (FilterImageView) findViewById(R.id.album_thumb);
        captureButton = (ImageView) findViewById(R.id.btn_capture);
        modeIcon = (ImageView) findViewById(R.id.mode_icon);
        flashIcon = (ImageView) findViewById(R.id.flash_icon);
        flipButton = (ImageView) findViewById(R.id.btn_flip);

        // The view with id btn_timer holds the self-timer icon, even though the field is named
        // ratioIcon. Every timer icon update goes through this field.
        ratioIcon = (ImageView) findViewById(R.id.btn_timer);
        countdownText = (TextView) findViewById(R.id.txt_countdown);
        timerButton = (LinearLayout) findViewById(R.id.ln_timer);
        flashButton = (LinearLayout) findViewById(R.id.ln_flash);
        focusButton = (LinearLayout) findViewById(R.id.ln_focus);

        findViewById(R.id.btn_close).setOnClickListener(this);
        albumThumb.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        timerButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        focusButton.setOnClickListener(this);
        findViewById(R.id.txt_photo_mode).setOnClickListener(this);
        findViewById(R.id.txt_video_mode).setOnClickListener(this);
        findViewById(R.id.ln_capture).setOnClickListener(this);

        // Shows the icon for the stored timer setting right away, taken from the wide set.
        // refreshControls later swaps in the square set if the ratio is 1:1.
        ratioIcon.setImageResource(timerIconsWide[getTimerIndex()]);

        // The container needs its root path before any capture is made.
        rootPath = "test";
        cameraContainer.setRootPath(rootPath);

        // Shows the newest saved photo in the album thumbnail, if one exists, before the user
        // takes anything.
        refreshThumbnail();

        initConfigManager();

        // Simulates a tap on the video-mode switch, so onCreate enters video mode at once when
        // RECORD_AUDIO is granted, or asks for it otherwise. uiHandler is still null here, so the
        // stopTimer message in that path is dropped.
        findViewById(R.id.txt_video_mode).performClick();

        // The handler must exist before any countdown starts, because startTimer and stopTimer
        // post their updates to it.
        uiHandler = new CountdownHandler(this);

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is only created here; onResume acquires it and onPause releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "evvitix:My Lock");

        Logger.log("Build.MANUFACTURER:" + Build.MANUFACTURER);

        findViewById(R.id.btn_ratio).setOnClickListener(this);
        findViewById(R.id.photo_ratio).setOnClickListener(this);
        findViewById(R.id.ln_switch_camera).setOnClickListener(this);

        // Reads the container's stored ratio so the layout matches the camera's current setting.
        // applyLayoutMode still sees the videoMode value set by the simulated tap above.
        ratioMode = cameraContainer.getRatio();
        applyLayoutMode(ratioMode, videoMode, recording);

        // Orientation listener built with this activity twice and the normal sensor rate. It is
        // enabled only when the sensor can report orientation, so devices without one never get
        // callbacks.
        orientationListener = new DeviceOrientationListener(AmuseCameraActivity.this, AmuseCameraActivity.this, SensorManager.SENSOR_DELAY_NORMAL);

        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }

        showHint(getResources().getString(R.string.camera_photomode_hint));

        // Makes this activity the receiver of onThumbnailCaptured; start and stop of the manager
        // happen in onStart and onStop.
        CameraStateManager.getInstance().setListener(this);
    }

    /**
     * 初始化相机配置
     */
    private void initConfigManager() {
        // Keeps the shared ConfigManager instance in a field.
        configManager = ConfigManager.getInstance();
    }

    /**
     * 加载相册图片
     */
    private void refreshThumbnail() {

        // Reads from the app's saved-pictures folder, not the field rootPath given to the
        // container. The local name shadows the field inside this method.
        String rootPath = Constant.SAVE_PIC_PATH;

        File file = new File(rootPath);
        // 判断图片文件夹是否存在
        File[] files = null;

        // listFiles runs only on an existing directory. A missing folder leaves files null, and
        // the method returns below without changing the thumbnail.
        if (file.exists() && file.isDirectory()) {
            files = file.listFiles(new PhotoFileFilter(AmuseCameraActivity.this));
        }

        // Nothing to show: returns before touching the thumbnail frame, so whatever it showed
        // before stays.
        if (files == null || files.length == 0) {
            return;
        }
        // Arrays.asList wraps the array as a fixed-size list, so the sort reorders it in place.
        // The photo shown is whatever sortFiles puts at index 0.
        List<File> photoList = Arrays.asList(files);
        PhotoFileUtils.sortFiles(photoList, false);

        if (photoList != null && photoList.size() > 0) {
            findViewById(R.id.album_thumb_frame).setVisibility(View.VISIBLE);
            // Decodes the full file on the main thread; a null result means BitmapFactory could
            // not decode it.
            Bitmap bmp = BitmapFactory.decodeFile(photoList.get(0).getAbsolutePath());
            if (bmp != null) {
                // A non-square image is center-cropped to a 213×213 thumbnail. For example, a
                // 1080×1440 photo is scaled and cropped to its middle square. A square image is
                // used as it is.
                if (bmp.getHeight() != bmp.getWidth()) { //非正方形
                    Bitmap thumb = ThumbnailUtils.extractThumbnail(bmp, 213, 213);
                    albumThumb.setImageBitmap(thumb);
                } else {
                    albumThumb.setImageBitmap(bmp);
                }

            } else {
                // When BitmapFactory cannot decode the file, Glide loads the same file by URI into
                // the thumbnail instead.
                Glide.with(this).load(Uri.fromFile(new File(photoList.get(0).getAbsolutePath())))
                        .into(albumThumb);
            }
        } else {
            findViewById(R.id.album_thumb_frame).setVisibility(View.GONE);
        }
    }

    /**
     * 启动倒计时
     */
    private void startTimer() {
        // Seeds the seconds to count down from the container's timer setting, e.g. 6 when the 6 s
        // timer is chosen.
        this.countdown = cameraContainer.getTimer(getApplicationContext());

        // Creates fresh Timer and task objects only when none exist. stopTimer nulls both after
        // cancelling, which matters because a cancelled java.util.Timer or TimerTask cannot be
        // scheduled again.
        if (countdownTimer == null)
            countdownTimer = new Timer();
        if (countdownTask == null)
            countdownTask = new CountdownTask(this);

        // Posts message 2 to uiHandler before the first tick is scheduled.
        sendMessage(2);

        // Repeats the task at fixed delay: first run after 0 ms, then every 1000 ms.
        if (countdownTimer != null && countdownTask != null)
            countdownTimer.schedule(countdownTask, timerDelay, timerPeriod);
    }

    /**
     * Stops the recording through the container with this as callback and clears the recording
     * flag. Callers then restore the start icon and call refreshControls.
     */
    private void stopRecording() {
        cameraContainer.stopRecord((CameraContainer.CameraContainerCallback) this);
        recording = false;
    }

    /**
     * 停止计时器
     */
    final void stopTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }

        // Resets the remaining seconds and posts message 1 so the handler can update the countdown
        // display.
        countdown = 0;
        sendMessage(1);
    }

    /**
     * 拍摄操作
     */
    private void handleRecordToggle(CaptureCallback activity) {
        // Closes the loading dialog first, if one exists.
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        if (videoMode) {
            if (!recording) {
                // Leaves without doing anything when the container says it cannot start, so no
                // event is reported.
                if (!cameraContainer.canStartRecord())
                    return;
                // recording takes the container's result. The pause-icon swap only happens if the
                // start succeeded, but the START_RECORD event and the recording hint below are
                // sent either way.
                recording = cameraContainer.startRecord();
                if (recording) {
                    RelativeLayout.LayoutParams captureButtonLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.video_capture_icon).getLayoutParams();
                    // Shrinks the record button to 29 dp with the pause image while recording; the
                    // stop branch restores 43 dp with the start image.
                    captureButtonLayoutParams.height = DensityUtils.dp2px(this, 29.0F);
                    captureButtonLayoutParams.width = DensityUtils.dp2px(this, 29.0F);
                    findViewById(R.id.video_capture_icon).setLayoutParams(captureButtonLayoutParams);
                    findViewById(R.id.video_capture_icon).setBackgroundResource(R.drawable.ic_camera_capture_pause);
                    refreshControls(ratioMode, videoMode, recording);
                }
                SleepState.sleepMonitoring(activity, new CameraEvent[]{CameraEventTypes.START_RECORD});
                showHint(getResources().getString(R.string.camera_recording_hint));
            } else {
                // The stop path requires the container's go-ahead too, so a recording is not cut
                // while the container is not ready to stop.
                if (!cameraContainer.canStopRecord())
                    return;
                stopRecording();
                RelativeLayout.LayoutParams captureButtonLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.video_capture_icon).getLayoutParams();
                captureButtonLayoutParams.height = DensityUtils.dp2px(this, 43.0F);
                captureButtonLayoutParams.width = DensityUtils.dp2px(this, 43.0F);
                findViewById(R.id.video_capture_icon).setLayoutParams(captureButtonLayoutParams);
                findViewById(R.id.video_capture_icon).setBackgroundResource(R.drawable.ic_camera_capture_start);
                refreshControls(ratioMode, videoMode, recording);
                SleepState.sleepMonitoring(activity, new CameraEvent[]{CameraEventTypes.STOP_RECORD});
            }
        } else {
            // Timer setting 0 means no countdown: the photo is taken now and TAKE_PHOTO is
            // reported at the same time.
            if (cameraContainer.getTimer(getApplicationContext()) == 0) {
                takePhoto();
                SleepState.sleepMonitoring(activity, new CameraEvent[]{CameraEventTypes.TAKE_PHOTO});
            } else {
                // A countdown is already running, so this call does nothing; this keeps two tasks
                // from driving the same countdown.
                if (countdownTimer != null) {
                    return;
                }
                startTimer();
                SleepState.sleepMonitoring(activity, new CameraEvent[]{CameraEventTypes.TAKE_PHOTO});
            }
        }
    }

    /**
     * 根据相机的当前模式设置各个控件的显示与隐藏
     */
    private void refreshControls(int ratioMode, boolean videoMode, boolean recording) {
        if (videoMode) {

            ((ImageView) findViewById(R.id.close_icon)).setImageResource(R.drawable.icon_alert_close_white_40);
            findViewById(R.id.close_icon).setVisibility(View.VISIBLE);
            findViewById(R.id.ln_switch_camera).setVisibility(View.GONE);
            findViewById(R.id.ln_timer).setVisibility(View.GONE);

            // Hidden views are also made non-clickable, so a stale click on switch-camera or timer
            // cannot reach onClick while in video mode.
            findViewById(R.id.ln_switch_camera).setClickable(false);
            findViewById(R.id.ln_timer).setClickable(false);

            // Any flash mode other than the four listed leaves the previous flash icon in place.
            if (cameraContainer.getFlashMode() != CameraView.FlashMode.OFF) {
                if (cameraContainer.getFlashMode() == CameraView.FlashMode.AUTO) {
                    flashIcon.setImageResource(R.drawable.ic_rect_camera_flash_auto_32);
                } else if (cameraContainer.getFlashMode() == CameraView.FlashMode.TORCH) {
                    flashIcon.setImageResource(R.drawable.ic_rect_camera_flash_torch_32);
                } else if (cameraContainer.getFlashMode() == CameraView.FlashMode.ON) {
                    flashIcon.setImageResource(R.drawable.ic_rect_camera_flash_on_32);
                }
            } else {
                flashIcon.setImageResource(R.drawable.ic_rect_camera_flash_off_32);
            }

            modeIcon.setImageResource(R.drawable.ic_rect_camera_video_32);
        } else {
            findViewById(R.id.close_icon).setVisibility(View.VISIBLE);
            findViewById(R.id.switch_camera_icon).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_timer).setVisibility(View.VISIBLE);

            // Photo mode restores clickability of the switch-camera and timer containers that
            // video mode turned off.
            findViewById(R.id.ln_switch_camera).setClickable(true);
            findViewById(R.id.ln_timer).setClickable(true);

            if (ratioMode == 1) {

                ((ImageView) findViewById(R.id.close_icon)).setImageResource(R.drawable.ic_camera_linehori_close_32);

                ((ImageView) findViewById(R.id.mode_switch_icon)).setImageResource(R.drawable.ic_rect_switch_camera_mode_video_32);

                // Camera id 1 shows the front-camera flip icon and any other id shows the
                // back-camera icon; the same rule is used in the ln_switch_camera click handler.
                if (cameraContainer.getCameraId(AmuseCameraActivity.this) == 1) {
                    ((ImageView) findViewById(R.id.switch_camera_icon)).setImageResource(R.drawable.ic_rect_camera_flip_front_32);
                } else {
                    ((ImageView) findViewById(R.id.switch_camera_icon)).setImageResource(R.drawable.ic_rect_camera_flip_back_32);
                }

                // Picks the timer icon index from LoadingDialog.timerIconIndex and the container's
                // timer; the index must stay within the four-entry icon array.
                ratioIcon.setImageResource(timerIconsSquare[LoadingDialog.timerIconIndex(cameraContainer.getTimer(AmuseCameraActivity.this))]);


                // Square-ratio photo mode uses the plain flash icons; every other layout uses the
                // rect variants.
                if (cameraContainer.getFlashMode() == CameraView.FlashMode.OFF) {
                    flashIcon.setImageResource(R.drawable.ic_camera_flash_off_32);
                } else if (cameraContainer.getFlashMode() == CameraView.FlashMode.AUTO) {
                    flashIcon.setImageResource(R.drawable.ic_camera_flash_auto_32);
                } else if (cameraContainer.getFlashMode() == CameraView.FlashMode.TORCH) {
                    flashIcon.setImageResource(R.drawable.ic_camera_flash_torch_32);
                } else if (cameraContainer.getFlashMode() == CameraView.FlashMode.ON) {
                    flashIcon.setImageResource(R.drawable.ic_camera_flash_on_32);
                }

                modeIcon.setImageResource(R.drawable.ic_camera_video_32);
            } else {
                ((ImageView) findViewById(R.id.close_icon)).setImageResource(R.drawable.icon_alert_close_white_40);


                ((ImageView) findViewById(R.id.mode_switch_icon)).setImageResource(R.drawable.ic_rect_switch_camera_mode_photo_32);

                if (cameraContainer.getCameraId(AmuseCameraActivity.this) == 1) {
                    ((ImageView) findViewById(R.id.switch_camera_icon)).setImageResource(R.drawable.ic_camera_flip_wide_32);
                } else {
                    ((ImageView) findViewById(R.id.switch_camera_icon)).setImageResource(R.drawable.ic_camera_flip_wide_srceen_32);
                }

                ratioIcon.setImageResource(timerIconsWide[LoadingDialog.timerIconIndex(cameraContainer.getTimer(AmuseCameraActivity.this))]);

                if (cameraContainer.getFlashMode() != CameraView.FlashMode.OFF) {
                    if (cameraContainer.getFlashMode() == CameraView.FlashMode.AUTO) {
                        flashIcon.setImageResource(R.drawable.ic_rect_camera_flash_auto_32);
                    } else if (cameraContainer.getFlashMode() == CameraView.FlashMode.TORCH) {
                        flashIcon.setImageResource(R.drawable.ic_rect_camera_flash_torch_32);
                    } else if (cameraContainer.getFlashMode() == CameraView.FlashMode.ON) {
                        flashIcon.setImageResource(R.drawable.ic_rect_camera_flash_on_32);
                    }
                } else {
                    flashIcon.setImageResource(R.drawable.ic_rect_camera_flash_off_32);
                }

                modeIcon.setImageResource(R.drawable.ic_rect_camera_video_32);
            }
        }
        // On the front camera the flash icon is drawn at alpha 50 of 255, matching the ln_flash
        // handler, which ignores taps while the front camera is active.
        if (cameraContainer.getFrontCamera()) {
            flashIcon.setAlpha(50);
        } else {
            flashIcon.setAlpha(255);
        }
        // The mode icon's alpha only changes in video mode: 50 while recording, 255 otherwise.
        if (videoMode) {
            if (recording) {
                modeIcon.setAlpha(50);
            } else {
                modeIcon.setAlpha(255);
            }
        }
    }

    /**
     * 播放计时器的提示音
     */
    public void playCountdownBeep() {
        if (beepSound == null)
            beepSound = MediaPlayer.create(getApplicationContext(), R.raw.countdown_beep);
        beepSound.setVolume(10, 10);
        beepSound.start();
    }

    /**
     * Maps the container's timer seconds to an index into the timer icon arrays: 0 gives 3 (the
     * off icon), 3 gives 0, 6 gives 1, 10 gives 2. Any other value falls back to 0, the 3 s icon.
     */
    public int getTimerIndex() {
        int index = 0;

        int timer = cameraContainer.getTimer(getApplicationContext());

        switch (timer) {
            case 0:
                index = 3;
                break;
            case 3:
                index = 0;
                break;
            case 6:
                index = 1;
                break;
            case 10:
                index = 2;
                break;
            default:
                index = 0;
                break;
        }

        return index;
    }

    /**
     * 播放快门音
     */
    public void playShutterSound() {
        if (shutterSound == null)
            shutterSound = MediaPlayer.create(getApplicationContext(), R.raw.camera_click);
        shutterSound.setVolume(200, 200);
        shutterSound.start();
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        if (!capturing) {
            captureButton.setClickable(false);

            playShutterSound();

            // The flag is raised after the request is handed to the container; the result arrives
            // later through onPictureTaken.
            cameraContainer.takePicture((CameraContainer.CameraContainerCallback) this);
            capturing = true;
        }
    }

    /**
     * 倒计时显示
     */
    public void showCountdown() {
        if (countdown < 0) {
            countdownText.setVisibility(View.GONE);
        } else {
            countdownText.setVisibility(View.VISIBLE);
            countdownText.setText(Integer.toString(countdown));

            Animation timerAnimation = null;
            if (countdown == 0) {
                // Orientation from the container picks the animation: 0, 180 and any other value
                // use the portrait one, and 90 and 270 share a single landscape end animation.
                int orientation = cameraContainer.getOrientation();
                switch (orientation) {
                    case 0:
                        Logger.log("\u7167\u76f8\u673a\u7ad6\u5c4f\u5e55");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.countdown_end_portrait);
                        break;
                    case 90:
                        Logger.log("\u7167\u76f8\u673a\u6a2a\u5c4f\u5e55");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.countdown_end_landscape);
                        break;
                    case 270:
                        Logger.log("\u7167\u76f8\u673a\u6a2a\u5c4f\u5e55");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.countdown_end_landscape);
                        break;
                    case 180:
                        Logger.log("\u7167\u76f8\u673a\u7ad6\u5c4f\u5e55");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.countdown_end_portrait);
                        break;
                    default:
                        Logger.log("\u9ed8\u8ba4\u7167\u76f8\u673a\u7ad6\u5c4f\u5e55");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.countdown_end_portrait);
                        break;
                }

                // Only the last tick (count 0) gets a listener; earlier ticks run their animation
                // without one.
                timerAnimation.setAnimationListener(new CountdownAnimationListener(this));
            } else {
                // Non-final ticks use separate animations for 90 and 270, and portrait otherwise.
                int orientation = cameraContainer.getOrientation();
                switch (orientation) {
                    case 0:
                        Logger.log("\u7167\u76f8\u673a\u7ad6\u5c4f\u5e55");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.countdown_portrait);
                        break;
                    case 90:
                        Logger.log("\u7167\u76f8\u673a\u6a2a\u5c4f\u5e5590");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.countdown_landscape_90);
                        break;
                    case 270:
                        Logger.log("\u7167\u76f8\u673a\u6a2a\u5c4f\u5e55270");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.countdown_landscape_270);
                        break;
                    case 180:
                        Logger.log("\u7167\u76f8\u673a\u7ad6\u5c4f\u5e55");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.countdown_portrait);
                        break;
                    default:
                        Logger.log("\u9ed8\u8ba4\u7167\u76f8\u673a\u7ad6\u5c4f\u5e55");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.countdown_portrait);
                        break;
                }
            }

            countdownText.startAnimation(timerAnimation);
        }

    }

    /**
     * Rotates one view to match the new device orientation. The target orientation picks the
     * animation, and previousOrientation only matters when returning to 0: from 90 it uses the
     * 90-to-0 animation, and from anything else the 180-to-0 one. Unknown orientations also use
     * the 180-to-0 animation.
     */
    void rotateView(int viewId, int orientation, int previousOrientation) {
        Animation rotateAnimationImpl = null;

        switch (orientation) {
            case 0:
                if (previousOrientation == 90)
                    rotateAnimationImpl = AnimationUtils.loadAnimation(this, R.anim.rotate_90_to_0_anim);
                else
                    rotateAnimationImpl = AnimationUtils.loadAnimation(this, R.anim.rotate_180_to_0_anim);
                break;
            case 90:
                rotateAnimationImpl = AnimationUtils.loadAnimation(this, R.anim.rotate_0_to_90_anim);
                break;
            case 180:
                rotateAnimationImpl = AnimationUtils.loadAnimation(this, R.anim.rotate_270_to_180_anim);
                break;
            case 270:
                rotateAnimationImpl = AnimationUtils.loadAnimation(this, R.anim.rotate_180_to_270_anim);
                break;
            default:
                rotateAnimationImpl = AnimationUtils.loadAnimation(this, R.anim.rotate_180_to_0_anim);
                break;
        }

        // Keeps the view at its end rotation after the animation instead of snapping back.
        rotateAnimationImpl.setFillAfter(true);
        rotateAnimationImpl.setAnimationListener(new RotateAnimationListener(this));
        findViewById(viewId).startAnimation(rotateAnimationImpl);

    }

    /**
     * 根据拍摄模式，设置不同的显示样式
     *
     * @param ratioMode    9:16/3:4/1:1，0代表3:4，1代表1:1，2代表9:16
     * @param videoMode    拍照模式还是录像模式，拍照模式false
     * @param capturing    录像模式拍摄时的状态
     */
    public void applyLayoutMode(int ratioMode, boolean videoMode, boolean capturing) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;

        // Video always fills the screen with no masks, and the container is forced to ratio 2. The
        // ratio button and photo controls are hidden, and the separate video capture button is
        // shown.
        if (videoMode) {
            LinearLayout.LayoutParams contentWrapLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.content_wrap).getLayoutParams();
            contentWrapLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            findViewById(R.id.content_wrap).setLayoutParams(contentWrapLayoutParams);

            findViewById(R.id.top_mask).setVisibility(View.GONE);
            findViewById(R.id.bottom_mask).setVisibility(View.GONE);

            RelativeLayout.LayoutParams cameraContainerLayoutParams = (RelativeLayout.LayoutParams) cameraContainer.getLayoutParams();
            cameraContainerLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            cameraContainer.setLayoutParams(cameraContainerLayoutParams);
            cameraContainer.setRatio(2);
            findViewById(R.id.btn_ratio).setVisibility(View.GONE);
            findViewById(R.id.controls_area).setVisibility(View.GONE);
            findViewById(R.id.ln_capture).setVisibility(View.VISIBLE);
            // Third argument is the recording state: 29 dp pause image while recording, 43 dp
            // start image otherwise. These are the same sizes the record toggles use.
            if (capturing) {
                RelativeLayout.LayoutParams captureButtonLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.video_capture_icon).getLayoutParams();
                captureButtonLayoutParams.height = DensityUtils.dp2px(this, 29.0F);
                captureButtonLayoutParams.width = DensityUtils.dp2px(this, 29.0F);
                findViewById(R.id.video_capture_icon).setLayoutParams(captureButtonLayoutParams);
                findViewById(R.id.video_capture_icon).setBackgroundResource(R.drawable.ic_camera_capture_pause);
            } else {
                RelativeLayout.LayoutParams captureButtonLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.video_capture_icon).getLayoutParams();
                captureButtonLayoutParams.height = DensityUtils.dp2px(this, 43.0F);
                captureButtonLayoutParams.width = DensityUtils.dp2px(this, 43.0F);
                findViewById(R.id.video_capture_icon).setLayoutParams(captureButtonLayoutParams);
                findViewById(R.id.video_capture_icon).setBackgroundResource(R.drawable.ic_camera_capture_start);
            }
            findViewById(R.id.txt_mode).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_mode)).setText(R.string.label_video_mode);
            ((TextView) findViewById(R.id.txt_mode)).setTextColor(0xFFFFFFFF);

            // In video mode the photo-mode switch is offered (dimmed text) and the video switch is
            // hidden; photo mode does the reverse.
            findViewById(R.id.txt_photo_mode).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_photo_mode)).setTextColor(0xAEFFFFFF);

            findViewById(R.id.txt_video_mode).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_ratio).setVisibility(View.VISIBLE);
            findViewById(R.id.controls_area).setVisibility(View.VISIBLE);
            findViewById(R.id.ln_capture).setVisibility(View.GONE);

            switch (ratioMode) {
                case 0: {
                    findViewById(R.id.top_mask).setVisibility(View.GONE);
                    findViewById(R.id.bottom_mask).setVisibility(View.GONE);

                    RelativeLayout.LayoutParams cameraContainerLayoutParams = (RelativeLayout.LayoutParams) cameraContainer.getLayoutParams();
                    // 3:4 gives the preview the full width and a height of ceil(4·w/3), e.g. 1080
                    // px wide gives 1440 px.
                    cameraContainerLayoutParams.height = (int) Math.ceil(4.0f * screenWidth / 3.0f);
                    cameraContainer.setLayoutParams(cameraContainerLayoutParams);
                    cameraContainer.setRatio(ratioMode);
                    ((TextView) findViewById(R.id.btn_ratio)).setText("3:4");

                    LinearLayout.LayoutParams contentWrapLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.content_wrap).getLayoutParams();
                    contentWrapLayoutParams.height = (int) Math.ceil(4.0f * screenWidth / 3.0f);
                    findViewById(R.id.content_wrap).setLayoutParams(contentWrapLayoutParams);

                    RelativeLayout.LayoutParams btnRatioLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.btn_ratio).getLayoutParams();
                    btnRatioLayoutParams.height = DensityUtils.dp2px(this, 38.0F);
                    btnRatioLayoutParams.width = DensityUtils.dp2px(this, 28.0F);
                    findViewById(R.id.btn_ratio).setLayoutParams(btnRatioLayoutParams);
                    findViewById(R.id.btn_ratio).setSelected(true);
                    findViewById(R.id.btn_capture).setBackgroundResource(R.drawable.bg_camera_capture_ratio);

                    findViewById(R.id.txt_mode).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txt_mode)).setText(R.string.label_photo_mode);
                    ((TextView) findViewById(R.id.txt_mode)).setTextColor(0xFF5F6483);

                    findViewById(R.id.txt_photo_mode).setVisibility(View.GONE);

                    findViewById(R.id.txt_video_mode).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txt_video_mode)).setTextColor(0xFF5F6483);
                    break;
                }
                case 1: {
                    // 1:1 keeps the 3:4 preview size and shows the masks over it, so the visible
                    // area is cut down without resizing the camera view.
                    findViewById(R.id.top_mask).setVisibility(View.VISIBLE);
                    findViewById(R.id.bottom_mask).setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams cameraContainerLayoutParams = (RelativeLayout.LayoutParams) cameraContainer.getLayoutParams();
                    cameraContainerLayoutParams.height = (int) Math.ceil(4.0f * screenWidth / 3.0f);
                    cameraContainer.setLayoutParams(cameraContainerLayoutParams);
                    cameraContainer.setRatio(ratioMode);
                    ((TextView) findViewById(R.id.btn_ratio)).setText("1:1");

                    LinearLayout.LayoutParams contentWrapLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.content_wrap).getLayoutParams();
                    contentWrapLayoutParams.height = (int) Math.ceil(4.0f * screenWidth / 3.0f);
                    findViewById(R.id.content_wrap).setLayoutParams(contentWrapLayoutParams);

                    RelativeLayout.LayoutParams bottomMaskLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.bottom_mask).getLayoutParams();
                    // Bottom mask height is ceil(w/3), e.g. 360 px on a 1080 px wide screen, so
                    // the 1440 px preview shows 1080 px above the mask.
                    bottomMaskLayoutParams.height = (int) Math.ceil(1.0f * screenWidth / 3.0f);
                    findViewById(R.id.bottom_mask).setLayoutParams(bottomMaskLayoutParams);

                    RelativeLayout.LayoutParams btnRatioLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.btn_ratio).getLayoutParams();
                    btnRatioLayoutParams.height = DensityUtils.dp2px(this, 30.0F);
                    btnRatioLayoutParams.width = DensityUtils.dp2px(this, 30.0F);
                    findViewById(R.id.btn_ratio).setLayoutParams(btnRatioLayoutParams);
                    findViewById(R.id.btn_ratio).setSelected(true);
                    findViewById(R.id.btn_capture).setBackgroundResource(R.drawable.bg_camera_capture_ratio);

                    findViewById(R.id.txt_mode).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txt_mode)).setText(R.string.label_photo_mode);
                    ((TextView) findViewById(R.id.txt_mode)).setTextColor(0xFF5F6483);

                    findViewById(R.id.txt_photo_mode).setVisibility(View.GONE);

                    findViewById(R.id.txt_video_mode).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txt_video_mode)).setTextColor(0xFF5F6483);

                    break;
                }
                case 2: {
                    findViewById(R.id.top_mask).setVisibility(View.GONE);
                    findViewById(R.id.bottom_mask).setVisibility(View.GONE);

                    RelativeLayout.LayoutParams cameraContainerLayoutParams = (RelativeLayout.LayoutParams) cameraContainer.getLayoutParams();
                    // 9:16 lets both the container and the wrapper fill the parent, and the
                    // full-screen capture button background is used.
                    cameraContainerLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    cameraContainer.setLayoutParams(cameraContainerLayoutParams);
                    cameraContainer.setRatio(ratioMode);
                    ((TextView) findViewById(R.id.btn_ratio)).setText("9:16");

                    LinearLayout.LayoutParams contentWrapLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.content_wrap).getLayoutParams();
                    contentWrapLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    findViewById(R.id.content_wrap).setLayoutParams(contentWrapLayoutParams);

                    RelativeLayout.LayoutParams btnRatioLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.btn_ratio).getLayoutParams();
                    btnRatioLayoutParams.height = DensityUtils.dp2px(this, 46.0F);
                    btnRatioLayoutParams.width = DensityUtils.dp2px(this, 30.0F);
                    findViewById(R.id.btn_ratio).setLayoutParams(btnRatioLayoutParams);
                    findViewById(R.id.btn_ratio).setSelected(false);
                    findViewById(R.id.btn_capture).setBackgroundResource(R.drawable.bg_camera_capture_full);

                    findViewById(R.id.txt_mode).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txt_mode)).setText(R.string.label_photo_mode);
                    ((TextView) findViewById(R.id.txt_mode)).setTextColor(0xFFFFFFFF);

                    findViewById(R.id.txt_photo_mode).setVisibility(View.GONE);

                    findViewById(R.id.txt_video_mode).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txt_video_mode)).setTextColor(0xAEFFFFFF);
                    break;
                }
                default:
                    return;
            }
        }

        // refreshControls is reached only for video mode or one of the three known ratios, because
        // the default case returned earlier.
        refreshControls(ratioMode, videoMode, capturing);
    }

    /**
     * Sends the controls area's height to the container once the window has focus. Before layout
     * has run, getHeight would still be 0.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            cameraContainer.setBottomHeight(controlsLayout.getHeight());
        }
    }

    /**
     * Rotates each corner control to the new orientation with the same animation choice. The album
     * thumbnail frame is skipped while hidden.
     */
    void rotateButtons(int orientation, int previousOrientation) {
        rotateView(R.id.ln_switch_camera, orientation, previousOrientation);
        rotateView(R.id.ln_timer, orientation, previousOrientation);
        rotateView(R.id.ln_flash, orientation, previousOrientation);
        rotateView(R.id.ln_focus, orientation, previousOrientation);
        if (findViewById(R.id.album_thumb_frame).getVisibility() == View.VISIBLE) {
            rotateView(R.id.album_thumb_frame, orientation, previousOrientation);
        }
        rotateView(R.id.photo_ratio, orientation, previousOrientation);
    }

    /**
     * A new capture's thumbnail replaces the album preview at once, center-cropped to 213×213. The
     * blur flag is not used, and a null bitmap leaves the old thumbnail.
     */
    @Override
    public void onThumbnailCaptured(Bitmap bitmap, boolean isBlurry) {
        if (bitmap != null) {
            findViewById(R.id.album_thumb_frame).setVisibility(View.VISIBLE);
            Bitmap thumb = ThumbnailUtils.extractThumbnail(bitmap, 213, 213);
            albumThumb.setImageBitmap(thumb);
        }
    }

    /**
     * Re-enables focusing and the capture button after any result. A non-null bitmap is stored in
     * lastPhoto. With camera id 0, message 4 is posted and the method returns with capturing still
     * true, leaving it to be cleared by the preview result in onActivityResult. Every other case
     * clears capturing here.
     */
    @Override
    public void onPictureTaken(Bitmap bitmap) {
        cameraContainer.setCanFocus(true);

        captureButton.setClickable(true);

        if (bitmap != null) {
            AmuseCameraActivity.lastPhoto = bitmap;

            if (cameraContainer.getCameraId(AmuseCameraActivity.this) == 0) {
                sendMessage(4);
                return;
            }

        }
        capturing = false;
    }

    /**
     * Container callback; logs the event and asks the container to focus.
     */
    @Override
    public void onFocus() {
        Logger.log("onFocus");
        cameraContainer.focus();
    }

    /**
     * Releases the camera before the activity finishes, so it is freed on every path that calls
     * finish, including the switch to photo mode.
     */
    @Override
    public void finish() {
        cameraContainer.release();
        super.finish();
    }


    /**
     * 显示提示
     *
     * @param message 提示文字
     */
    public void showHint(String message) {
        findViewById(R.id.tip_wrap).setVisibility(View.VISIBLE);
        findViewById(R.id.txt_tip).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.txt_tip)).setText(message);

        Animation rotate3dAnimationImpl = new Rotate3dAnimation(0, 45, -45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        rotate3dAnimationImpl.setDuration(500);
        rotate3dAnimationImpl.setRepeatCount(3);
        rotate3dAnimationImpl.setFillAfter(false);
        rotate3dAnimationImpl.setStartOffset(500);

        findViewById(R.id.tip_wrap).startAnimation(rotate3dAnimationImpl);
        // Attaching the listener right after startAnimation still catches its callbacks, because
        // the animation only begins on a later frame after its 500 ms offset.
        rotate3dAnimationImpl.setAnimationListener(new HintAnimationListener(this));
    }

    /**
     * Posts a bare "what" code to the countdown handler on the main thread. It does nothing while
     * uiHandler is null, i.e. before onCreate has created it.
     */
    public void sendMessage(int message) {
        if (uiHandler != null) {
            Message countdownMessage = Message.obtain(uiHandler, message);
            uiHandler.sendMessage(countdownMessage);
        }
    }

    /**
     * Handles the two screens this activity starts and matches them by request code. A preview
     * result re-enables capture; if accepted, it also thumbnails lastPhoto. onActivityResult runs
     * before onResume, so lastPhoto is still set here and is cleared right after.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == previewRequestCode) {
            if (resultCode == RESULT_OK) {
                findViewById(R.id.album_thumb_frame).setVisibility(View.VISIBLE);
                Bitmap thumb = ThumbnailUtils.extractThumbnail(lastPhoto, 213, 213);
                albumThumb.setImageBitmap(thumb);
            }
            capturing = false;
        } else if (requestCode == albumRequestCode) {
            if (data != null) {
                String action = data.getAction();
                // The album screen returns the action CAMERAALLDEL when there is no photo left to
                // show; the thumbnail is cleared and hidden. Any other result or a null intent
                // reloads from disk.
                if (action != null && action.equals("CAMERAALLDEL")) {
                    albumThumb.setImageBitmap(null);
                    findViewById(R.id.album_thumb_frame).setVisibility(View.GONE);
                    return;
                }
            }

            refreshThumbnail();
        }
    }

    /**
     * Cancels any pending self-timer before leaving, so no tick fires after the screen is gone.
     */
    @Override
    public void onBackPressed() {
        stopTimer();
        super.goBack();
    }

    /**
     * Dispatches every wired control by view id. Changes go to the container, then the UI is
     * redrawn through applyLayoutMode or by setting icons directly. Controls that would disturb a
     * recording (focus, album) do nothing while recording is true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ratio:
            case R.id.photo_ratio: {
                // Cycles the ratio 0 → 1 → 2 → 0 (3:4, 1:1, 9:16). Any other stored value is left
                // unchanged and simply re-applied.
                if (ratioMode == 0) {
                    ratioMode = 1;
                } else if (ratioMode == 1) {
                    ratioMode = 2;
                } else if (ratioMode == 2) {
                    ratioMode = 0;
                }

                applyLayoutMode(ratioMode, videoMode, recording);
            }
            break;
            case R.id.ln_focus: {
                if (recording)
                    break;

                // The focus-mode switch is followed by a full layout pass so the icons match the
                // new mode.
                cameraContainer.switchFocusMode();
                applyLayoutMode(ratioMode, videoMode, recording);
            }
            break;
            case R.id.btn_flip: {
                cameraContainer.flip();
            }
            break;
            case R.id.btn_close: {
                // stopTimer runs again inside onBackPressed; the second call finds both fields
                // null and only zeroes the count and posts the update.
                stopTimer();
                onBackPressed();
            }
            break;
            case R.id.album_thumb: {
                if (recording)
                    break;

                Intent i = new Intent(this, AlbumItemActivity.class);
                startActivityForResult(i, albumRequestCode);
            }
            break;
            case R.id.btn_capture: {
                // Timer 0 shoots now and blocks focusing until onPictureTaken turns it back on.
                // Otherwise a second press during a countdown cancels it, and a press with no
                // countdown starts one.
                if (cameraContainer.getTimer(getApplicationContext()) == 0) {
                    cameraContainer.setCanFocus(false);
                    takePhoto();
                    return;
                }
                if (countdownTimer != null) {
                    stopTimer();
                    return;
                }
                startTimer();
            }
            break;
            case R.id.ln_capture: {
                // First press tries to start recording. The hint is shown even if the start fails,
                // and only a successful start swaps in the pause icon.
                if (!recording) {
                    recording = cameraContainer.startRecord();
                    if (recording) {
                        RelativeLayout.LayoutParams captureButtonLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.video_capture_icon).getLayoutParams();
                        captureButtonLayoutParams.height = DensityUtils.dp2px(this, 29.0F);
                        captureButtonLayoutParams.width = DensityUtils.dp2px(this, 29.0F);
                        findViewById(R.id.video_capture_icon).setLayoutParams(captureButtonLayoutParams);
                        findViewById(R.id.video_capture_icon).setBackgroundResource(R.drawable.ic_camera_capture_pause);
                        refreshControls(ratioMode, videoMode, recording);
                    }
                    showHint(getResources().getString(R.string.camera_recording_hint));
                    return;
                }
                // Stopping waits for the container to be ready; until then a press while recording
                // does nothing.
                if (!cameraContainer.isReady()) {
                    return;
                }
                stopRecording();
                RelativeLayout.LayoutParams captureButtonLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.video_capture_icon).getLayoutParams();
                captureButtonLayoutParams.height = DensityUtils.dp2px(this, 43.0F);
                captureButtonLayoutParams.width = DensityUtils.dp2px(this, 43.0F);
                findViewById(R.id.video_capture_icon).setLayoutParams(captureButtonLayoutParams);
                findViewById(R.id.video_capture_icon).setBackgroundResource(R.drawable.ic_camera_capture_start);
                refreshControls(ratioMode, videoMode, recording);
            }
            break;
            case R.id.ln_switch_camera: {
                // Toggles between camera id 1 and 0. The flip icon follows the container's ratio,
                // square set for 1:1 and wide set otherwise, and a toast names the camera now in
                // use.
                if (cameraContainer.getCameraId(AmuseCameraActivity.this) == 1) {
                    cameraContainer.setCameraId(AmuseCameraActivity.this, 0);
                    if (cameraContainer.getRatio() == 1) {
                        ((ImageView) findViewById(R.id.switch_camera_icon)).setImageResource(R.drawable.ic_rect_camera_flip_back_32);
                    } else {
                        ((ImageView) findViewById(R.id.switch_camera_icon)).setImageResource(R.drawable.ic_camera_flip_wide_srceen_32);
                    }
                    ToastUtils.show(AmuseCameraActivity.this, getResources().getString(R.string.camera_back));
                } else {
                    cameraContainer.setCameraId(AmuseCameraActivity.this, 1);
                    if (cameraContainer.getRatio() == 1) {
                        ((ImageView) findViewById(R.id.switch_camera_icon)).setImageResource(R.drawable.ic_rect_camera_flip_front_32);
                    } else {
                        ((ImageView) findViewById(R.id.switch_camera_icon)).setImageResource(R.drawable.ic_camera_flip_wide_32);
                    }
                    ToastUtils.show(AmuseCameraActivity.this, getResources().getString(R.string.camera_front));
                }
            }
            break;
            case R.id.ln_timer: {
                // Cycles the self-timer 0 → 3 → 6 → 10 → 0 seconds and toasts the new value. A
                // stored value outside these four is not changed, and an empty label is shown.
                int timer = cameraContainer.getTimer(AmuseCameraActivity.this);

                String timerValue = "";
                if (timer == 0) {
                    timerValue = "3";
                    cameraContainer.setTimer(getApplicationContext(), 3);
                    ToastUtils.show(AmuseCameraActivity.this, getResources().getString(R.string.camera_timer_hint, timerValue));
                } else if (timer == 3) {
                    timerValue = "6";
                    cameraContainer.setTimer(getApplicationContext(), 6);
                    ToastUtils.show(AmuseCameraActivity.this, getResources().getString(R.string.camera_timer_hint, timerValue));
                } else if (timer == 6) {
                    timerValue = "10";
                    cameraContainer.setTimer(getApplicationContext(), 10);
                    ToastUtils.show(AmuseCameraActivity.this, getResources().getString(R.string.camera_timer_hint, timerValue));
                } else if (timer == 10) {
                    timerValue = "off";
                    cameraContainer.setTimer(getApplicationContext(), 0);
                    ToastUtils.show(AmuseCameraActivity.this, getResources().getString(R.string.camera_timer_off_hint));
                }

                // Picks the square or wide icon set from the container's ratio, with the index
                // worked out from the timer just saved.
                if (cameraContainer.getRatio() == 1) {
                    ratioIcon.setImageResource(timerIconsSquare[LoadingDialog.timerIconIndex(cameraContainer.getTimer(getApplicationContext()))]);
                } else {
                    ratioIcon.setImageResource(timerIconsWide[LoadingDialog.timerIconIndex(cameraContainer.getTimer(getApplicationContext()))]);
                }

                findViewById(R.id.timer_hint).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.timer_hint)).setText(timerValue);

                Animation timerAnimation = null;
                // Same orientation rule as the countdown: 90 and 270 get their own landscape
                // animation, everything else the portrait one.
                int orientation = cameraContainer.getOrientation();
                switch (orientation) {
                    case 0:
                        Logger.log("\u7167\u76f8\u673a\u7ad6\u5c4f\u5e55");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.timer_hint_portrait);
                        break;
                    case 90:
                        Logger.log("\u7167\u76f8\u673a\u6a2a\u5c4f\u5e5590");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.timer_hint_landscape_90);
                        break;
                    case 270:
                        Logger.log("\u7167\u76f8\u673a\u6a2a\u5c4f\u5e55270");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.timer_hint_landscape_270);
                        break;
                    case 180:
                        Logger.log("\u7167\u76f8\u673a\u7ad6\u5c4f\u5e55");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.timer_hint_portrait);
                        break;
                    default:
                        Logger.log("\u9ed8\u8ba4\u7167\u76f8\u673a\u7ad6\u5c4f\u5e55");
                        timerAnimation = AnimationUtils.loadAnimation(this, R.anim.timer_hint_portrait);
                        break;
                }
                timerAnimation.setAnimationListener(new TimerAnimationListener(this));
                findViewById(R.id.timer_hint).startAnimation(timerAnimation);
            }
            break;
            case R.id.ln_flash: {
                // Flash taps are ignored on the front camera.
                if (cameraContainer.getFrontCamera()) {
                    return;
                }

                // Cycles flash ON → OFF → AUTO → TORCH → ON, saving each step in the container.
                // The plain icons are used only for photo mode at ratio 1; every other case uses
                // the rect set.
                if (cameraContainer.getFlashMode() == CameraView.FlashMode.ON) {
                    cameraContainer.setFlashMode(CameraView.FlashMode.OFF);

                    if (cameraContainer.getRatio() == 1 && !videoMode) {
                        flashIcon.setImageResource(R.drawable.ic_camera_flash_off_32);
                    } else {
                        flashIcon.setImageResource(R.drawable.ic_rect_camera_flash_off_32);
                    }
                    ToastUtils.show(AmuseCameraActivity.this, getResources().getString(R.string.camera_flash_off));
                } else if (cameraContainer.getFlashMode() == CameraView.FlashMode.OFF) {
                    cameraContainer.setFlashMode(CameraView.FlashMode.AUTO);

                    if (cameraContainer.getRatio() == 1 && !videoMode) {
                        flashIcon.setImageResource(R.drawable.ic_camera_flash_auto_32);
                    } else {
                        flashIcon.setImageResource(R.drawable.ic_rect_camera_flash_auto_32);
                    }
                    ToastUtils.show(AmuseCameraActivity.this, getResources().getString(R.string.camera_flash_auto));
                } else if (cameraContainer.getFlashMode() == CameraView.FlashMode.AUTO) {
                    cameraContainer.setFlashMode(CameraView.FlashMode.TORCH);
                    if (cameraContainer.getRatio() == 1 && !videoMode) {
                        flashIcon.setImageResource(R.drawable.ic_camera_flash_torch_32);
                    } else {
                        flashIcon.setImageResource(R.drawable.ic_rect_camera_flash_torch_32);
                    }
                    ToastUtils.show(AmuseCameraActivity.this, getResources().getString(R.string.camera_flash_torch));
                } else if (cameraContainer.getFlashMode() == CameraView.FlashMode.TORCH) {
                    cameraContainer.setFlashMode(CameraView.FlashMode.ON);
                    if (cameraContainer.getRatio() == 1 && !videoMode) {
                        flashIcon.setImageResource(R.drawable.ic_camera_flash_on_32);
                    } else {
                        flashIcon.setImageResource(R.drawable.ic_rect_camera_flash_on_32);
                    }
                    ToastUtils.show(AmuseCameraActivity.this, getResources().getString(R.string.camera_flash_on));
                }

                if (cameraContainer.getFrontCamera()) {
                    flashIcon.setAlpha(50);
                } else {
                    flashIcon.setAlpha(255);
                }
            }
            break;
            case R.id.txt_photo_mode: {
                // Leaving for the other camera screen waits until the container is ready. finish
                // releases the camera before the next screen is launched.
                if (!cameraContainer.isReady()) {
                    return;
                }


                finish();
                BeautyCameraActivity.launch(mContext);
            }
            break;
            case R.id.txt_video_mode: {

                // Enters video mode only with RECORD_AUDIO granted; otherwise it asks with request
                // code 100, and onRequestPermissionsResult completes the switch.
                if (PermissionUtils.isGranted(new String[]{Manifest.permission.RECORD_AUDIO})) {
                    stopTimer();
                    videoMode = true;
                    applyLayoutMode(ratioMode, videoMode, recording);
                    showHint(getResources().getString(R.string.camera_videomode_hint));
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                    showToast(R.string.tip);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Only logs when the new orientation is landscape or portrait; no layout change happens here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE || getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.log("\u7167\u76f8\u673a\u5207\u6362\u5c4f\u5e55");
        }


    }

    /**
     * Releases the wake lock taken in onResume and cancels any countdown, so nothing keeps the
     * screen on or fires a shot while in the background.
     */
    @Override
    protected void onPause() {
        wakeLock.release();
        stopTimer();
        super.onPause();
    }

    /**
     * Stops orientation callbacks once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        cameraContainer.clearFocus();

        orientationListener.disable();
    }

    /**
     * Event-bus callback on the main thread. It forwards each message to the camera event handler
     * built for this activity.
     */
    @Override
    public void onEventMainThread(EventMessage msg) {
        Log.i("Jin", "AmuseCameraActivity.java onEventMainThread");
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(msg, eventHandler);
    }

    /**
     * Completes the video-mode switch requested with code 100. Any denied entry shows the tip and
     * leaves the mode unchanged. An empty result array skips the loop and switches like a full
     * grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (100 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    showToast(R.string.tip);
                    return;
                }
            }

            stopTimer();
            videoMode = true;
            applyLayoutMode(ratioMode, videoMode, recording);
            showHint(getResources().getString(R.string.camera_videomode_hint));
        }
    }

    /**
     * Takes the wake lock each time the screen returns to the foreground. It also drops the last
     * captured bitmap, which has already been read by any pending preview result.
     */
    @Override
    protected void onResume() {
        wakeLock.acquire();

        lastPhoto = null;

        super.onResume();
    }

    /**
     * Starts the state manager that delivers onThumbnailCaptured to this activity, which
     * registered as its listener in onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();
        CameraStateManager.getInstance().start();
    }

    /**
     * Stops the state manager whenever the screen is no longer visible; onStart starts it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        CameraStateManager.getInstance().stop();
    }
}
