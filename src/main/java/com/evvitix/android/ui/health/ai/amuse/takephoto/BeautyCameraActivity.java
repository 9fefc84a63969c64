/*
 * Runs a full-screen photo and video capture screen built around a BeautyContainer preview.
 * onCreate binds the views and draws the first layout through updateLayout, which ends in
 * updateControls to redraw icons for the current ratio, mode and recording state. Taps arrive in
 * onClick, and remote device events arrive from EventBus through onEventMainThread into
 * bluetoothCallback. Both paths lead to takePicture, startCountdown or the start/stop recording
 * steps. A countdown is a Timer running a task every timerPeriod ms, and state codes go to
 * messageHandler through sendStateMessage. The lifecycle methods pair the wake lock with
 * onResume/onPause, the shake detector with onStart/onStop, and cancel any countdown on pause.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.Constant;
import com.evvitix.android.server.LightPresets;
import com.evvitix.android.ui.health.ai.amuse.takephoto.camera.album.FilterImageView;
import com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view.BeautyContainer;
import com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view.BeautyView;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.PhotoFileUtils;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.ShakeDetector;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.widget.PivotRotateAnimation;
import com.evvitix.android.widget.custom.PresetDialog;
import com.evvitix.android.widget.custom.ToastUtil2;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import app.bluetooth.manager.ManagerListener;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens to its own buttons, to capture results from cameraContainer (the two onCapture forms)
 * and to shakes from the shared ShakeDetector.
 */
public class BeautyCameraActivity extends BaseActivity implements
        View.OnClickListener, BeautyContainer.CaptureListener,
        ShakeDetector.ShakeListener {


    private View topPanel;
    private View bottomPanel;
    // Main GUI components
    LinearLayout timerButton; // countdown timer
    LinearLayout flashButton; // flash mode
    LinearLayout cameraSwitchButton;
    RelativeLayout bottomBar; // Bottom shutter bar (buttons and thumbnail)
    BeautyContainer cameraContainer; // Simple interface to the camera
    FilterImageView thumbnailView;
    OrientationEventListener orientationListener;
    /**
     * Selects the video branch of updateLayout, updateControls and toggleRecording; the
     * change_mode click sets it back to false.
     */
    private boolean isVideoMode = false;
    /**
     * True only after cameraContainer.startRecord returned true and before a stop branch runs; the
     * camera switch and album clicks return early while it is set.
     */
    private boolean isRecording = false;
    /**
     * Gate against overlapping shots. takePicture refuses while it is set and sets it after asking
     * for a picture; onCapture, captureBitmapAndResume and the camera request result clear it.
     */
    private boolean isCapturing = false;
    private ImageView shutterButton;
    private ImageView captureButton;
    private ImageView gridIcon;
    private ImageView flashIcon;
    private ImageView modeIcon;
    private TextView toggleLabel;
    private LinearLayout soundButton;
    private ImageView soundIcon;
    private Handler mHandler = new Handler();
    /**
     * Non-null only between startCountdown and cancelCountdown, so toggleRecording and the shutter
     * click test it to tell whether a countdown is already running.
     */
    private Timer countdownTimer = null;
    private TimerTask countdownTask = null;
    /**
     * Delay before the first run of the countdown task, in milliseconds; 0 means the first tick is
     * due at once.
     */
    private static int timerDelay = 0;
    /**
     * Gap between countdown ticks in milliseconds, so each tick is one second apart.
     */
    private static int timerPeriod = 1000;
    /**
     * Receives the integer codes posted by sendStateMessage; it is null until onCreate builds it,
     * and messages sent before then are dropped.
     */
    private Handler messageHandler = null;
    private WenBluetoothManager cameraManager;
    private String rootPath;

    /**
     * Seconds left in the current countdown. startCountdown seeds it from getWhitenLevel and
     * cancelCountdown resets it to 0. updateCountdownLabel hides the label when it is negative,
     * and animateCountdown does nothing while it is 0 or less.
     */
    int countdownSeconds = 0;
    TextView countdownText;
    boolean isActive = false;
    /**
     * Latest bitmap handed to onCapture. It is static, so it is shared by every instance of this
     * screen. onCapture recycles the previous bitmap before replacing it, and onResume drops the
     * reference.
     */
    public static Bitmap lastPhoto = null;
    /**
     * Four icons for ratios other than 1, indexed 0 to 3; backWithAnimation and
     * PresetDialog.indexOfPreset supply the index.
     */
    final int[] modeIconsNormal = {R.drawable.ic_f1n, R.drawable.ic_f2n,
            R.drawable.ic_f3n, R.drawable.ic_f4n};
    /**
     * Same four positions as modeIconsNormal, used when the container ratio is 1.
     */
    final int[] modeIconsSquare = {R.drawable.ic_f1, R.drawable.ic_f2,
            R.drawable.ic_f3, R.drawable.ic_f4};
    /**
     * Used once in onCreate to build wakeLock.
     */
    PowerManager powerManager = null;
    /**
     * Full wake lock taken in onResume and released in onPause, so the screen stays on only while
     * this screen is in front.
     */
    PowerManager.WakeLock wakeLock = null;
    /**
     * Photo preview ratio, labelled by updateLayout as 0 = 3:4, 1 = 1:1 and 2 = 9:16. The ratio
     * click cycles 0 → 1 → 2 → 0, and video mode draws with 2 without changing this field.
     */
    private int ratioMode = 0;
    private Timer extraTimer = null;
    private TimerTask extraTimerTask = null;
    int currentOrientation = 0;
    private PresetDialog progressDialog3;
    /**
     * Created on the first playShutterSound call and reused for later shots.
     */
    private MediaPlayer shutterSound;
    /**
     * 蜂鸣音
     */
    private MediaPlayer beepSound;
    /**
     * Target for remote device events; onEventMainThread passes each EventBus message to it.
     */
    private ManagerListener bluetoothCallback = new BeautyCameraInputListener(this);



    /**
     * Shows the newest saved photo as the thumbnail. It lists the Constant.SAVE_PIC_PATH folder
     * through BeautyMediaFilter, sorts with PhotoFileUtils.sortByTime(list, false) and shows
     * element 0, so the sort order decides which file appears. If the folder is missing or the
     * listing is empty or null, the thumbnail and play badge are left as they were.
     */
    private void refreshThumbnail() {
        String path = Constant.SAVE_PIC_PATH;
        File file = new File(path);
        File[] files = null;
        if ((file.exists()) && (file.isDirectory())) {
            files = file.listFiles(new BeautyMediaFilter(BeautyCameraActivity.this));
        }
        if ((files != null) && (files.length != 0)) {
            // Arrays.asList is a fixed-size view over the array, so sorting the list also reorders
            // files.
            List<File> list = Arrays.asList(files);
            PhotoFileUtils.sortByTime(list, false);
            if ((list != null) && (list.size() > 0)) {
                findViewById(R.id.btn_capture_pic_play).setVisibility(View.VISIBLE);
                Bitmap bitmapPhoto;
                // Decodes the full-size file; BitmapFactory.decodeFile returns null when the file
                // cannot be decoded, which selects the Glide branch below.
                bitmapPhoto = BitmapFactory.decodeFile(list.get(0).getAbsolutePath());
                if (bitmapPhoto != null) {
                    // A non-square bitmap is centre-cropped and scaled to 213×213 by
                    // extractThumbnail; a square bitmap is shown as decoded.
                    if (bitmapPhoto.getHeight() != bitmapPhoto.getWidth()) {
                        Bitmap thumbnailImage = ThumbnailUtils.extractThumbnail(
                                bitmapPhoto, 213, 213);
                        thumbnailView.setImageBitmap(thumbnailImage);
                    } else {
                        thumbnailView.setImageBitmap(bitmapPhoto);
                    }
                } else {
                    // Fallback for files BitmapFactory could not decode: Glide loads the same file
                    // from a file URI into the thumbnail view.
                    Glide.with(this)
                            .load(Uri.fromFile(new File(
                                    list.get(0).getAbsolutePath())))
                            .into(thumbnailView);
                }

            } else {
                findViewById(R.id.btn_capture_pic_play).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Request codes for startActivityForResult. They are final fields with constant initialisers,
     * which lets onActivityResult use them as case labels, so they must stay distinct.
     */
    private final int requestCodeCamera = 11;
    /**
     * Sent with the album launch from the thumbnail click; its result either clears the thumbnail
     * or reloads it.
     */
    private final int requestCodeAlbum = 12;



    /**
     * Keeps a reference to the shared WenBluetoothManager instance; called once from onCreate.
     */
    private void initCameraManager() {
        cameraManager = WenBluetoothManager.getInstance();
    }

    /**
     * 开启拍照的计时器
     */
    private void startCountdown() {
        // The count starts at whatever getWhitenLevel currently returns, so with the timer option
        // set to 6 the first label value is 6.
        countdownSeconds = cameraContainer.getWhitenLevel(getApplicationContext());
        // The Timer and task are created only when missing, so a second call while they exist does
        // not build a second Timer thread.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        if (countdownTask == null) {
            countdownTask = new BeautyCountdownTask(BeautyCameraActivity.this);
        }
        // State 2 is posted before scheduling, so the handler receives it ahead of any tick.
        sendStateMessage(2);
        // Timer.schedule with a period runs at fixed delay: the first run is after timerDelay (0
        // ms), then one run every timerPeriod (1000 ms) after the previous one.
        if (countdownTimer != null && countdownTask != null)
            countdownTimer.schedule(countdownTask, timerDelay, timerPeriod);
    }

    private void captureBitmapAndResume() {
        // Asks the container for a bitmap with this activity as listener. isCapturing is cleared
        // right away rather than in the callback, so a new shot is allowed at once. Used when a
        // recording stops and when leaving video mode.
        cameraContainer.captureBitmap(this);
        isCapturing = false;
    }

    /**
     * 取消计时器
     */
    final void cancelCountdown() {
        // A cancelled Timer cannot schedule again, so both references are nulled and the next
        // startCountdown builds fresh ones.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        // Resets the seconds and posts state 1 even when no countdown was running, as happens from
        // onPause or a second call in the back path.
        countdownSeconds = 0;
        sendStateMessage(1);
    }

    /**
     * Opens this screen with no transition animation; the context must be an Activity, or the cast
     * throws ClassCastException.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, BeautyCameraActivity.class));
        Activity activity = (Activity) context;
        activity.overridePendingTransition(0, 0);
    }

    /**
     * The order of steps matters. Views are looked up before backWithAnimation and
     * refreshThumbnail use them, the capture listener is set before any shot, and the handler and
     * wake lock exist before onResume or a countdown needs them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen window flag is set before the layout is inflated, so the preview is
        // measured without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setLayoutWithVisibility(R.layout.activity_camera_beauty, -1, false);
        setupFullScreen();
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
        topPanel = findViewById(R.id.top_panel);
        bottomPanel = findViewById(R.id.bottom_panel);
        bottomBar = (RelativeLayout) findViewById(R.id.bottomBar);
        cameraContainer = (BeautyContainer) findViewById(R.id.cameraContainer);
        thumbnailView = (FilterImageView) findViewById(R.id.btn_thumbnail);
        captureButton = (ImageView) findViewById(R.id.btn_shutter);
        gridIcon = (ImageView) findViewById(R.id.btn_grid);
        flashIcon = (ImageView) findViewById(R.id.btn_flash);
        shutterButton = (ImageView) findViewById(R.id.iv_start_record);
        modeIcon = (ImageView) findViewById(R.id.modeIcon);
        countdownText = (TextView) findViewById(R.id.countdownTextLabel);
        timerButton = (LinearLayout) findViewById(R.id.timerLayout);
        flashButton = (LinearLayout) findViewById(R.id.flashLayout);
        cameraSwitchButton = (LinearLayout) findViewById(R.id.changeCamera);
        soundIcon = (ImageView) findViewById(R.id.soundIcon);
        toggleLabel = (TextView) findViewById(R.id.tv_camera_toggle_beauty);
        soundButton = (LinearLayout) findViewById(R.id.soundLayout);
        findViewById(R.id.btn_camera_back).setOnClickListener(this);
        thumbnailView.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        shutterButton.setOnClickListener(this);
        timerButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        cameraSwitchButton.setOnClickListener(this);
        findViewById(R.id.change_mode).setOnClickListener(this);
        findViewById(R.id.to_amuse_camera).setOnClickListener(this);
        soundButton.setOnClickListener(this);
        findViewById(R.id.btn_record).setOnClickListener(this);
        // backWithAnimation maps the stored countdown setting to index 0 to 3 of modeIconsNormal,
        // so cameraContainer must already be bound here.
        modeIcon.setImageResource(modeIconsNormal[backWithAnimation()]);
        rootPath = "test";
        // Gives the container its root path before any capture is requested.
        cameraContainer.setRootPath(rootPath);
        refreshThumbnail();
        initCameraManager();
        cameraContainer.setmListener(this);
        // After this point sendStateMessage delivers codes instead of dropping them.
        messageHandler = new BeautyCameraHandler(this);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK is only created here; it is acquired in onResume.
        wakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK, "app:My Lock");
        LogUtils.a("Build.MANUFACTURER:" + Build.MANUFACTURER);
        findViewById(R.id.ratio).setOnClickListener(this);
        findViewById(R.id.ratio_icon).setOnClickListener(this);
        findViewById(R.id.btn_smooth).setOnClickListener(this);

        // ratioMode starts from the container's stored ratio, but the first layout is drawn with
        // ratio 2. The next ratio click advances from ratioMode, for example 0 → 1.
        ratioMode = cameraContainer.getRatio();
        updateLayout(2, isVideoMode, isRecording);

        // The listener is enabled only when the device can report orientation; onDestroy disables
        // it in either case.
        orientationListener = new BeautyOrientationListener(this, this,
                SensorManager.SENSOR_DELAY_NORMAL);
        if (orientationListener.canDetectOrientation() == true) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }

        showHint(getResources().getString(
                R.string.take_photo_operation_hint));
        // ShakeDetector is a shared instance. This sets the listener, and onStart/onStop register
        // and unregister it, so shakes reach onShake only while the screen is started.
        ShakeDetector.getInstance().setListener(this);

        // Restores the toggle from AppDataCache. Type 1 shows the open icon with the accent label
        // colour; any other value shows the close icon with a white label. soundEnabled is set to
        // match.
        if (AppDataCache.getCameraBeautyType(this) == 1) {
            soundEnabled = true;
            soundIcon.setImageResource(R.drawable.btn_open_beauty);
            toggleLabel.setTextColor(getResources().getColor(R.color.c75e59b));
        } else {
            soundEnabled = false;
            soundIcon.setImageResource(R.drawable.btn_close_beauty);
            toggleLabel.setTextColor(getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.white));
        }
    }

    /**
     * Handles a remote trigger from client. In video mode it starts a recording if the container
     * allows a new capture, or stops one only after the container reports over three seconds
     * recorded. It sends longVibrate after a start attempt and doubleVibrate after a stop. In
     * photo mode a countdown setting of 0 shoots at once. Otherwise it starts a countdown unless
     * one is already running, in which case it returns without sending anything.
     */
    void toggleRecording(final BleDeviceClient client) {
        if (progressDialog3 != null) {
            progressDialog3.dismiss();
        }
        if (isVideoMode) { // 录制视频模式
            if (!isRecording) {
                // start recording
                if (!cameraContainer.canCaptureAgain()) {
                    return;
                }
                // startRecord's result decides isRecording, so a failed start leaves the button in
                // its idle look. The vibration and hint below still go out.
                isRecording = cameraContainer.startRecord();
                if (isRecording) {
                    // Shrinks the video shutter to 29 dp and switches it to the recording shape;
                    // the stop branch restores 43 dp and the ic_video background.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.btn_shutter_video).getLayoutParams();
                    layoutParams.height = AppUtils.dpToPx(this, 29.0F);
                    layoutParams.width = AppUtils.dpToPx(this, 29.0F);
                    findViewById(R.id.btn_shutter_video).setLayoutParams(layoutParams);
                    findViewById(R.id.btn_shutter_video).setBackgroundResource(
                            R.drawable.ic_camera_shape_recording);
                    updateControls(ratioMode, isVideoMode, isRecording);
                }
                DeviceCommandSender.send(client, LightPresets.longVibrate);
                showHint(getResources().getString(R.string.take_video_operation_stop_hint));
            } else {
                // A stop request before the container's three-second mark is ignored and recording
                // continues; the on-screen record button uses a two-second check instead.
                if (!cameraContainer.isRecordOverThreeSeconds()) {
                    return;
                }
                // stop recording
                captureBitmapAndResume();
                // captureBitmapAndResume runs first, while the recording flag is still true, and
                // the flag is cleared afterwards.
                isRecording = false;

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.btn_shutter_video).getLayoutParams();
                layoutParams.height = AppUtils.dpToPx(this, 43.0F);
                layoutParams.width = AppUtils.dpToPx(this, 43.0F);
                findViewById(R.id.btn_shutter_video).setLayoutParams(layoutParams);

                findViewById(R.id.btn_shutter_video).setBackgroundResource(
                        R.drawable.ic_video);
                updateControls(ratioMode, isVideoMode, isRecording);
                DeviceCommandSender.send(client, LightPresets.doubleVibrate);
                return;
            }
        } else { // 拍照模式
            // A countdown setting of 0 means an immediate shot; any other value is the countdown
            // length in seconds.
            if (cameraContainer.getWhitenLevel(getApplicationContext()) == 0) {
                // take picture
                takePicture();
                DeviceCommandSender.send(client, LightPresets.shortVibrate);
            } else {
                // A remote trigger during a countdown is ignored, unlike the on-screen shutter,
                // which cancels it.
                if (countdownTimer != null) {
                    return;
                }
                startCountdown();
                DeviceCommandSender.send(client, LightPresets.shortVibrate);
            }

        }
        return;
    }

    /**
     * Resizes the preview and swaps the visible controls for the mode. Video mode and ratio 2 make
     * the frame and container fill the parent. Ratios 0 and 1 set both heights to ceil(screenWidth
     * × 4 / 3), for example 1080 px → 1440 px. Every known branch ends by calling updateControls.
     * In photo mode, a ratio outside 0 to 2 only shows the ratio label and bottom bar and hides
     * the record button.
     */
    public void updateLayout(int ratio, boolean isVideo, boolean isRecording) {

        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        if (isVideo) {
            // update camera height
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.frameLayout).getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            findViewById(R.id.frameLayout).setLayoutParams(layoutParams);

            findViewById(R.id.ratioLayout).setVisibility(View.GONE);
            findViewById(R.id.ratioLayout2).setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) cameraContainer.getLayoutParams();
            layoutParams2.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            cameraContainer.setLayoutParams(layoutParams2);

            // Video always puts the container at ratio 2, whatever ratioMode holds, so the photo
            // ratio is restored when photo mode returns.
            cameraContainer.setRatio(2);

            findViewById(R.id.ratio).setVisibility(View.GONE);
            // Video hides the photo bottom bar and shows the separate record button; the photo
            // branch below reverses both.
            findViewById(R.id.bottomBar).setVisibility(View.GONE);

            findViewById(R.id.btn_record).setVisibility(View.VISIBLE);
            // Recording draws the 29 dp recording shape; idle draws the 43 dp ic_video shape,
            // matching the sizes the start and stop branches set.
            if (isRecording) {
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) findViewById(R.id.btn_shutter_video).getLayoutParams();
                layoutParams3.height = AppUtils.dpToPx(this, 29.0F);
                layoutParams3.width = AppUtils.dpToPx(this, 29.0F);
                findViewById(R.id.btn_shutter_video).setLayoutParams(layoutParams3);

                findViewById(R.id.btn_shutter_video).setBackgroundResource(
                        R.drawable.ic_camera_shape_recording);
            } else {
                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) findViewById(R.id.btn_shutter_video).getLayoutParams();
                layoutParams4.height = AppUtils.dpToPx(this, 43.0F);
                layoutParams4.width = AppUtils.dpToPx(this, 43.0F);
                findViewById(R.id.btn_shutter_video).setLayoutParams(layoutParams4);

                findViewById(R.id.btn_shutter_video).setBackgroundResource(
                        R.drawable.ic_video);
            }

            findViewById(R.id.tv_stories_mode).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_stories_mode)).setText(R.string.camera_mode_video_tip);
            ((TextView) findViewById(R.id.tv_stories_mode))
                    .setTextColor(Color.WHITE);

            // Video shows change_mode to go back to photo and hides the to_amuse_camera entry; the
            // photo branches do the opposite.
            findViewById(R.id.change_mode).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.change_mode))
                    .setTextColor(0xaeffffff);
            findViewById(R.id.to_amuse_camera)
                    .setVisibility(View.GONE);

            updateControls(ratio, isVideo, isRecording);
        } else {
            // Photo ratios share these three visibility changes before the per-ratio branches.
            findViewById(R.id.ratio).setVisibility(View.VISIBLE);
            findViewById(R.id.bottomBar).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_record).setVisibility(View.GONE);
            if (ratio == 0) {
                // The ratio masks are hidden for 3:4 and shown only for 1:1.
                findViewById(R.id.ratioLayout).setVisibility(View.GONE);
                findViewById(R.id.ratioLayout2).setVisibility(View.GONE);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cameraContainer.getLayoutParams();
                // Math.ceil rounds up so the height is never a pixel short: a width of 1080 gives
                // 1440 exactly, and 1081 gives 1441.33, which becomes 1442.
                layoutParams.height = (int) Math.ceil(screenWidth * 4f / 3f);
                cameraContainer.setLayoutParams(layoutParams);
                cameraContainer.setRatio(ratio);
                ((TextView) findViewById(R.id.ratio)).setText("3:4");

                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) findViewById(R.id.frameLayout).getLayoutParams();
                layoutParams2.height = (int) Math.ceil(screenWidth * 4f / 3f);
                findViewById(R.id.frameLayout).setLayoutParams(layoutParams2);

                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) findViewById(R.id.ratio).getLayoutParams();
                // Resizes the ratio button to its label's shape: 28×38 dp for 3:4, 30×30 dp for
                // 1:1 and 30×46 dp for 9:16.
                layoutParams3.height = AppUtils.dpToPx(this, 38.0F);
                layoutParams3.width = AppUtils.dpToPx(this, 28.0F);
                findViewById(R.id.ratio).setLayoutParams(layoutParams3);
                findViewById(R.id.ratio).setSelected(true);
                findViewById(R.id.btn_shutter).setBackgroundResource(R.drawable.btn_shutter_camera);

                // Ratios 0 and 1 use the dark 0xff5f6483 text for the mode labels, while ratio 2
                // and video use white text.
                findViewById(R.id.tv_stories_mode).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_stories_mode)).setText(R.string.camera_mode_photo_tip);
                ((TextView) findViewById(R.id.tv_stories_mode))
                        .setTextColor(0xff5f6483);

                findViewById(R.id.change_mode).setVisibility(View.GONE);
                findViewById(R.id.to_amuse_camera).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.to_amuse_camera))
                        .setTextColor(0xff5f6483);

                updateControls(ratio, isVideo, isRecording);

            } else if (ratio == 1) {
                // 1:1 keeps the same 4:3-tall preview as 3:4 and shows the two mask layouts over
                // it.
                findViewById(R.id.ratioLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.ratioLayout2).setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cameraContainer.getLayoutParams();
                layoutParams.height = (int) Math.ceil(screenWidth * 4f / 3f);
                cameraContainer.setLayoutParams(layoutParams);
                cameraContainer.setRatio(ratio);
                ((TextView) findViewById(R.id.ratio)).setText("1:1");

                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) findViewById(R.id.frameLayout).getLayoutParams();
                layoutParams2.height = (int) Math.ceil(screenWidth * 4f / 3f);
                findViewById(R.id.frameLayout).setLayoutParams(layoutParams2);

                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) findViewById(R.id.ratioLayout2).getLayoutParams();
                // The lower mask height is one third of the screen width, for example 1080 px →
                // 360 px.
                layoutParams3.height = (int) Math.ceil(screenWidth * 1f / 3f);
                findViewById(R.id.ratioLayout2).setLayoutParams(layoutParams3);

                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) findViewById(R.id.ratio).getLayoutParams();
                layoutParams4.height = AppUtils.dpToPx(this, 30.0F);
                layoutParams4.width = AppUtils.dpToPx(this, 30.0F);
                findViewById(R.id.ratio).setLayoutParams(layoutParams4);
                findViewById(R.id.ratio).setSelected(true);
                findViewById(R.id.btn_shutter).setBackgroundResource(R.drawable.btn_shutter_camera);

                findViewById(R.id.tv_stories_mode).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_stories_mode)).setText(R.string.camera_mode_photo_tip);
                ((TextView) findViewById(R.id.tv_stories_mode))
                        .setTextColor(0xff5f6483);

                findViewById(R.id.change_mode).setVisibility(View.GONE);
                findViewById(R.id.to_amuse_camera).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.to_amuse_camera))
                        .setTextColor(0xff5f6483);

                updateControls(ratio, isVideo, isRecording);
            } else if (ratio == 2) {
                // 9:16 gives the frame and container the whole parent height.
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) findViewById(R.id.frameLayout).getLayoutParams();
                layoutParams2.height = LinearLayout.LayoutParams.MATCH_PARENT;
                findViewById(R.id.frameLayout).setLayoutParams(layoutParams2);

                findViewById(R.id.ratioLayout).setVisibility(View.GONE);
                findViewById(R.id.ratioLayout2).setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cameraContainer.getLayoutParams();
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                cameraContainer.setLayoutParams(layoutParams);
                cameraContainer.setRatio(ratio);
                ((TextView) findViewById(R.id.ratio)).setText("9:16");

                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) findViewById(R.id.ratio).getLayoutParams();
                layoutParams3.height = AppUtils.dpToPx(this, 46.0F);
                layoutParams3.width = AppUtils.dpToPx(this, 30.0F);
                findViewById(R.id.ratio).setLayoutParams(layoutParams3);
                // The ratio button is unselected only for 9:16, and the shutter switches to its
                // white background here.
                findViewById(R.id.ratio).setSelected(false);
                findViewById(R.id.btn_shutter).setBackgroundResource(R.drawable.btn_shutter_camera_white);

                findViewById(R.id.tv_stories_mode).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_stories_mode)).setText(R.string.camera_mode_photo_tip);
                ((TextView) findViewById(R.id.tv_stories_mode))
                        .setTextColor(Color.WHITE);

                findViewById(R.id.change_mode).setVisibility(View.GONE);
                findViewById(R.id.to_amuse_camera).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.to_amuse_camera))
                        .setTextColor(0xaeffffff);

                updateControls(ratio, isVideo, isRecording);
            }
            // getHeight still reports the size from the last layout pass, because the new
            // LayoutParams take effect on the next pass.
            LogUtils.a("rogue", "camera height = " + cameraContainer.getHeight());
        }
    }

    /**
     * Container callback after a shot; it re-enables tap focus and the shutter. A non-null bitmap
     * replaces lastPhoto. At smoothing level 0 it then posts state 4 and leaves isCapturing set,
     * while any other level clears isCapturing now. A null bitmap only clears isCapturing.
     */
    @Override
    public void onCapture(Bitmap thumbnail) {
        cameraContainer.setCanFocus(true);
        captureButton.setClickable(true);
        if (thumbnail != null) {
            // Recycles the previous bitmap before dropping it so its pixel memory is freed;
            // nothing may draw the old bitmap after this.
            if (lastPhoto != null) {
                lastPhoto.recycle();
                lastPhoto = null;
            }
            lastPhoto = thumbnail;
            if (cameraContainer.getSmoothLevel(this) == 0) {
                sendStateMessage(4);
            } else {
                isCapturing = false;
            }
        } else {
            isCapturing = false;
        }
    }

    /**
     * Second callback form: a non-null bitmap becomes a 213×213 centre-cropped thumbnail and the
     * play badge is shown. needReminder is not read, and a null bitmap changes nothing.
     */
    @Override
    public void onCapture(Bitmap thumbnail, boolean needReminder) {
        if (thumbnail != null) {
            findViewById(R.id.btn_capture_pic_play).setVisibility(View.VISIBLE);
            Bitmap bitmapPhoto;
            bitmapPhoto = ThumbnailUtils.extractThumbnail(thumbnail,
                    213, 213);
            thumbnailView.setImageBitmap(bitmapPhoto);
        }
    }

    /**
     * Stops any countdown before leaving, so no tick or shot follows the exit.
     */
    @Override
    public void onBackPressed() {
        cancelCountdown();
        super.exitWithTransition();
    }

    @Override
    public void onClick(View v) {
        // Every clickable control set up in onCreate ends up here and is dispatched by view id;
        // unknown ids fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.btn_camera_back:
                // cancelCountdown runs here and again inside onBackPressed; the second call finds
                // null timers and only resets the seconds and posts state 1.
                cancelCountdown();
                onBackPressed();
                break;
            case R.id.btn_smooth:
                // Smoothing toggles between 1 and 0. The icon follows the new level, with ratio 1
                // using the photo_burstmode set and other ratios the magic set, matching
                // updateControls.
                if (cameraContainer.getSmoothLevel(this) == 1) {
                    cameraContainer.setSmoothLevel(this, 0);
                    if (cameraContainer.getRatio() == 1) {
                        ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.photo_burstmode_offd);
                    } else {
                        ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.magic_n);
                    }
                    ToastUtil2.show(this, getResources().getString(R.string.Ilife_beauty_open));
                } else {
                    cameraContainer.setSmoothLevel(this, 1);
                    if (cameraContainer.getRatio() == 1) {
                        ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.photo_burstmode_ond);
                    } else {
                        ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.magic_p);
                    }
                    ToastUtil2.show(this, getResources().getString(R.string.Ilife_beauty_close));
                }
                break;
            case R.id.ratio_icon:
            case R.id.ratio:
                // Cycles 0 → 1 → 2 → 0; a stored value outside these is left as it is and simply
                // redrawn.
                if (ratioMode == 0) {
                    ratioMode = 1;
                } else if (ratioMode == 1) {
                    ratioMode = 2;
                } else if (ratioMode == 2) {
                    ratioMode = 0;
                }
                updateLayout(ratioMode, isVideoMode, isRecording);
                break;
            case R.id.btn_shutter:
                // A setting of 0 shoots at once, with tap focus off until onCapture turns it back
                // on. Otherwise a press during a countdown cancels it, and a press with none
                // running starts one.
                if (cameraContainer.getWhitenLevel(getApplicationContext()) == 0) {
                    cameraContainer.setCanFocus(false);
                    takePicture();
                } else {
                    if (countdownTimer != null) {
                        cancelCountdown();
                        return;
                    }
                    startCountdown();
                }
                break;
            case R.id.iv_start_record:
                cameraContainer.toggleOverlayIcon();
                break;
            case R.id.changeCamera:
                // Ignored while recording. Otherwise the container is released and the layout is
                // redrawn with ratio 2.
                if (isRecording) { // 录制视频无法使用
                    return;
                }
                cameraContainer.release();
                updateLayout(2, isVideoMode, isRecording);
                break;
            case R.id.change_mode:
                // Leaving video mode waits for the container's two-second check. Then zoom goes
                // back to 0, the photo layout is drawn with ratioMode and a bitmap is grabbed.
                if (!cameraContainer.isRecordOverTwoSeconds()) {
                    return;
                }
                isVideoMode = false;
                cameraContainer.zoomAndFocus(0);
                updateLayout(ratioMode, isVideoMode, isRecording);
                captureBitmapAndResume();
                break;
            case R.id.btn_record:
                // Same start and stop steps as the video branch of toggleRecording, but with a
                // two-second minimum and no device vibration.
                if (!isRecording) {
                    // start recording
                    isRecording = cameraContainer.startRecord();
                    if (isRecording) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.btn_shutter_video).getLayoutParams();
                        layoutParams.height = AppUtils.dpToPx(this, 29.0F);
                        layoutParams.width = AppUtils.dpToPx(this, 29.0F);
                        findViewById(R.id.btn_shutter_video).setLayoutParams(layoutParams);
                        findViewById(R.id.btn_shutter_video).setBackgroundResource(
                                R.drawable.ic_camera_shape_recording);
                        updateControls(ratioMode, isVideoMode, isRecording);
                    }
                    // The stop hint is shown after the start attempt whether or not recording
                    // began.
                    showHint(getResources().getString(R.string.take_video_operation_stop_hint));
                } else {
                    // A stop before the container's two-second check passes is ignored, and
                    // recording continues.
                    if (!cameraContainer.isRecordOverTwoSeconds()) {
                        return;
                    }
                    // stop recording
                    captureBitmapAndResume();
                    isRecording = false;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.btn_shutter_video).getLayoutParams();
                    layoutParams.height = AppUtils.dpToPx(this, 43.0F);
                    layoutParams.width = AppUtils.dpToPx(this, 43.0F);
                    findViewById(R.id.btn_shutter_video).setLayoutParams(layoutParams);
                    findViewById(R.id.btn_shutter_video).setBackgroundResource(
                            R.drawable.ic_video);
                    updateControls(ratioMode, isVideoMode, isRecording);
                }
                break;
            case R.id.flashLayout:
                // Flash is left alone on the front camera. Otherwise each tap moves one step ON →
                // OFF → AUTO → TORCH → ON, with a toast naming the new mode.
                if (cameraContainer.getFrontCamera()) {
                    return;
                }
                // The else-if chain keeps it to one step per tap, even though each branch changes
                // the mode that later tests would read.
                if (cameraContainer.getFlashMode() == BeautyView.FlashMode.ON) {
                    cameraContainer.setFlashMode(BeautyView.FlashMode.OFF);
                    // Ratio 1 in photo mode uses the _n icon set; video and other ratios use the
                    // plain set, as updateControls does.
                    if (cameraContainer.getRatio() == 1 && !isVideoMode) {
                        flashIcon.setImageResource(R.drawable.ic_flash_off_n);
                    } else {
                        flashIcon.setImageResource(R.drawable.ic_flash_off);
                    }
                    ToastUtil2.show(this, getResources().getString(R.string.flash_off));
                } else if (cameraContainer.getFlashMode() == BeautyView.FlashMode.OFF) {
                    cameraContainer.setFlashMode(BeautyView.FlashMode.AUTO);
                    if (cameraContainer.getRatio() == 1 && !isVideoMode) {
                        flashIcon.setImageResource(R.drawable.ic_flash_auto_n);
                    } else {
                        flashIcon.setImageResource(R.drawable.ic_flash_auto);
                    }
                    ToastUtil2.show(this, getResources().getString(R.string.flash_auto));
                } else if (cameraContainer.getFlashMode() == BeautyView.FlashMode.AUTO) {
                    cameraContainer.setFlashMode(BeautyView.FlashMode.TORCH);
                    if (cameraContainer.getRatio() == 1 && !isVideoMode) {
                        flashIcon.setImageResource(R.drawable.ic_flash_torch_n);
                    } else {
                        flashIcon.setImageResource(R.drawable.ic_flash_torch);
                    }
                    ToastUtil2.show(this, getResources().getString(R.string.flash_continuous));
                } else if (cameraContainer.getFlashMode() == BeautyView.FlashMode.TORCH) {
                    cameraContainer.setFlashMode(BeautyView.FlashMode.ON);
                    if (cameraContainer.getRatio() == 1 && !isVideoMode) {
                        flashIcon.setImageResource(R.drawable.ic_flash_on_n);
                    } else {
                        flashIcon.setImageResource(R.drawable.ic_flash_on);
                    }
                    ToastUtil2.show(this, getResources().getString(R.string.flash_on));
                }

                if (cameraContainer.getFrontCamera()) {
                    flashIcon.setAlpha(50);
                } else {
                    flashIcon.setAlpha(255);
                }
                break;
            case R.id.btn_thumbnail:
                // The album cannot be opened while recording; its result returns under
                // requestCodeAlbum.
                if (isRecording) { // 录制视频
                    return;
                }
                startActivityForResult(new Intent(this, AlbumItemActivity.class), requestCodeAlbum);
                break;
            case R.id.timerLayout:
                // The countdown setting cycles 0 → 3 → 6 → 10 → 0 seconds. A stored value outside
                // these is left unchanged, and the label then shows an empty string.
                String textLevel = "";
                if (cameraContainer.getWhitenLevel(this) == 0) {
                    cameraContainer.setWhitenLevel(getApplicationContext(), 3);
                    ToastUtil2.show(this, getResources().getString(R.string.flash_timer, "3"));
                    textLevel = "3";
                } else if (cameraContainer.getWhitenLevel(this) == 3) {
                    cameraContainer.setWhitenLevel(getApplicationContext(), 6);
                    ToastUtil2.show(this, getResources().getString(R.string.flash_timer, "6"));
                    textLevel = "6";
                } else if (cameraContainer.getWhitenLevel(this) == 6) {
                    cameraContainer.setWhitenLevel(getApplicationContext(), 10);
                    ToastUtil2.show(this, getResources().getString(R.string.flash_timer, "10"));
                    textLevel = "10";
                } else if (cameraContainer.getWhitenLevel(this) == 10) {
                    cameraContainer.setWhitenLevel(getApplicationContext(), 0);
                    ToastUtil2.show(this, getResources().getString(R.string.flash_timer_off));
                    textLevel = "off";
                }

                // Re-picks the mode icon from the new setting, using the square set for ratio 1
                // and the normal set otherwise.
                if (cameraContainer.getRatio() == 1) {
                    modeIcon.setImageResource(modeIconsSquare[PresetDialog.indexOfPreset(cameraContainer.getWhitenLevel(getApplicationContext()))]);
                } else {
                    modeIcon.setImageResource(modeIconsNormal[PresetDialog.indexOfPreset(cameraContainer.getWhitenLevel(getApplicationContext()))]);
                }

                // Shows the chosen value on the textLevel label and plays an entry animation;
                // BeautyFocusAnimListener receives its events.
                findViewById(R.id.textLevel).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.textLevel)).setText(textLevel);

                int direction = cameraContainer.getOrientation();
                Animation animation;
                // Orientations 0, 90, 180 and 270 each have their own entry animation, and any
                // other value falls back to the 0 animation.
                switch (direction) {
                    case 0:
                        LogUtils.a("照相机竖屏幕");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_type_show_0);
                        break;
                    case 90:
                        LogUtils.a("照相机横屏幕90");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_type_show_90);
                        break;
                    case 180:
                        LogUtils.a("照相机竖屏幕");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_type_show_180);
                        break;
                    case 270:
                        LogUtils.a("照相机横屏幕270");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_type_show_270);
                        break;
                    default:
                        LogUtils.a("默认照相机竖屏幕");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_type_show_0);
                        break;
                }
                animation.setAnimationListener(new BeautyFocusAnimListener(this));
                findViewById(R.id.textLevel).startAnimation(animation);
                break;
            case R.id.soundLayout:
                // Flips soundEnabled and passes it to setBeautyEnabled. The icon and label colour
                // follow with the same mapping onCreate uses on restore.
                soundEnabled = !soundEnabled;
                cameraContainer.setBeautyEnabled(soundEnabled);

                if (soundEnabled) {
                    soundIcon.setImageResource(R.drawable.btn_open_beauty);
                    toggleLabel.setTextColor(getResources().getColor(R.color.c75e59b));
                } else {
                    soundIcon.setImageResource(R.drawable.btn_close_beauty);
                    toggleLabel.setTextColor(getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.white));
                }
                break;
            case R.id.to_amuse_camera:
                // With RECORD_AUDIO granted, this screen finishes and opens AmuseCameraActivity.
                // Otherwise it requests the permission with code 100, which
                // onRequestPermissionsResult handles, and shows a toast explaining it.
                if (PermissionUtils.isGranted(new String[]{Manifest.permission.RECORD_AUDIO})) {
                    finish();
                    AmuseCameraActivity.launch(context);
                } else {
                    ActivityCompat.requestPermissions(BeautyCameraActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                    showToastRes(R.string.ilife_voice_permission);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the beep player on the first call, then sets its volume and starts it on every call.
     */
    public void initAppState() {
        if (this.beepSound == null) {
            this.beepSound = MediaPlayer.create(getApplicationContext(), R.raw.beep);
        }
        this.beepSound.setVolume(10.0F, 10.0F);
        this.beepSound.start();
    }

    /**
     * Maps the countdown setting to a mode icon index: 3 s → 0, 6 s → 1, 10 s → 2, off (0) → 3,
     * and any other value → 0. The result stays within 0 to 3, the range of the four-entry icon
     * arrays.
     */
    public int backWithAnimation() {
        int whitenLevel = cameraContainer.getWhitenLevel(getApplicationContext());
        int ret = 0;
        switch (whitenLevel) {
            case 0:
                ret = 3;
                break;
            case 3:
                ret = 0;
                break;
            case 6:
                ret = 1;
                break;
            case 10:
                ret = 2;
                break;
            default:
                ret = 0;
                break;

        }
        return ret;
    }

    /**
     * One MediaPlayer is created on the first shot and restarted for each later one.
     */
    public void playShutterSound() {
        if (shutterSound == null) {
            shutterSound = MediaPlayer.create(getApplicationContext(), R.raw.jpg_captrue);
        }
        shutterSound.setVolume(200F, 200F);
        shutterSound.start();
    }


    /**
     * State of the toggle drawn by soundIcon and passed to setBeautyEnabled; onCreate overwrites
     * this initial true from AppDataCache.
     */
    private boolean soundEnabled = true;

    /**
     * While isCapturing is set, further calls do nothing. The shutter is made unclickable and the
     * sound starts before the container is asked for a picture; onCapture re-enables the shutter.
     */
    public void takePicture() {
        if (!isCapturing) {
            captureButton.setClickable(false);
            playShutterSound();
            cameraContainer.takePictureWithListener(this);
            isCapturing = true;
        }
    }

    public void updateCountdownLabel() {
        // Redraws countdownText from countdownSeconds. A negative value hides the label. A value
        // of 0 plays the final show animation with BeautyCountdownAnimListener attached. A
        // positive value plays an orientation-specific number animation with no listener.
        if (countdownSeconds < 0) {
            countdownText.setVisibility(View.GONE);
            findViewById(R.id.countdownTextLabel).setVisibility(View.GONE);
        } else {
            countdownText.setVisibility(View.VISIBLE);
            countdownText.setText(Integer.toString(countdownSeconds));
            Animation animation;
            if (countdownSeconds == 0) {

                // For 0 there are two animations: 90 and 270 share the horizontal one, and every
                // other orientation uses the normal one.
                switch (cameraContainer.getOrientation()) {
                    case 0:
                        LogUtils.a("照相机竖屏幕");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.camera_count_down_show_anim_normal);
                        break;
                    case 90:
                        LogUtils.a("照相机横屏幕");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.camera_count_down_show_anim_horizontal270);
                        break;
                    case 180:
                        LogUtils.a("照相机竖屏幕");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.camera_count_down_show_anim_normal);
                        break;
                    case 270:
                        LogUtils.a("照相机横屏幕");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.camera_count_down_show_anim_horizontal270);
                        break;
                    default:
                        LogUtils.a("默认照相机竖屏幕");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.camera_count_down_show_anim_normal);
                        break;
                }

                animation.setAnimationListener(new BeautyCountdownAnimListener(this));
            } else {

                // Positive counts have a separate number animation for each of 0, 90, 180 and 270;
                // unknown orientations use the normal one.
                switch (cameraContainer.getOrientation()) {
                    case 0:
                        LogUtils.a("照相机竖屏幕");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.camera_count_down_num_show_anim_normal);
                        break;
                    case 90:
                        LogUtils.a("照相机横屏幕90");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.camera_count_down_num_show_anim_horizontal90);
                        break;
                    case 180:
                        LogUtils.a("照相机竖屏幕");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.camera_count_down_num_show_anim_normal180);
                        break;
                    case 270:
                        LogUtils.a("照相机横屏幕270");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.camera_count_down_num_show_anim_normal270);
                        break;
                    default:
                        LogUtils.a("默认照相机竖屏幕");
                        animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.camera_count_down_num_show_anim_normal);
                        break;
                }
            }
            countdownText.startAnimation(animation);
        }
    }


    /**
     * Rotates one control toward direction. Arriving at 0 from 90 uses a dedicated 90-to-0
     * animation. Any other arrival at 0, and any unknown direction, uses the generic to-0
     * animation. setFillAfter keeps the view at its final angle instead of snapping back when the
     * animation ends.
     */
    void rotateView(int viewId, int direction, int previousDirection) {
        Animation animation;
        switch (direction) {
            case 0:
                if (previousDirection == 90) {
                    animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_rotate_90_to_0);
                } else {
                    animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_rotate_to_0);
                }
                break;
            case 90:
                animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_rotate_to_90);
                break;
            case 180:
                animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.rotate_0_to_180);
                break;
            case 270:
                animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_rotate_to_270);
                break;
            default:
                animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_rotate_to_0);
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new BeautyRotateAnimListener(this));
        findViewById(viewId).startAnimation(animation);

    }

    /**
     * Redraws the icons after a mode, ratio or recording change. Video forces the plain icon set,
     * hides the burst and mode icons, and makes smoothing and timer unclickable. Photo restores
     * them and picks the _n set for ratio 1. The flash icon alpha is 50 on the front camera and
     * 255 otherwise.
     */
    void updateControls(int ratio, boolean isVideo, boolean isRecording) {
        if (isVideo) {
            ((ImageView) findViewById(R.id.cameraBack)).setImageResource(R.drawable.photo_closew);
            findViewById(R.id.cameraBack).setVisibility(View.VISIBLE);
            findViewById(R.id.camera_burst_icon).setVisibility(View.GONE);
            findViewById(R.id.modeIcon).setVisibility(View.GONE);
            findViewById(R.id.btn_smooth).setClickable(false);
            findViewById(R.id.timerLayout).setClickable(false);
            // Each flash mode has its own icon; OFF is tested first, and the other three are told
            // apart inside.
            if (cameraContainer.getFlashMode() != BeautyView.FlashMode.OFF) {
                if (cameraContainer.getFlashMode() == BeautyView.FlashMode.AUTO) {
                    flashIcon.setImageResource(R.drawable.ic_flash_auto);
                } else if (cameraContainer.getFlashMode() == BeautyView.FlashMode.TORCH) {
                    flashIcon.setImageResource(R.drawable.ic_flash_torch);
                } else if (cameraContainer.getFlashMode() == BeautyView.FlashMode.ON) {
                    flashIcon.setImageResource(R.drawable.ic_flash_on);
                }
            } else {
                flashIcon.setImageResource(R.drawable.ic_flash_off);
            }
            gridIcon.setImageResource(R.drawable.ic_thumnail);
        } else {
            findViewById(R.id.cameraBack).setVisibility(View.VISIBLE);
            findViewById(R.id.camera_burst_icon).setVisibility(View.VISIBLE);
            findViewById(R.id.modeIcon).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_smooth).setClickable(true);
            findViewById(R.id.timerLayout).setClickable(true);
            if (ratio == 1) {
                ((ImageView) findViewById(R.id.cameraBack)).setImageResource(R.drawable.ic_back_n);
                ((ImageView) findViewById(R.id.picOri)).setImageResource(R.drawable.ratio_1_n);
                if (cameraContainer.getSmoothLevel(this) == 1) {
                    ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.photo_burstmode_ond);
                } else {
                    ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.photo_burstmode_offd);
                }
                // The mode icon index comes from PresetDialog.indexOfPreset of the countdown
                // setting and must stay within the four icons.
                modeIcon.setImageResource(modeIconsSquare[PresetDialog.indexOfPreset(cameraContainer.getWhitenLevel(this))]);
                if (cameraContainer.getFlashMode() == BeautyView.FlashMode.OFF) {
                    flashIcon.setImageResource(R.drawable.ic_flash_off_n);
                } else if (cameraContainer.getFlashMode() == BeautyView.FlashMode.AUTO) {
                    flashIcon.setImageResource(R.drawable.ic_flash_auto_n);
                } else if (cameraContainer.getFlashMode() == BeautyView.FlashMode.TORCH) {
                    flashIcon.setImageResource(R.drawable.ic_flash_torch_n);
                } else if (cameraContainer.getFlashMode() == BeautyView.FlashMode.ON) {
                    flashIcon.setImageResource(R.drawable.ic_flash_on_n);
                }
                gridIcon.setImageResource(R.drawable.ic_thumnail_n);
            } else {
                ((ImageView) findViewById(R.id.cameraBack)).setImageResource(R.drawable.photo_closew);
                ((ImageView) findViewById(R.id.picOri)).setImageResource(R.drawable.ratio_1);
                if (cameraContainer.getSmoothLevel(this) == 1) {
                    ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.magic_p);
                } else {
                    ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.magic_n);
                }
                modeIcon.setImageResource(modeIconsNormal[PresetDialog.indexOfPreset(cameraContainer.getWhitenLevel(this))]);
                if (cameraContainer.getFlashMode() != BeautyView.FlashMode.OFF) {
                    if (cameraContainer.getFlashMode() == BeautyView.FlashMode.AUTO) {
                        flashIcon.setImageResource(R.drawable.ic_flash_auto);
                    } else if (cameraContainer.getFlashMode() == BeautyView.FlashMode.TORCH) {
                        flashIcon.setImageResource(R.drawable.ic_flash_torch);
                    } else if (cameraContainer.getFlashMode() == BeautyView.FlashMode.ON) {
                        flashIcon.setImageResource(R.drawable.ic_flash_on);
                    }
                } else {
                    flashIcon.setImageResource(R.drawable.ic_flash_off);
                }
                gridIcon.setImageResource(R.drawable.ic_thumnail);
            }
        }
        // ImageView.setAlpha(int) takes 0 to 255, so 50 draws the flash icon at about 20 %
        // opacity.
        if (cameraContainer.getFrontCamera()) {
            flashIcon.setAlpha(50);
        } else {
            flashIcon.setAlpha(255);
        }
        // In video mode the grid icon dims to 50 while recording and is back at 255 when idle.
        if (isVideo) {
            if (isRecording) {
                gridIcon.setAlpha(50);
            } else {
                gridIcon.setAlpha(255);
            }
        }
    }

    /**
     * Rotates each control from previousDirection to direction. It also rotates the countdown
     * label, but only while a countdown runs, and the play badge, but only while it is visible.
     */
    void rotateControls(int direction, int previousDirection) {
        rotateView(R.id.btn_smooth, direction, previousDirection);
        rotateView(R.id.timerLayout, direction, previousDirection);
        rotateView(R.id.flashLayout, direction, previousDirection);
        rotateView(R.id.changeCamera, direction, previousDirection);
        rotateView(R.id.soundLayout, direction, previousDirection);

        // 根据用户屏幕方向旋转倒计时动画
        animateCountdown(R.id.countdownTextLabel, direction, previousDirection);
        if (findViewById(R.id.btn_capture_pic_play).getVisibility() == View.VISIBLE) {
            rotateView(R.id.btn_capture_pic_play, direction, previousDirection);
        }

        rotateView(R.id.ratio_icon, direction, previousDirection);
    }

    /**
     * Rotates the countdown label with its own animation set. As in rotateView, 90 → 0 has a
     * dedicated animation, and unknown directions use the to-0 animation.
     */
    void animateCountdown(int viewId, int direction, int previousDirection) {
        if (countdownSeconds <= 0) {
            // No countdown is in progress, nothing to rotate
            return;
        }

        Animation animation;
        switch (direction) {
            case 0:
                if (previousDirection == 90) {
                    animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_countdown_90_to_0);
                } else {
                    animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_countdown_to_0);
                }
                break;
            case 90:
                animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_countdown_to_90);
                break;
            case 180:
                // Arriving at 180 always uses the 90-to-180 animation, whatever previousDirection
                // was.
                animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.rotate_90_to_180);
                LogUtils.a("rogue", "翻转180");
                break;
            case 270:
                animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_countdown_to_270);
                break;
            default:
                animation = AnimationUtils.loadAnimation(BeautyCameraActivity.this, R.anim.beauty_countdown_to_0);
        }
        animation.setFillAfter(true);
        // setFillAfter keeps the label at the new angle after the animation; BeautyBarAnimListener
        // receives the animation events.
        animation.setAnimationListener(new BeautyBarAnimListener(this));
        findViewById(viewId).startAnimation(animation);
    }

    @Override
    public void finish() {
        cameraContainer.resetFilter();
        super.finish();
    }

    /**
     * Shows the hint text and swings rotateLayout with a PivotRotateAnimation. Each run lasts 500
     * ms, the first starts after a 500 ms offset, and it repeats 3 more times, about 2.5 s in
     * total. fillAfter false lets the layout return to rest afterwards.
     */
    public void showHint(String hint) {
        findViewById(R.id.rotateLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.cameraHintLabel).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.cameraHintLabel)).setText(hint);
        Animation animation = new PivotRotateAnimation(0.0f, 45.0f, -45.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(500);
        animation.setRepeatCount(3);
        animation.setFillAfter(false);
        animation.setStartOffset(500);
        findViewById(R.id.rotateLayout).startAnimation(animation);
        // The hide listener is attached right after startAnimation, which still comes before the
        // first frame draws on the main thread.
        animation.setAnimationListener(new BeautyHideAnimListener(this));
    }

    /**
     * Message.obtain takes a pooled Message with what set to state. The codes posted here are 1
     * from cancelCountdown, 2 from startCountdown and 4 from onCapture at smoothing level 0.
     */
    public void sendStateMessage(int state) {
        if (messageHandler != null) {
            Message message = Message.obtain(messageHandler, state);
            messageHandler.sendMessage(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The camera request code clears isCapturing for any result; only RESULT_OK rebuilds
            // the thumbnail from lastPhoto.
            case requestCodeCamera:
                if (resultCode == RESULT_OK) {
                    findViewById(R.id.btn_capture_pic_play).setVisibility(View.VISIBLE);
                    // onActivityResult runs before onResume, which nulls lastPhoto, so the last
                    // captured bitmap is still referenced at this point.
                    Bitmap bitmapPhoto = ThumbnailUtils.extractThumbnail(
                            lastPhoto, 213, 213);
                    thumbnailView.setImageBitmap(bitmapPhoto);
                }
                isCapturing = false;
                break;
            case requestCodeAlbum:
                // An album result with the CAMERAALLDEL action clears the thumbnail and hides the
                // play badge. Any other result, including one with no data, reloads the thumbnail
                // from disk.
                if (data != null) {
                    String action = data.getAction();
                    if (action != null) {
                        if (action.equals("CAMERAALLDEL")) {
                            thumbnailView.setImageBitmap(null);
                            findViewById(R.id.btn_capture_pic_play).setVisibility(View.GONE);
                            return;
                        }
                    }
                }
                refreshThumbnail();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs; both orientations log the same text, and the layout is not changed here.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtils.a("照相机切换屏幕");
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            LogUtils.a("照相机切换屏幕");
        }
    }

    @Override
    protected void onPause() {
        // Releases the wake lock taken in onResume, then stops any countdown so no shot fires
        // while the screen is hidden.
        wakeLock.release();
        cancelCountdown();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Disables the orientation listener enabled in onCreate so it stops delivering events
        // after destruction.
        super.onDestroy();
        cameraContainer.clearFocus();
        orientationListener.disable();
    }

    @Override
    protected void onResume() {
        // acquire without a timeout holds the lock until onPause releases it, so each resume must
        // be matched by a pause. lastPhoto is dropped each time the screen comes back.
        wakeLock.acquire();
        lastPhoto = null;
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shakes are detected only between onStart and onStop.
        ShakeDetector.getInstance().register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ShakeDetector.getInstance().unregister();
    }

    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(EventMessage messageEvent) {
        LogUtils.a("BeautyCameraActivity.java onEventMainThread");
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(messageEvent, bluetoothCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 comes from the to_amuse_camera click. Any denied entry shows the toast and the
        // screen stays. If nothing is denied, including an empty result array, the screen finishes
        // and opens AmuseCameraActivity.
        if (100 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    showToastRes(R.string.ilife_voice_permission);
                    return;
                }
            }
            finish();
            AmuseCameraActivity.launch(context);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bottom bar height is known only after layout, so it is passed to the container each
        // time the window gains focus.
        if (hasFocus) {
            cameraContainer.setBottomHeight(bottomBar.getHeight());
        }
    }

    @Override
    public void onShake() {
        LogUtils.a("onFocus");
        // A shake asks the container to focus at the centre of the preview.
        cameraContainer.focusAtCenter();
    }
}
