/*
 * Shows a received heartword: after a gift-opening animation it plays the sender's video with
 * their avatar, name, text, date and city, and lets the viewer record a voice reply. A reply is
 * sent in three asynchronous steps: temporary storage credentials are requested, the recording is
 * uploaded through OssUploadManager, and onUpdate then calls sendVoiceReply, whose server result
 * hides the delete and replace controls. Both server steps report back through onTaskResult, which
 * dismisses the shared progress dialog first. Starting playback of the recorded reply pauses the
 * video, so the two never play together.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.love.heartwrod.display.GiftFrameLayout;
import com.evvitix.android.ui.love.heartwrod.drag.WaveAnimator;
import com.evvitix.android.ui.love.heartwrod.audio.AudioFileInfo;
import com.evvitix.android.ui.love.heartwrod.media.HeartwordRecorder;
import com.evvitix.android.ui.love.heartwrod.view.HwVideoView;
import com.evvitix.android.ui.love.heartwrod.view.RecordImageView;
import com.evvitix.android.ui.love.heartwrod.view.RecordLinearLayout;
import com.evvitix.android.ui.love.heartwrod.view.VoiceView;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.OssUploadManager;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.LoadingDialog;
import com.evvitix.android.widget.custom.view.DynamicWave;

import app.bluetooth.manager.ManagerListener;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HeartwordDisplayActivity extends BaseActivity implements GiftFrameLayout.OnGiftOpenListener, OssUploadManager.UploadStateCallback {
    GiftFrameLayout giftFrameLayout;
    HeartwordRecorder recorder;
    HwVideoView videoView;
    AudioFileInfo voicePlayer;
    HeartWordBean heartWord;
    ConfirmDialog cancelDialog;
    LoadingDialog progressDialog;
    private WaveAnimator waveAnimator;
    /**
     * Each listener field is built at construction and handed this activity, so callbacks from the
     * record layout, the Bluetooth event bridge and the open-button animation reach back into it.
     */
    private RecordImageView.RecordStatusListener recordStatusListener = new DisplayRecordImageListener(this);
    private ManagerListener bluetoothCallback = new DisplayCompletionCallback(this);
    private Animation.AnimationListener animationListener = new DisplayAnimationListener(this);
    private ConfirmDialog deleteDialog;
    private RecordLinearLayout recordLayout;
    private ConfirmDialog replaceDialog;
    private VoiceView voiceView;
    private UserInfo currentUser;

    /**
     * Creates the three confirm dialogs with their second-button handlers, plus the loading dialog
     * that both network steps show and onTaskResult dismisses.
     */
    private void initDialogs() {
        deleteDialog = new ConfirmDialog(this, false);
        deleteDialog.setOnClickListener2(new DisplayStopClickListener(this));
        cancelDialog = new ConfirmDialog(this, true);
        cancelDialog.setOnClickListener2(new OpenAppSettingsClickListener(this));
        replaceDialog = new ConfirmDialog(this, true);
        replaceDialog.setOnClickListener2(new DisplaySubmitClickListener(this));
        progressDialog = new LoadingDialog(this);
    }

    /**
     * Looks up the current user here, and uploadVoice and sendVoiceReply both read its evvitixId.
     * The wave animation starts at once, and onPause and onResume stop and restart it.
     */
    private void initViews() {
        videoView = (HwVideoView) findViewById(R.id.display_videoview);
        DynamicWave wave = (DynamicWave) findViewById(R.id.dynamicWave);
        currentUser = AppDataCache.getCurrentUserInfo(this);
        waveAnimator = new WaveAnimator(wave);
        // 微波动画
        waveAnimator.startAnimation();
        recorder = new HeartwordRecorder(null);
        voicePlayer = new AudioFileInfo(this);
        voiceView = findViewById(R.id.voice_view);

        findViewById(R.id.play_voice_layout).setOnClickListener(this);
        findViewById(R.id.voice_view).setOnClickListener(this);
        findViewById(R.id.delete_tv).setOnClickListener(this);
        findViewById(R.id.replace_tv).setOnClickListener(this);
        findViewById(R.id.create_btn).setOnClickListener(this);
        initDialogs();
    }

    /**
     * The Handler is created on the main thread during onCreate, so DisplayRefreshRunnable runs
     * there 1.5 seconds later.
     */
    private void initGiftView() {
        findViewById(R.id.snowfall_framelayout).setBackgroundColor(Color.TRANSPARENT);
        giftFrameLayout = (GiftFrameLayout) findViewById(R.id.awards_framelayout);
        giftFrameLayout.setOnGiftOpenListener(this);
        findViewById(R.id.back_imgview).setOnClickListener(this);
        new Handler().postDelayed(new DisplayRefreshRunnable(this), 1500L);
    }

    /**
     * Switches between the record layout and the recorded-voice layout depending on whether a
     * recording exists. recordLayout is assigned in initAppState, so this must not run before it.
     * The label is capped at 30: a 42-second recording shows 30''.
     */
    final void refreshRecordDuration() {
        if (recorder.hasRecord()) {
            int length = recorder.getDuration();
            ((TextView) findViewById(R.id.record_time_tv)).setText(
                    new StringBuilder()
                            .append(length > 30 ? 30 : length)
                            .append("''")
                            .toString()
            );
            recordLayout.setVisibility(View.GONE);
            findViewById(R.id.recorded_voice_layout).setVisibility(View.VISIBLE);
        } else {
            recordLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.recorded_voice_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Remote name is year/month/day/<evvitixId>_<epoch millis>.3gp with no zero padding.
     * Calendar.MONTH is zero-based, hence the +1, so month index 2 on day 5 gives .../3/5/... The
     * millisecond timestamp separates uploads made by the same user on one day.
     */
    private void uploadVoice(String uploadPath, OSSFederationToken token) {
        OssUploadManager uploader = new OssUploadManager(this, token);
        uploader.setListener(this);
        Calendar calendar = Calendar.getInstance();
        String uploadFileName = calendar.get(Calendar.YEAR) + "/" +
                (calendar.get(Calendar.MONTH) + 1) + "/" +
                calendar.get(Calendar.DAY_OF_MONTH) + "/" +
                currentUser.evvitixId + "_" + System.currentTimeMillis() + ".3gp";
        uploader.uploadFile(uploadFileName, uploadPath);
    }

    /**
     * Binds the bean to the views, reading heartWord and its nested user info, so onCreate must
     * set heartWord from the intent extra first. recordLayout is fetched and given its listener
     * here rather than in initViews.
     */
    public void initAppState() {
        videoView.setHeartwordBean(heartWord);
        videoView.setConver(heartWord.getFirstImgUrl());
        videoView.setType(1);
        videoView.setMedia(heartWord.getMediaUrl());
        videoView.setOnPlayerStatusChangeListener(new DisplayPlaybackStateListener(this));
        PictureManager.displayImage(heartWord.getUserInfo().headImage, (ImageView) findViewById(R.id.avatar_imgview));
        recordLayout = findViewById(R.id.record_linearlayout);
        recordLayout.setOnRecordStatusChangeListener(recordStatusListener);
        ((TextView) findViewById(R.id.username_tv)).setText(heartWord.getUserInfo().nick);
        ((TextView) findViewById(R.id.heartword_tv)).setText(heartWord.getHeartWord());
        // Hides the message line when the heartword text is null or empty.
        findViewById(R.id.heartword_tv).setVisibility(
                TextUtils.isEmpty(heartWord.getHeartWord()) ? View.GONE : View.VISIBLE
        );
        ((TextView) findViewById(R.id.city_time_tv)).setText(DateUtils.formatDate(
                heartWord.getBindTime(), "yyyy.MM.dd") + "  " + heartWord.getCity()
        );
    }

    /**
     * Only states -1 and 1 act; any other state, such as a progress report, is ignored. On success
     * the path argument is the stored file path forwarded into the reply request; on failure the
     * same argument is shown as text.
     */
    @Override
    public void onUpdate(int state, double percent, String path) {
        // -1: upload failed, 1: upload finished
        if (state != -1) {
            if (state == 1) {
                sendVoiceReply(path);
            }
        } else {
            showTextAndDismiss(path);
        }
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean success) {
        // Dismissed before the result is inspected, so neither a failure nor an unhandled task
        // type leaves the loading dialog showing.
        progressDialog.dismiss();
        // A Throwable result means the request failed; its message is toasted and the task type is
        // not examined.
        if (result instanceof Throwable) {
            showToast(((Throwable) result).getMessage());
        } else {
            switch (taskType) {
                case TASK_TYPE_RequestAliCredentials:
                    try {
                        JSONObject credentials = (JSONObject) result;
                        // The token starts empty and is filled field by field from the credentials
                        // JSON. getString throws when accessKeyId is absent, which lands in the
                        // catch and skips the upload; the other three fields use optString, which
                        // does not throw.
                        OSSFederationToken token = new OSSFederationToken(null, null, null, 0L);
                        token.setTempAk(credentials.getString("accessKeyId"));
                        token.setTempSk(credentials.optString("accessKeySecret"));
                        token.setSecurityToken(credentials.optString("securityToken"));
                        token.setExpirationInGMTFormat(credentials.optString("expiration"));
                        // Uploads the file the recorder wrote; the outcome arrives later through
                        // onUpdate.
                        uploadVoice(recorder.getRecordFile().getPath(), token);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
                // Once the reply is accepted, the delete and replace controls are removed.
                // replace_tv becomes INVISIBLE rather than GONE, so it keeps its layout space.
                case TASK_TYPE_HeartWordDealReply:
                    findViewById(R.id.delete_tv).setVisibility(View.GONE);
                    findViewById(R.id.replace_tv).setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called after a successful upload, with path being the storage path received in onUpdate.
     * mediaLength uses the same 30-second cap as the duration label. The server answer comes back
     * to onTaskResult as TASK_TYPE_HeartWordDealReply.
     */
    public void sendVoiceReply(String path) {
        HashMap<String, Object> params = new CommonParams();
        params.put("operType", 1);
        params.put("evvitixId", currentUser.evvitixId);
        params.put("evvitixSn", heartWord.getEvvitixSn());
        params.put("replyType", 0);
        params.put("mediaStorePath", path);
        params.put("mediaType", "aac");
        int length = recorder.getDuration();
        params.put("mediaLength", length > 30 ? 30 : length);
        params.put("replyTime", System.currentTimeMillis());
        progressDialog.showMessageById(R.string.byte_submitting);
        HttpUtils.execute3(TaskType.TASK_TYPE_HeartWordDealReply, params, this);
    }

    @Override
    public void onBackPressed() {
        // Uses the base class's backDirect instead of the default back handling, then applies the
        // slide transition.
        super.backDirect();
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_imgview:
                onBackPressed();
                break;
            case R.id.create_btn:
                // Leaving for the creation screen is ignored while a recording is in progress.
                if (recorder.isRecording()) {
                    return;
                }
                startActivity(new Intent(this, HeartwordActivity.class));
                runInBackground(500L);
                break;
            case R.id.delete_tv:
                deleteDialog.setAllTexts("", getString(R.string.are_u_delete), getString(com.tencent.qcloud.tim.uikit.R.string.cancel), getString(R.string.byte_delete));
                refreshRecordDuration();
                break;
            case R.id.replace_tv:
                replaceDialog.setAllTexts(getString(R.string.sure_to_replace), getString(R.string.rerecord), getString(com.tencent.qcloud.tim.uikit.R.string.cancel), getString(R.string.recreate));
                break;
            case R.id.play_voice_layout:
                // Play/stop toggle for the recorded reply; the video is paused first so the two
                // sounds don't overlap.
                if (voicePlayer.isPlaying()) {
                    voicePlayer.stop();
                } else {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    }
                    voicePlayer.play(recorder.getRecordFile().getPath());
                }
                // Runs in both branches so the voice view always follows the player's current
                // MediaPlayer.
                voiceView.setMediaPlayer(voicePlayer.getMediaPlayer());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_heartword_display, -1, false);
        // Read before the init calls because initAppState dereferences it.
        heartWord = (HeartWordBean) getIntent().getSerializableExtra("heartword_bean");
        initGiftView();
        initViews();
        initAppState();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        com.blankj.utilcode.util.LogUtils.a("HeartwordDisplayActivity.java onEventMainThread");
        // Hands each EventBus message to the Bluetooth helper, which passes it on to
        // bluetoothCallback.
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, bluetoothCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        waveAnimator.stopAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        waveAnimator.startAnimation();
    }

    @Override
    public void onGiftOpen() {
        // Scales the open button from zero to full size around its centre over 600 ms;
        // animationListener receives the animation's callbacks.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(600L);
        animationSet.setAnimationListener(animationListener);
        findViewById(R.id.open_button).startAnimation(animationSet);
    }

}
