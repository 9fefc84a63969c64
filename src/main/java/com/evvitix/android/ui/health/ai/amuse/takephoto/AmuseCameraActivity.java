/*
 * Runs a full-screen camera screen that takes photos, optionally after a countdown or in
 * continuous mode, and records video, driven by on-screen clicks, a shake gesture and Bluetooth
 * events. onCreate binds the views, starts in video mode when audio permission is already held,
 * and applies the saved ratio through updateRatioLayout, which always finishes in updateControls
 * to refresh icons. Captures go through takePhoto or the countdown (a java.util.Timer posting
 * numbered messages to countdownHandler) and return through the onCapture callbacks. The shared
 * state is the videoMode, recording and isCapturing flags plus ratioMode, which every layout
 * refresh reads.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.view.ViewGroup;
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
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.PhotoFileUtils;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.ShakeDetector;
import com.evvitix.android.ui.health.ai.amuse.takephoto.camera.album.FilterImageView;
import com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view.CameraContainer;
import com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view.CameraView;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.widget.PivotRotateAnimation;
import com.evvitix.android.widget.custom.PresetDialog;
import com.evvitix.android.widget.custom.ToastUtil2;

import bluetooth.command.Command;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.ManagerListener;
import app.bluetooth.manager.WenBluetoothManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Photo, video, click and shake events all converge here. The flags videoMode, recording and
 * isCapturing gate which actions a click or Bluetooth command may start, so any new entry point
 * should check them the same way.
 */
public class AmuseCameraActivity extends BaseActivity implements View.OnClickListener, CameraContainer.PhotoCallback, ShakeDetector.ShakeListener {
    /**
     * Request code for the screen whose result is handled in onActivityResult; a RESULT_OK there
     * turns capturedBitmap into the album thumbnail and always clears isCapturing.
     */
    private final int editRequestCode = 11;

    /**
     * Request code for the album screen; the album click passes the literal 12, so the two values
     * must be kept equal.
     */
    private final int albumRequestCode = 12;

    /**
     * Static, so it outlives this instance; it is set in onCapture, read in onActivityResult, and
     * cleared in onResume, which Android runs after onActivityResult, so the edit result still
     * sees the bitmap.
     */
    public static Bitmap capturedBitmap;  // 当前拍照得到的bitmap

    /**
     * Created lazily on first playback and then reused for every later playback.
     */
    private MediaPlayer beepPlayer;

    /**
     * True once the screen is in video mode; set by the video-mode click and by a granted audio
     * permission, and read by every layout refresh.
     */
    private boolean videoMode = false;

    /**
     * True only while cameraContainer reports that a recording is running; mode switching and the
     * album button are blocked while it is set.
     */
    private boolean recording = false;

    /**
     * Guards takePhoto so a second shutter press cannot start another capture until onCapture or
     * the edit result clears it.
     */
    private boolean isCapturing = false;

    /**
     * Lazily created shutter click player, reused across shots.
     */
    private MediaPlayer shutterPlayer;

    private Handler mHandler = new Handler();

    /**
     * Non-null exactly while a countdown is scheduled; clicks test this to decide between starting
     * and cancelling a countdown.
     */
    private Timer countdownTimer = null;                        //倒计时定时器

    /**
     * A TimerTask can be scheduled only once, so stopCountdown drops it and startCountdown builds
     * a fresh one.
     */
    private TimerTask countdownTask = null;                   //倒计时任务

    /**
     * Created late in onCreate; until then sendUiMessage silently drops every message.
     */
    private Handler countdownHandler = null;                    //倒计时Handler消息传递

    /**
     * Zero delay means the first countdown tick runs as soon as the timer is scheduled.
     */
    private static int timerDelay = 0;                        //第一次执行定时任务的延时时间 ms

    /**
     * Ticks are one second apart, matching the seconds shown in countdownText.
     */
    private static int timerPeriod = 1000;                    //每次执行定时任务的间隔时间 ms

    /**
     * Seconds left in the countdown, loaded from the container's delay setting when a countdown
     * starts and reset to 0 on stop; a negative value hides the countdown text.
     */
    int countdownSeconds = 0;
    int lastOrientation = 0;

    TextView countdownText;             //倒计时

    LinearLayout timerButton;           //自拍按钮

    LinearLayout flashButton;           //闪光灯按钮

    /**
     * Not read or written by the code shown here.
     */
    boolean pendingFlag = false;

    private WenBluetoothManager sharedConfig;

    private String rootPath;

    // 控件
    private View topMaskView, bottomMaskView;           // 预览遮罩

    RelativeLayout bottomPanel;                         //  拍照底部操作面板

    private ImageView shutterButton;                    // 拍摄/录制按钮

    private ImageView flashIcon, cameraSwitchIcon;      // 闪光灯、镜头翻转

    /**
     * Owns the camera preview, capture, recording and the persisted delay, flash, ratio and
     * continuous settings that this activity reads and changes.
     */
    CameraContainer cameraContainer;                    // 相机类

    FilterImageView albumThumbnail;                     // 本地相册预览图

    /**
     * Timer-state icons used outside the 1:1 ratio; four entries, so the index from
     * PresetDialog.indexOfPreset or backWithAnimation must be 0 to 3.
     */
    final int[] portraitIconIds = {
            R.drawable.p3070_btn_camera_34_normal,
            R.drawable.p3070_btn_camera_43_normal,
            R.drawable.p3070_btn_camera_916_normal,
            R.drawable.p3070_btn_camera_full_normal
    };

    /**
     * Same four icon slots as portraitIconIds, used when the ratio is 1 (square) so the icons suit
     * the square layout.
     */
    final int[] squareIconIds = {
            R.drawable.p3070_btn_camera_34_press,
            R.drawable.p3070_btn_camera_43_press,
            R.drawable.p3070_btn_camera_916_press,
            R.drawable.p3070_btn_camera_full_press
    };

    private ImageView focusButton;                         // 对焦按钮
    /**
     * Despite the field name it is bound to camera_timer_icon and shows the current delay setting.
     */
    private ImageView ratioIcon;                           // 定时状态图标

    /**
     * Obtained in onCreate; the full wake lock is acquired in onResume and released in onPause to
     * keep the screen on while the camera is visible.
     */
    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;

    /**
     * Cycles 0 (3:4), 1 (1:1), 2 (full screen) on each ratio click; loaded from
     * cameraContainer.getRatio() in onCreate.
     */
    private int ratioMode = 0;                             // 当前选中的比例模式

    /**
     * Not scheduled by the code shown here.
     */
    private Timer idleTimer = null;

    private TimerTask idleTask = null;

    LinearLayout panelButton;

    int float_icon_mask_rotation = 0;

    /**
     * Dismissed, if present, at the start of each Bluetooth-triggered capture.
     */
    private PresetDialog progressDialog2;

    /**
     * 更新相册缩略图
     */
    private void refreshAlbumThumbnail() {
        // Shows the first file in the sorted list of the save folder as the album thumbnail; a
        // missing folder or one with no matching files returns early and leaves the thumbnail as
        // it was.
        List<File> mediaList;
        String dataPath = Constant.SAVE_PIC_PATH;
        File file = new File(dataPath);
        File[] files = null;
        if (file.exists() && file.isDirectory())
            files = file.listFiles(new AmuseMediaFilter(AmuseCameraActivity.this));
        if (files == null || files.length == 0) {
            return;
        }
        // Arrays.asList wraps the array without copying, so sortByTime reorders the array in
        // place.
        mediaList = Arrays.asList(files);
        PhotoFileUtils.sortByTime(mediaList, false);

        // 显示最新文件的缩略图
        if (mediaList != null && mediaList.size() > 0) {
            findViewById(R.id.re_camera_thumbnail).setVisibility(View.VISIBLE);
            // decodeFile returns null for files it cannot decode, which falls through to the Glide
            // load below.
            Bitmap bitmap = BitmapFactory.decodeFile(mediaList.get(0).getAbsolutePath());
            if (bitmap != null) {
                // Non-square images are center-cropped to 213x213 by extractThumbnail so the
                // thumbnail keeps a square shape; square images are shown unscaled.
                if (bitmap.getHeight() != bitmap.getWidth()) {
                    Bitmap bitMap = ThumbnailUtils.extractThumbnail(bitmap, 213, 213);
                    albumThumbnail.setImageBitmap(bitMap);
                } else {
                    albumThumbnail.setImageBitmap(bitmap);
                }
            } else {
                // Glide loads the file asynchronously and binds it to the view when ready.
                Glide.with(AmuseCameraActivity.this).load(Uri.fromFile(new File(mediaList.get(0).getAbsolutePath()))).into(albumThumbnail);
            }
        } else {
            findViewById(R.id.re_camera_thumbnail).setVisibility(View.GONE);
        }
    }

    /**
     * 初始化蓝牙管理器
     */
    private void initSharedConfig() {
        sharedConfig = WenBluetoothManager.getInstance();
    }

    /**
     * Schedules a repeating one-second tick starting now; the seconds come from the saved delay,
     * e.g. a delay of 6 gives countdownSeconds 6. Message 2 is posted to the UI handler before the
     * first tick.
     */
    private void startCountdown() {
        countdownSeconds = cameraContainer.getDelayType(getApplicationContext());
        // Existing timer and task are reused if still set; stopCountdown nulls both, so after a
        // stop a fresh pair is always built.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        if (countdownTask == null) {
            countdownTask = new AmuseCountdownTask(this);
        }
        sendUiMessage(2);
        if (countdownTimer != null && countdownTask != null) {
            countdownTimer.schedule(countdownTask, timerDelay, timerPeriod);
        }
    }

    /**
     * Ends the recording through cameraContainer.captureBitmap and clears the flag; callers reset
     * the shutter button look afterwards.
     */
    private void stopRecording() {
        cameraContainer.captureBitmap(this);
        recording = false;
    }

    /**
     * Cancels the Timer (which also stops its thread) and the task, clears the seconds and posts
     * message 1. Null checks make repeated calls harmless, so it can run on pause, back press and
     * mode changes alike.
     */
    final void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        countdownSeconds = 0;
        sendUiMessage(1);
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity;
     * overridePendingTransition(0, 0) suppresses the enter animation.
     */
    public static void launch(Context context) {
        final Intent intent = new Intent(context, AmuseCameraActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Handles a capture command arriving with a Bluetooth client: in video mode it starts or stops
     * recording, in photo mode it shoots or starts a countdown, and each accepted action sends a
     * vibration preset back to the device.
     */
    void toggleRecording(BleDeviceClient bleDeviceClient) {
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
        }
        boolean endRecording;
        Command command;
        if (videoMode) { // 录像
            if (!recording) { // 开始录制
                // A start is refused outright when the container says it cannot capture again, so
                // no vibration or hint is sent.
                boolean isStarted = cameraContainer.canCaptureAgain();
                if (!isStarted) {
                    return;
                }
                // The shutter shrinks to 29 dp with the recording drawable only when startRecord
                // reports success; the vibration and hint below follow in either case.
                recording = cameraContainer.startRecord();
                if (recording) {
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) findViewById(R.id.view_shutter_button).getLayoutParams();
                    p.height = AppUtils.dpToPx(this, 29);
                    p.width = AppUtils.dpToPx(this, 29);
                    findViewById(R.id.view_shutter_button).setLayoutParams(p);
                    findViewById(R.id.view_shutter_button).setBackgroundResource(R.drawable.p3070_tuya_btn_livebtn_recording_normal);
                    updateControls(ratioMode, videoMode, recording);
                }
                command = LightPresets.longVibrate;
                DeviceCommandSender.send(bleDeviceClient, command);
                showHint(getResources().getString(R.string.video_begin));
            } else { // 结束录制
                // Stopping is refused until the container reports more than three seconds of
                // recording, so early presses are ignored with no feedback.
                boolean isStopped = cameraContainer.isRecordOverThreeSeconds();
                if (!isStopped) {
                    return;
                }
                // Restores the 43 dp idle shutter after stopping; recording is already false, so
                // updateControls re-enables the camera-switch icon.
                stopRecording();
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) findViewById(R.id.view_shutter_button).getLayoutParams();
                p.height = AppUtils.dpToPx(this, 43);
                p.width = AppUtils.dpToPx(this, 43);
                findViewById(R.id.view_shutter_button).setLayoutParams(p);
                findViewById(R.id.view_shutter_button).setBackgroundResource(R.drawable.p3070_btn_camera_capture_normal);
                updateControls(ratioMode, videoMode, recording);
                command = LightPresets.doubleVibrate;
                DeviceCommandSender.send(bleDeviceClient, command);
            }
        } else { // 拍照
            // Delay 0 means no timer: shoot immediately. Otherwise a running countdown makes the
            // command a no-op, including no vibration.
            endRecording = cameraContainer.getDelayType(getApplicationContext()) == 0; // 未设置定时
            if (endRecording) {
                takePhoto();
                command = LightPresets.shortVibrate;
            } else {
                if (countdownTimer != null) { //倒计时中
                    return;
                }
                startCountdown();
                command = LightPresets.shortVibrate;
            }
            DeviceCommandSender.send(bleDeviceClient, command);
        }
    }

    /**
     * Sets icons for mode, flash, timer and continuous shooting; called at the end of every layout
     * change. The square ratio (1) in photo mode uses a separate icon set, and the flash icon dims
     * for the front camera.
     */
    private void updateControls(int ratioMode, boolean videoMode, boolean recording) {
        if (videoMode) {
            ((ImageView) findViewById(R.id.icon_capture_mode)).setImageResource(R.drawable.p3070_btn_camera_capturemode_photo_normal);
            findViewById(R.id.icon_capture_mode).setVisibility(View.VISIBLE);

            findViewById(R.id.view_switch_button).setVisibility(View.GONE);
            findViewById(R.id.re_camera_timer).setVisibility(View.GONE);
            findViewById(R.id.view_switch_button).setClickable(false);
            findViewById(R.id.re_camera_timer).setClickable(false);

            // Video mode maps each flash mode to the normal icon set; a mode not listed here
            // leaves the icon unchanged.
            if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.OFF) {
                flashIcon.setImageResource(R.drawable.p3070_btn_camera_flashmode_off_normal);
            } else if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.AUTO) {
                flashIcon.setImageResource(R.drawable.p3070_btn_camera_flashmode_auto_normal);
            } else if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.TORCH) {
                flashIcon.setImageResource(R.drawable.p3070_btn_camera_flashmode_on_normal);
            } else if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.ON) {
                flashIcon.setImageResource(R.drawable.p3070_btn_camera_flashmode_always_normal);
            }
            cameraSwitchIcon.setImageResource(R.drawable.p3070_btn_camera_cameraswitch_gray_normal);
        } else {
            findViewById(R.id.icon_capture_mode).setVisibility(View.VISIBLE);
            findViewById(R.id.camera_burst_icon).setVisibility(View.VISIBLE);
            findViewById(R.id.camera_timer_icon).setVisibility(View.VISIBLE);
            findViewById(R.id.view_switch_button).setClickable(true);
            findViewById(R.id.re_camera_timer).setClickable(true);

            if (ratioMode == 1) {
                ((ImageView) findViewById(R.id.icon_capture_mode)).setImageResource(R.drawable.photo_closed);
                ((ImageView) findViewById(R.id.picOri)).setImageResource(R.drawable.p3070_btn_camera_photo_normal);

                // Continuous type 1 shows the burst-on icon and any other value the burst-off
                // icon.
                if (cameraContainer.getContinuousType(this) == 1) {
                    ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.photo_burstmode_ond);
                } else {
                    ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.photo_burstmode_offd);
                }

                // The square icon set is picked because this branch only runs for ratio 1.
                ratioIcon.setImageResource(squareIconIds[PresetDialog.indexOfPreset(cameraContainer.getDelayType(this))]);

                if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.OFF) {
                    flashIcon.setImageResource(R.drawable.photo_flashclosed);
                } else if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.AUTO) {
                    flashIcon.setImageResource(R.drawable.photo_flashautod);
                } else if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.TORCH) {
                    flashIcon.setImageResource(R.drawable.photo_flashsund);
                } else if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.ON) {
                    flashIcon.setImageResource(R.drawable.photo_flashopend);
                }
                cameraSwitchIcon.setImageResource(R.drawable.p3070_btn_capture_cameraswitch_normal);
            } else {
                ((ImageView) findViewById(R.id.icon_capture_mode)).setImageResource(R.drawable.p3070_btn_camera_capturemode_photo_normal);
                ((ImageView) findViewById(R.id.picOri)).setImageResource(R.drawable.p3070_btn_camera_video_normal);

                if (cameraContainer.getContinuousType(this) == 1) {
                    ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.photo_burstmode_onw);
                } else {
                    ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.photo_burstmode_offw);
                }

                ratioIcon.setImageResource(portraitIconIds[PresetDialog.indexOfPreset(cameraContainer.getDelayType(this))]);

                if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.OFF) {
                    flashIcon.setImageResource(R.drawable.p3070_btn_camera_flashmode_off_normal);
                } else if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.AUTO) {
                    flashIcon.setImageResource(R.drawable.p3070_btn_camera_flashmode_auto_normal);
                } else if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.TORCH) {
                    flashIcon.setImageResource(R.drawable.p3070_btn_camera_flashmode_on_normal);
                } else if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.ON) {
                    flashIcon.setImageResource(R.drawable.p3070_btn_camera_flashmode_always_normal);
                }
                cameraSwitchIcon.setImageResource(R.drawable.p3070_btn_camera_cameraswitch_gray_normal);
            }
        }

        // 前置摄像头时闪光灯置灰，录像中镜头翻转置灰
        if (cameraContainer.getFrontCamera()) {
            flashIcon.setAlpha(50);
        } else {
            flashIcon.setAlpha(255);
        }
        // Only video mode touches the switch icon alpha; in photo mode it keeps whatever alpha was
        // last set.
        if (videoMode) {
            if (recording) {
                cameraSwitchIcon.setAlpha(50);
            } else {
                cameraSwitchIcon.setAlpha(255);
            }
        }
    }

    /**
     * Plays the video-start sound, creating the player on first use and restarting it on later
     * calls.
     */
    public void initAppState() {
        // 播放音效
        if (beepPlayer == null) {
            beepPlayer = MediaPlayer.create(getApplicationContext(), R.raw.p3070_amuse_camera_video_start);
        }
        beepPlayer.setVolume(10.0f, 10.0f);
        beepPlayer.start();
    }

    /**
     * Maps the saved delay to an icon index: 0 gives 3, 6 gives 1, 10 gives 2, and any other
     * value, such as 3, gives 0. onCreate uses it to pick the first timer icon.
     */
    public int backWithAnimation() {
        int defaultIndex = 3;
        int timerInt = cameraContainer.getDelayType(getApplicationContext());
        switch (timerInt) {
            case 0:
                defaultIndex = 3;
                break;
            case 6:
                defaultIndex = 1;
                break;
            case 10:
                defaultIndex = 2;
                break;
            default:
                defaultIndex = 0;
                break;
        }
        return defaultIndex;
    }

    /**
     * Plays the shutter click from a lazily created, reused player just before each still capture.
     */
    public void playShutterSound() {
        // 播放音效
        if (shutterPlayer == null) {
            shutterPlayer = MediaPlayer.create(getApplicationContext(), R.raw.p3070_amuse_camera_click);
        }
        shutterPlayer.setVolume(200.0f, 200.0f);
        shutterPlayer.start();
    }

    /**
     * 单次快门拍摄
     */
    public void takePhoto() {
        // Clicks are disabled and isCapturing is set until onCapture or the edit result clears
        // them, so rapid presses produce one capture.
        if (!isCapturing) {
            shutterButton.setClickable(false);
            playShutterSound();
            cameraContainer.takePictureWithListener(this);
            isCapturing = true;
        }
    }

    /**
     * Shows the current countdown number with an orientation-matched animation: a zoom-in for each
     * second above zero, and a zoom-out at zero whose listener reacts to its end.
     */
    public void showCountdownText() {
        if (countdownSeconds < 0) {
            countdownText.setVisibility(View.GONE);
        } else {
            countdownText.setVisibility(View.VISIBLE);
            countdownText.setText(Integer.toString(countdownSeconds));
            Animation anim;
            if (countdownSeconds == 0) {
                // 缩小
                int orientation = cameraContainer.getOrientation();
                switch (orientation) {
                    case 0:
                        LogUtils.a("照相机竖屏幕");
                        anim = AnimationUtils.loadAnimation(this, R.anim.amuse_cameracountdow_zoomout_p0);
                        break;
                    case 90:
                        LogUtils.a("照相机横屏幕");
                        anim = AnimationUtils.loadAnimation(this, R.anim.amuse_cameracountdow_zoomout_l90);
                        break;
                    case 180:
                        LogUtils.a("照相机竖屏幕");
                        anim = AnimationUtils.loadAnimation(this, R.anim.amuse_cameracountdow_zoomout_p0);
                        break;
                    case 270:
                        LogUtils.a("照相机横屏幕");
                        anim = AnimationUtils.loadAnimation(this, R.anim.amuse_cameracountdow_zoomout_l90);
                        break;
                    default:
                        LogUtils.a("默认照相机竖屏幕");
                        anim = AnimationUtils.loadAnimation(this, R.anim.amuse_cameracountdow_zoomout_p0);
                        break;
                }
                // Only the final zero-second animation gets a listener; the per-second animations
                // run without one.
                anim.setAnimationListener(new AmuseCountdownAnimListener(this));
            } else {
                // 放大
                int orientation = cameraContainer.getOrientation();
                switch (orientation) {
                    case 0:
                        LogUtils.a("照相机竖屏幕");
                        anim = AnimationUtils.loadAnimation(this, R.anim.amuse_cameracountdown_zoomin_p0);
                        break;
                    case 90:
                        LogUtils.a("照相机横屏幕90");
                        anim = AnimationUtils.loadAnimation(this, R.anim.amuse_cameracountdown_zoomin_l90);
                        break;
                    case 180:
                        LogUtils.a("照相机竖屏幕");
                        anim = AnimationUtils.loadAnimation(this, R.anim.amuse_cameracountdown_zoomin_p0);
                        break;
                    case 270:
                        LogUtils.a("照相机横屏幕270");
                        anim = AnimationUtils.loadAnimation(this, R.anim.amuse_cameracountdow_zoomin_l270);
                        break;
                    default:
                        LogUtils.a("默认照相机竖屏幕");
                        anim = AnimationUtils.loadAnimation(this, R.anim.amuse_cameracountdown_zoomin_p0);
                        break;
                }
            }
            countdownText.startAnimation(anim);
        }
    }

    /**
     * Rotates one control to match the device angle; the animation for angle 0 depends on the
     * previous angle, so a return from 90 uses its own resource instead of the default.
     */
    void rotateView(int targetResId, int orientation, int lastOrientation) {
        Animation rotateUpAnimation;
        switch (orientation) {
            case 0: {
                switch (lastOrientation) {
                    case 90:
                        rotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.main_rotate_up_270_1);
                        break;
                    default:
                        rotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.main_rotate_up_0_2);
                        break;
                }
                break;

            }
            case 90:
                rotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.main_rotate_up_270_0);
                break;
            case 180:
                rotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.main_rotate_up_0_180);
                break;
            case 270:
                rotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.main_rotate_up_0_270);
                break;
            default:
                rotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.main_rotate_up_0_2);
                break;
        }
        // Fill-after keeps the view at its rotated end pose rather than snapping back when the
        // animation stops.
        rotateUpAnimation.setFillAfter(true);
        rotateUpAnimation.setAnimationListener(new AmuseRotateAnimListener(this));
        findViewById(targetResId).startAnimation(rotateUpAnimation);
    }

    /**
     * Resizes the preview and masks for the chosen ratio and swaps the photo or video controls,
     * then refreshes icons through updateControls. In video mode the ratio argument is ignored and
     * the container is forced to ratio 2 (full screen).
     */
    public void updateRatioLayout(int ratio, boolean isVideo, boolean isCapture) {
        // Screen width in pixels drives the preview height for the masked ratios.
        int width = getResources().getDisplayMetrics().widthPixels;
        if (isVideo) {
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) findViewById(R.id.top_mask).getLayoutParams();
            params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
            findViewById(R.id.top_mask).setLayoutParams(params1);
            findViewById(R.id.view_top_mask).setVisibility(View.GONE);
            findViewById(R.id.view_bottom_mask).setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cameraContainer.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            cameraContainer.setLayoutParams(params);
            cameraContainer.setRatio(2);
            findViewById(R.id.re_camera_ratio).setVisibility(View.GONE);
            findViewById(R.id.view_shutter_layout).setVisibility(View.GONE);
            findViewById(R.id.view_shutter_root_layout).setVisibility(View.VISIBLE);
            // The recording flag picks the shutter look: 29 dp with the recording drawable while
            // recording, 43 dp idle otherwise.
            if (isCapture) {
                RelativeLayout.LayoutParams pp = (RelativeLayout.LayoutParams) findViewById(R.id.view_shutter_button).getLayoutParams();
                pp.height = AppUtils.dpToPx(this, 29);
                pp.width = AppUtils.dpToPx(this, 29);
                findViewById(R.id.view_shutter_button).setLayoutParams(pp);
                findViewById(R.id.view_shutter_button).setBackgroundResource(R.drawable.p3070_tuya_btn_livebtn_recording_normal);
            } else {
                RelativeLayout.LayoutParams pp = (RelativeLayout.LayoutParams) findViewById(R.id.view_shutter_button).getLayoutParams();
                pp.height = AppUtils.dpToPx(this, 43);
                pp.width = AppUtils.dpToPx(this, 43);
                findViewById(R.id.view_shutter_button).setLayoutParams(pp);
                findViewById(R.id.view_shutter_button).setBackgroundResource(R.drawable.p3070_btn_camera_capture_normal);
            }
            findViewById(R.id.view_top_back).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.view_top_back)).setText(R.string.camera_mode_video_tip);
            ((TextView) findViewById(R.id.view_top_back)).setTextColor(Color.WHITE);
            findViewById(R.id.view_top_timer).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.view_top_timer)).setTextColor(0xaeffffff);
            findViewById(R.id.view_top_video).setVisibility(View.GONE);
        } else {
            findViewById(R.id.re_camera_ratio).setVisibility(View.VISIBLE);
            findViewById(R.id.view_shutter_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.view_shutter_root_layout).setVisibility(View.GONE);

            // An unknown ratio returns before updateControls, leaving the layout untouched.
            switch (ratio) {
                case 0: {
                    // 竖屏 3:4 模式
                    findViewById(R.id.view_top_mask).setVisibility(View.GONE);
                    findViewById(R.id.view_bottom_mask).setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cameraContainer.getLayoutParams();
                    // The 3:4 preview is 4/3 of the width, rounded up; a 1080 px wide screen gives
                    // ceil(1440.0) = 1440 px.
                    double height = 4 * width * 1.0f / 3;
                    int heightD = (int) Math.ceil(height);
                    params.height = heightD;
                    cameraContainer.setLayoutParams(params);
                    cameraContainer.setRatio(ratio);
                    ((TextView) findViewById(R.id.re_camera_ratio)).setText("3:4");
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) findViewById(R.id.top_mask).getLayoutParams();
                    params1.height = heightD;
                    findViewById(R.id.top_mask).setLayoutParams(params1);
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) findViewById(R.id.re_camera_ratio).getLayoutParams();
                    p.height = AppUtils.dpToPx(this, 38);
                    p.width = AppUtils.dpToPx(this, 28);
                    findViewById(R.id.re_camera_ratio).setLayoutParams(p);
                    findViewById(R.id.re_camera_ratio).setSelected(true);
                    findViewById(R.id.btn_shutter_camera).setBackgroundResource(R.drawable.p3070_icon_camera_mask_03);
                    findViewById(R.id.view_top_back).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.view_top_back)).setText(R.string.vector_patterns);
                    ((TextView) findViewById(R.id.view_top_back)).setTextColor(0xff5f6483);

                    findViewById(R.id.view_top_timer).setVisibility(View.GONE);
                    findViewById(R.id.view_top_video).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.view_top_video)).setTextColor(0xff5f6483);
                }
                break;
                case 1: {
                    // 方形 1:1 模式
                    findViewById(R.id.view_top_mask).setVisibility(View.VISIBLE);
                    findViewById(R.id.view_bottom_mask).setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cameraContainer.getLayoutParams();
                    // The square mode keeps the same 4/3-tall container and covers the extra part
                    // with the masks, e.g. 1440 px tall for a 1080 px width.
                    double height = 4 * width * 1.0f / 3;
                    int heightD = (int) Math.ceil(height);
                    params.height = heightD;
                    cameraContainer.setLayoutParams(params);
                    cameraContainer.setRatio(ratio);
                    ((TextView) findViewById(R.id.re_camera_ratio)).setText("1:1");
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) findViewById(R.id.top_mask).getLayoutParams();
                    params1.height = (int) Math.ceil(height);
                    findViewById(R.id.top_mask).setLayoutParams(params1);
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) findViewById(R.id.view_bottom_mask).getLayoutParams();
                    // The bottom mask covers one third of the width, e.g. ceil(1080 / 3) = 360 px,
                    // which is the difference between 4/3 and 1:1 of the width.
                    int heightW_1 = (int) Math.ceil(width * 1.0f / 3);
                    params2.height = heightW_1;
                    findViewById(R.id.view_bottom_mask).setLayoutParams(params2);
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) findViewById(R.id.re_camera_ratio).getLayoutParams();
                    p.height = AppUtils.dpToPx(this, 30);
                    p.width = AppUtils.dpToPx(this, 30);
                    findViewById(R.id.re_camera_ratio).setLayoutParams(p);
                    findViewById(R.id.re_camera_ratio).setSelected(true);
                    findViewById(R.id.btn_shutter_camera).setBackgroundResource(R.drawable.p3070_icon_camera_mask_03);
                    findViewById(R.id.view_top_back).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.view_top_back)).setText(R.string.vector_patterns);
                    ((TextView) findViewById(R.id.view_top_back)).setTextColor(0xff5f6483);
                    findViewById(R.id.view_top_timer).setVisibility(View.GONE);
                    findViewById(R.id.view_top_video).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.view_top_video)).setTextColor(0xff5f6483);
                }
                break;
                case 2: {
                    // 全屏 9:16 模式
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) findViewById(R.id.top_mask).getLayoutParams();
                    params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    findViewById(R.id.top_mask).setLayoutParams(params1);
                    findViewById(R.id.view_top_mask).setVisibility(View.GONE);
                    findViewById(R.id.view_bottom_mask).setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cameraContainer.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    cameraContainer.setLayoutParams(params);
                    cameraContainer.setRatio(ratio);
                    ((TextView) findViewById(R.id.re_camera_ratio)).setText("9:16");
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) findViewById(R.id.re_camera_ratio).getLayoutParams();
                    p.height = AppUtils.dpToPx(this, 46);
                    p.width = AppUtils.dpToPx(this, 30);
                    findViewById(R.id.re_camera_ratio).setLayoutParams(p);
                    // Only the full-screen ratio deselects the ratio button; the two masked ratios
                    // select it.
                    findViewById(R.id.re_camera_ratio).setSelected(false);
                    findViewById(R.id.btn_shutter_camera).setBackgroundResource(R.drawable.black_background);
                    findViewById(R.id.view_top_back).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.view_top_back)).setText(R.string.vector_patterns);
                    ((TextView) findViewById(R.id.view_top_back)).setTextColor(Color.WHITE);
                    findViewById(R.id.view_top_timer).setVisibility(View.GONE);
                    findViewById(R.id.view_top_video).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.view_top_video)).setTextColor(0xaeffffff);
                }
                break;
                default:
                    return;
            }
        }

        // Runs for both modes so icons always match the layout just applied.
        updateControls(ratio, isVideo, isCapture);

    }

    /**
     * Receives the still capture and re-enables focus and the shutter. A bitmap in single-shot
     * mode (continuous type 0) is stored and message 4 posted, leaving isCapturing set until the
     * edit result; a null bitmap or continuous mode clears isCapturing at once.
     */
    @Override
    public void onCapture(Bitmap bitmap) {
        cameraContainer.setCanFocus(true);
        shutterButton.setClickable(true);
        if (bitmap != null) {
            capturedBitmap = bitmap;
            if (cameraContainer.getContinuousType(this) == 0) {
                sendUiMessage(4);
                return;
            }
        }
        isCapturing = false;
    }

    @Override
    public void onCapture(Bitmap bitmap, boolean isImage) {
        if (bitmap != null) {
            findViewById(R.id.re_camera_thumbnail).setVisibility(View.VISIBLE);
            Bitmap bitMap = ThumbnailUtils.extractThumbnail(bitmap, 213, 213);
            albumThumbnail.setImageBitmap(bitMap);
        }
    }

    /**
     * Rotates each control to the new angle; the thumbnail rotates only while visible so a hidden
     * one keeps its pose.
     */
    void animateControls(int orientation, int lastOrientation) {
        rotateView(R.id.view_switch_button, orientation, lastOrientation);
        rotateView(R.id.re_camera_timer, orientation, lastOrientation);
        rotateView(R.id.re_camera_flash, orientation, lastOrientation);
        rotateView(R.id.btn_camera_mode, orientation, lastOrientation);
        if (findViewById(R.id.re_camera_thumbnail).getVisibility() == View.VISIBLE) {
            rotateView(R.id.re_camera_thumbnail, orientation, lastOrientation);
        }
        rotateView(R.id.camera_delete, orientation, lastOrientation);
    }

    @Override
    public void finish() {
        // Releases the camera before the activity finishes, so every finish path, including the
        // jump to the other camera screen, frees it first.
        cameraContainer.release();
        super.finish();
    }

    /**
     * Shows a text hint and wobbles its layout: 500 ms per swing, repeated 3 more times, after a
     * 500 ms start offset. The listener hides it afterwards.
     */
    public void showHint(String hint) {
        findViewById(R.id.layout_show_hint).setVisibility(View.VISIBLE);
        findViewById(R.id.view_show_hint).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.view_show_hint)).setText(hint);

        PivotRotateAnimation rotateDownAnimation = new PivotRotateAnimation(0.0F, 45.0F, -45.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 1.0F);
        rotateDownAnimation.setDuration(500);
        rotateDownAnimation.setRepeatCount(3);
        rotateDownAnimation.setFillAfter(false);
        rotateDownAnimation.setStartOffset(500);
        findViewById(R.id.layout_show_hint).startAnimation(rotateDownAnimation);
        rotateDownAnimation.setAnimationListener(new AmuseHideAnimListener(this));
    }

    /**
     * Posts a numbered UI event to countdownHandler using a pooled Message; with no handler yet,
     * the event is dropped. Codes used here: 1 after a stop, 2 at a countdown start, 4 after a
     * single-shot capture.
     */
    public void sendUiMessage(int what) {
        if (countdownHandler != null) {
            Message msg;
            msg = Message.obtain(countdownHandler, what);
            countdownHandler.sendMessage(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen always clears isCapturing on return, whatever the result, so a cancelled
        // edit unblocks the shutter.
        if (requestCode == editRequestCode) {
            if (resultCode == RESULT_OK) {
                findViewById(R.id.re_camera_thumbnail).setVisibility(View.VISIBLE);
                // capturedBitmap is still set here because onResume, which clears it, runs after
                // this callback.
                Bitmap bitMap = ThumbnailUtils.extractThumbnail(capturedBitmap, 213, 213);
                albumThumbnail.setImageBitmap(bitMap);
            }
            isCapturing = false;
        } else if (requestCode == albumRequestCode) {
            // An action of "CAMERAALLDEL" from the album means the thumbnail must be cleared; any
            // other return reloads it from the save folder.
            boolean isCameraDel = (data != null && data.getAction() != null && data.getAction().equals("CAMERAALLDEL"));
            if (!isCameraDel) {
                refreshAlbumThumbnail();
            } else {
                albumThumbnail.setImageBitmap(null);
                findViewById(R.id.re_camera_thumbnail).setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The countdown is stopped before leaving so no tick fires into a finishing screen.
        stopCountdown();
        super.exitWithTransition();
    }

    @Override
    public void onClick(View v) {
        // Dispatches every control; several cases return early when the current state forbids the
        // action.
        switch (v.getId()) {
            case R.id.amuse_camera_back_btn: {      // 返回按钮
                // stopCountdown runs again inside onBackPressed, which its null checks allow.
                stopCountdown();
                onBackPressed();
                break;
            }
            case R.id.view_top_timer: {
                // Leaving for the other camera screen is refused until the container reports more
                // than two seconds of recording.
                if (!cameraContainer.isRecordOverTwoSeconds()) {
                    return;
                }
                finish();
                BeautyCameraActivity.launch(context);
                break;
            }
            case R.id.btn_shutter_camera: {                      // 拍照按钮
                // Without a delay the shot is immediate with focusing disabled (onCapture
                // re-enables it); with a delay, a click during a countdown cancels it and a click
                // otherwise starts one.
                if (cameraContainer.getDelayType(getApplicationContext()) == 0) {
                    cameraContainer.setCanFocus(false);
                    takePhoto();  // 单次快门

                } else {
                    if (countdownTimer != null) { //如果倒定时在

                        stopCountdown();
                        return;
                    }
                    startCountdown();
                }
                break;
            }
            case R.id.view_shutter_root_layout: {        // 录制按钮
                // On-screen recording toggle; it does not check videoMode, and stopping here needs
                // only more than two seconds of recording.
                if (!recording) {
                    recording = cameraContainer.startRecord();
                    if (recording) {
                        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) findViewById(R.id.view_shutter_button).getLayoutParams();
                        p.height = AppUtils.dpToPx(this, 29);
                        p.width = AppUtils.dpToPx(this, 29);
                        findViewById(R.id.view_shutter_button).setLayoutParams(p);
                        findViewById(R.id.view_shutter_button).setBackgroundResource(R.drawable.p3070_tuya_btn_livebtn_recording_normal);
                        updateControls(ratioMode, videoMode, recording);
                    }
                    showHint(getResources().getString(R.string.video_begin));
                    return;
                } else { // 结束录制
                    boolean isStopped = cameraContainer.isRecordOverTwoSeconds();
                    if (!isStopped) {
                        return;
                    }
                    stopRecording();
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) findViewById(R.id.view_shutter_button).getLayoutParams();
                    p.height = AppUtils.dpToPx(this, 43);
                    p.width = AppUtils.dpToPx(this, 43);
                    findViewById(R.id.view_shutter_button).setLayoutParams(p);
                    findViewById(R.id.view_shutter_button).setBackgroundResource(R.drawable.p3070_btn_camera_capture_normal);
                    updateControls(ratioMode, videoMode, recording);
                }
                break;
            }
            case R.id.view_switch_button: {         // 翻转按钮
                // Despite the variable name, this toggles the continuous-shooting type between 0
                // and 1, picks the burst icon by ratio and shows a toast for the new state.
                int frontCamera = cameraContainer.getContinuousType(this);
                if (frontCamera == 1) {
                    cameraContainer.setContinuousType(this, 0);
                    if (cameraContainer.getRatio() == 1) {
                        ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.photo_burstmode_offd);
                    } else {
                        ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.photo_burstmode_offw);
                    }
                    ToastUtil2.show(this, getResources().getString(R.string.view_cameraswitch_out));
                } else {
                    cameraContainer.setContinuousType(this, 1);
                    if (cameraContainer.getRatio() == 1) {
                        ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.photo_burstmode_ond);
                    } else {
                        ((ImageView) findViewById(R.id.camera_burst_icon)).setImageResource(R.drawable.photo_burstmode_onw);
                    }
                    ToastUtil2.show(this, getResources().getString(R.string.view_cameraswitch_in));
                }

                break;
            }
            case R.id.re_camera_flash: {          // 闪光灯按钮
                // Flash cannot be changed on the front camera; the click is ignored.
                if (cameraContainer.getFrontCamera()) {
                    break;
                }
                // Flash cycles ON to OFF to AUTO to TORCH and back to ON; the square icons are
                // used only for ratio 1 outside video mode.
                if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.ON) {
                    cameraContainer.setFlashMode(CameraView.CameraFlashMode.OFF);
                    if (cameraContainer.getRatio() == 1 && !videoMode) {
                        flashIcon.setImageResource(R.drawable.photo_flashclosed);
                    } else {
                        flashIcon.setImageResource(R.drawable.p3070_btn_camera_flashmode_off_normal);
                    }
                    ToastUtil2.show(this, getResources().getString(R.string.view_flashmode_off));
                } else if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.OFF) {
                    cameraContainer.setFlashMode(CameraView.CameraFlashMode.AUTO);
                    if (cameraContainer.getRatio() == 1 && !videoMode) {
                        flashIcon.setImageResource(R.drawable.photo_flashautod);
                    } else {
                        flashIcon.setImageResource(R.drawable.p3070_btn_camera_flashmode_auto_normal);
                    }
                    ToastUtil2.show(this, getResources().getString(R.string.view_flashmode_auto));
                } else if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.AUTO) {
                    cameraContainer.setFlashMode(CameraView.CameraFlashMode.TORCH);
                    if (cameraContainer.getRatio() == 1 && !videoMode) {
                        flashIcon.setImageResource(R.drawable.photo_flashsund);
                    } else {
                        flashIcon.setImageResource(R.drawable.p3070_btn_camera_flashmode_on_normal);
                    }
                    ToastUtil2.show(this, getResources().getString(R.string.view_flashmode_on));
                } else if (cameraContainer.getFlashMode() == CameraView.CameraFlashMode.TORCH) {
                    cameraContainer.setFlashMode(CameraView.CameraFlashMode.ON);
                    if (cameraContainer.getRatio() == 1 && !videoMode) {
                        flashIcon.setImageResource(R.drawable.photo_flashopend);
                    } else {
                        flashIcon.setImageResource(R.drawable.p3070_btn_camera_flashmode_always_normal);
                    }
                    ToastUtil2.show(this, getResources().getString(R.string.view_flashmode_always));
                }

                if (cameraContainer.getFrontCamera()) {
                    flashIcon.setAlpha(50);
                } else {
                    flashIcon.setAlpha(255);
                }
                break;
            }
            case R.id.camera_delete:
            // Both the delete and ratio buttons cycle the ratio 0 to 1 to 2 to 0 and relayout.
            case R.id.re_camera_ratio: {                // 比例按钮
                if (ratioMode == 0) {
                    ratioMode = 1;
                } else if (ratioMode == 1) {
                    ratioMode = 2;
                } else if (ratioMode == 2) {
                    ratioMode = 0;
                }
                updateRatioLayout(ratioMode, videoMode, recording);
                break;
            }
            case R.id.btn_camera_mode: {
                // Mode switching is blocked during recording; otherwise the container switches and
                // the layout is redrawn from the current fields.
                if (recording) {
                    return;
                }
                cameraContainer.switchMode();
                updateRatioLayout(ratioMode, videoMode, recording);
                break;
            }
            case R.id.view_focus_feedback: {            // 对焦按钮
                cameraContainer.toggleOverlayIcon();
                break;
            }
            case R.id.intent_camera_thumbnail: {        // 相册按钮
                if (!recording) {
                    // 跳转相册页面
                    startActivityForResult(new Intent(this, AlbumItemActivity.class), 12);
                    return;
                }
                break;
            }
            case R.id.re_camera_timer: {        // 定时按钮
                // The delay cycles 0 to 3 to 6 to 10 to 0 with a toast each time; any other stored
                // value is left unchanged and the reminder text stays empty.
                int timerInt = cameraContainer.getDelayType(this);
                String show_text = "";
                if (timerInt == 0) {
                    cameraContainer.setDelayType(getApplicationContext(), 3);
                    show_text = "3";
                    String timerText = getResources().getString(R.string.view_timer, "3");
                    ToastUtil2.show(this, timerText);
                } else if (timerInt == 3) {
                    cameraContainer.setDelayType(getApplicationContext(), 6);
                    show_text = "6";
                    String timerText = getResources().getString(R.string.view_timer, "6");
                    ToastUtil2.show(this, timerText);
                } else if (timerInt == 6) {
                    cameraContainer.setDelayType(getApplicationContext(), 10);
                    show_text = "10";
                    String timerText = getResources().getString(R.string.view_timer, "10");
                    ToastUtil2.show(this, timerText);
                } else if (timerInt == 10) {
                    cameraContainer.setDelayType(getApplicationContext(), 0);
                    String timerText = getResources().getString(R.string.view_timer_off);
                    ToastUtil2.show(this, timerText);
                    show_text = "off";
                }

                // The icon index is re-read from the stored delay, so it reflects the value just
                // saved.
                if (cameraContainer.getRatio() == 1) {
                    ratioIcon.setImageResource(squareIconIds[PresetDialog.indexOfPreset(cameraContainer.getDelayType(getApplicationContext()))]);
                } else {
                    ratioIcon.setImageResource(portraitIconIds[PresetDialog.indexOfPreset(cameraContainer.getDelayType(getApplicationContext()))]);
                }
                // A short reminder shows the new delay, animated to match the current device
                // angle; 90 and 270 each have their own resource.
                findViewById(R.id.reminder_for_ratio_timer).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.reminder_for_ratio_timer)).setText(show_text);
                int orientation = cameraContainer.getOrientation();
                Animation rotateUpAnimation;
                switch (orientation) {
                    case 0:
                        LogUtils.a("照相机竖屏幕");
                        rotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.amuse_cameratype_show_p0);
                        break;
                    case 90:
                        LogUtils.a("照相机横屏幕90");
                        rotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.amuse_cameratype_show_l90);
                        break;
                    case 180:
                        LogUtils.a("照相机竖屏幕");
                        rotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.amuse_cameratype_show_p0);
                        break;
                    case 270:
                        LogUtils.a("照相机横屏幕270");
                        rotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.amuse_cameratype_show_l270);
                        break;
                    default:
                        LogUtils.a("默认照相机竖屏幕");
                        rotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.amuse_cameratype_show_p0);
                        break;
                }
                rotateUpAnimation.setAnimationListener(new AmuseFocusAnimListener(this));
                findViewById(R.id.reminder_for_ratio_timer).startAnimation(rotateUpAnimation);
                break;
            }
            case R.id.view_top_video: {//切换录像模式
                //检查是否授权
                if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                    showToastRes(R.string.amuse_key_silent);
                    return;
                }
                // Any running countdown is cancelled before entering video mode.
                stopCountdown();
                videoMode = true;
                updateRatioLayout(ratioMode, videoMode, recording);
                showHint(getResources().getString(R.string.photo_begin));
                break;
            }
        }
    }

    /**
     * Only logs; the layout is not rebuilt on a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtils.a("照相机切换屏幕");
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            LogUtils.a("照相机切换屏幕");
        }
    }

    /**
     * Order matters: views are bound before listeners, and the video-mode click runs before
     * countdownHandler exists, so its stop message is dropped. The wake lock is created here for
     * onResume to acquire.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setLayoutWithVisibility(R.layout.activity_s112_takephoto, -1, false);
        setupFullScreen();
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);

        topMaskView = findViewById(R.id.camera_header_bar);
        bottomMaskView = findViewById(R.id.camera_bottom_bar);
        bottomPanel = (RelativeLayout) findViewById(R.id.view_shutter_layout);

        // 初始化控件
        cameraContainer = (CameraContainer) findViewById(R.id.camera_container);
        albumThumbnail = (FilterImageView) findViewById(R.id.intent_camera_thumbnail);
        shutterButton = (ImageView) findViewById(R.id.btn_shutter_camera);
        cameraSwitchIcon = (ImageView) findViewById(R.id.btn_switch_camera);
        flashIcon = (ImageView) findViewById(R.id.view_camera_flash_btn);
        focusButton = (ImageView) findViewById(R.id.view_focus_feedback);
        ratioIcon = (ImageView) findViewById(R.id.camera_timer_icon);
        countdownText = (TextView) findViewById(R.id.view_timer_cutdown);

        timerButton = (LinearLayout) findViewById(R.id.re_camera_timer);
        flashButton = (LinearLayout) findViewById(R.id.re_camera_flash);
        panelButton = (LinearLayout) findViewById(R.id.btn_camera_mode);

        // bind event
        findViewById(R.id.amuse_camera_back_btn).setOnClickListener(this);
        albumThumbnail.setOnClickListener(this);
        shutterButton.setOnClickListener(this);
        focusButton.setOnClickListener(this);

        findViewById(R.id.re_camera_timer).setOnClickListener(this);
        findViewById(R.id.re_camera_flash).setOnClickListener(this);
        findViewById(R.id.btn_camera_mode).setOnClickListener(this);

        findViewById(R.id.view_top_timer).setOnClickListener(this);
        findViewById(R.id.view_top_video).setOnClickListener(this);
        findViewById(R.id.view_shutter_root_layout).setOnClickListener(this);

        // load state
        ratioIcon.setImageResource(portraitIconIds[backWithAnimation()]);

        this.rootPath = "test";
        // The container receives the fixed root path "test".
        cameraContainer.setRootPath(rootPath);

        refreshAlbumThumbnail();

        initSharedConfig();
        // Simulates a click on the video-mode control, entering video mode or requesting audio
        // permission.
        findViewById(R.id.view_top_video).performClick();
        countdownHandler = new AmuseCameraHandler(this);

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A full wake lock keeps screen and CPU on; it is acquired in onResume and released in
        // onPause.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,
                "evvitix:My Lock");
        LogUtils.a("Build.MANUFACTURER:" + Build.MANUFACTURER);
        findViewById(R.id.re_camera_ratio).setOnClickListener(this);
        findViewById(R.id.camera_delete).setOnClickListener(this);
        findViewById(R.id.view_switch_button).setOnClickListener(this);

        // The saved ratio replaces the default 0 before the layout is applied again.
        ratioMode = cameraContainer.getRatio();
        updateRatioLayout(ratioMode, videoMode, recording);

        orientationListener = new AmuseOrientationListener(AmuseCameraActivity.this, AmuseCameraActivity.this, SensorManager.SENSOR_DELAY_NORMAL);
        // The orientation listener is enabled only when the device can report orientation.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }

        // 进入相机时的提示
        showHint(getResources().getString(R.string.video_switch));

        // 注册摇一摇监听
        ShakeDetector.getInstance().setListener(this);
    }

    OrientationEventListener orientationListener;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraContainer.clearFocus();
        // Stops orientation callbacks after the activity is destroyed.
        orientationListener.disable();
    }

    /**
     * EventBus delivers these on the main thread, and each event is passed to bluetoothCallback to
     * react to device events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMessage event) {
        LogUtils.a("AmuseCameraActivity.java onEventMainThread");
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, bluetoothCallback);
    }

    /**
     * Initialised when the object is built, so it is set before any event can arrive.
     */
    private ManagerListener bluetoothCallback = new AmuseGestureListener(this);

    @Override
    protected void onPause() {
        // Release pairs with the acquire in onResume, and the countdown is stopped so no capture
        // fires while paused.
        wakeLock.release();
        stopCountdown();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the code used when requesting audio permission for video mode; any denied entry
        // (-1, PERMISSION_DENIED) shows the toast and keeps the current mode.
        if (100 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == -1) {
                    showToastRes(R.string.amuse_key_silent);
                    return;
                }
            }
            stopCountdown();
            videoMode = true;
            updateRatioLayout(ratioMode, videoMode, recording);
            showHint(getResources().getString(R.string.photo_begin));
        }
    }

    @Override
    protected void onResume() {
        // Acquired on each resume to pair with the release in onPause; the static capture is
        // cleared so a stale bitmap is not reused.
        wakeLock.acquire();
        capturedBitmap = null;
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 注册摇一摇传感器监听器
        ShakeDetector.getInstance().register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 注销传感器监听器
        ShakeDetector.getInstance().unregister();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bottom panel has its real height only after layout, so it is handed to the container
        // once the window gains focus.
        if (hasFocus) {
            cameraContainer.setBottomHeight(bottomPanel.getHeight());
        }
    }

    @Override
    public void onShake() {
        LogUtils.a("onFocus");
        cameraContainer.focusAtCenter();
    }
}
