/*
 * Shows and changes the user's stealth mode, which is read from cached extension attribute 12 as
 * JSON into a StealthModel. refreshState interprets the model: mode 1 is timed, mode 2 lasts until
 * cancelled, and any other value is normal mode. refreshState runs on every onResume and after
 * each server reply. When a timed mode is still in force, it starts a one-second Timer whose ticks
 * are posted to StealthHandler, and onPause stops that timer. A tap on the operation button either
 * offers to cancel the active mode or opens StealthModeDialog, and the chosen mode is sent through
 * submitMode.
 */
package com.evvitix.android.ui.home.together;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.StealthModel;
import com.evvitix.android.model.UserExtInfo;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.ImageLoader;
import com.evvitix.android.utils.JsonUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.constant.TaskType;
import com.evvitix.android.widget.StealthModeDialog;
import com.evvitix.android.widget.custom.CircleImageView;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.WaveView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class InvisibleModeActivity extends BaseActivity {
    /**
     * Set by the timer task on its first tick; cancelTimer only cancels while this is true.
     */
    boolean timerRunning;
    private Timer timer;
    /**
     * Bound to the thread that constructs the activity; it receives the timer ticks posted from
     * the Timer thread.
     */
    private Handler mHandler = new StealthHandler(this);

    private StealthModel stealthModel;
    private StealthModeDialog modeDialog;

    private class StealthTimerTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's background thread, so the work is handed to mHandler as message
            // 0 rather than done here.
            timerRunning = true;
            mHandler.sendEmptyMessage(0);
        }
    }

    private void refreshState() {

        // 12 为隐身模式的属性编码
        UserExtInfo userExtInfo = LanguageUtils.getUserExt(this, 12);
        try {
            // A missing or unparsable attribute falls back to a fresh StealthModel, and the
            // finally block then reads whichever model results.
            stealthModel = JsonUtils.fromJson(userExtInfo.attrValue, StealthModel.class);
        } catch (Exception e) {
            stealthModel = new StealthModel();
        } finally {
            if (stealthModel.getMode() == 1) {//暂时时间模式
                // If start or interval is empty, the labels are left as they are and no timer
                // starts.
                if (!TextUtils.isEmpty(stealthModel.getStart()) && !TextUtils.isEmpty(stealthModel.getInterval())) {
                    // The end time is start plus interval minutes in milliseconds; for example,
                    // start 1,000,000 and interval 30 give 1,000,000 + 30*60*1000 = 2,800,000.
                    endTime = Long.parseLong(stealthModel.getStart()) + Integer.parseInt(stealthModel.getInterval()) * 60 * 1000;
                    if (endTime > System.currentTimeMillis()) {//时间未到
                        ((TextView) findViewById(R.id.tv_operation)).setText(R.string.button_modify);
                        startTimer();
                    } else {
                        // Once expired, the model is treated as normal mode in memory only; the
                        // cached attribute is not rewritten here.
                        stealthModel.setMode(0);
                        ((TextView) findViewById(R.id.tv_operation)).setText(R.string.button_start);
                        ((TextView) findViewById(R.id.tv_note)).setText(R.string.normal_mode_desc);
                    }
                }

            } else if (stealthModel.getMode() == 2) {//转入持续隐身模式
                ((TextView) findViewById(R.id.tv_operation)).setText(R.string.button_modify);
                ((TextView) findViewById(R.id.tv_note)).setText(R.string.effective_till_cancel);
            } else {//转入普通模式
                // Any running ticker is stopped when the model is not in a timed or continuous
                // mode.
                cancelTimer();
                ((TextView) findViewById(R.id.tv_note)).setText(R.string.normal_mode_desc);
                ((TextView) findViewById(R.id.tv_operation)).setText(R.string.button_start);
            }
        }

    }

    long endTime;

    CircleImageView avatarView;
    WaveView waveView;

    private void initViews() {
        lovers = LanguageUtils.getUserLovers(this);
        if (lovers != null && lovers.loversUserInfo != null) {
            loverUser = lovers.loversUserInfo;
        }
        if (loverUser != null && loverUser.headImage != null) {
            ImageLoader.loadImage(loverUser.headImage, (CircleImageView) findViewById(R.id.iv_avatar));
        }
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_operation).setOnClickListener(this);
        modeDialog = new StealthModeDialog(this);
        modeDialog.setOnModeSelectListener(new ModeSelectListener(this));

        TextView textView = (TextView) findViewById(R.id.tv_guard);
        // The guard text is only set when a lover record is cached.
        if (loverUser != null) {
            textView.setText(getString(R.string.format_daemonmode_str, loverUser.nick));
        }
        confirmDialog = new ConfirmDialog(this, false);
        // The shared confirm dialog is wired once here; onSingleClick shows it to cancel an active
        // mode.
        confirmDialog.setListener(new CancelDialogListener(InvisibleModeActivity.this));
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_daemon);
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        avatarView.startAnimation(loadAnimation);
        // DelayedAnimStarter runs on mHandler 500 ms after the avatar animation starts.
        mHandler.postDelayed(new DelayedAnimStarter(InvisibleModeActivity.this), 500);
    }

    private void cancelTimer() {
        if (timerRunning) {
            timerRunning = false;
            // A cancelled Timer cannot be scheduled again, so the reference is dropped and
            // startTimer creates a new one.
            timer.cancel();
            timer = null;
        }
    }

    private void startTimer() {
        // Cancelling first keeps at most one tracked timer; ticks begin at once and repeat every
        // 1000 ms.
        cancelTimer();
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new StealthTimerTask(), 0, 1000);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here means the ticker only runs while the screen is in front; onResume restarts
        // it through refreshState.
        cancelTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshState();
    }

    private UserLovers lovers;
    private UserInfo loverUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_invisible_mode, -1, false);
        initViews();
    }

    public void submitMode(int mode, int minute) {
        showTip(R.string.setting_mode);
        RequestParams params = new RequestParams();
        params.put("mode", mode);
        if (mode == 1) {
            // The interval in minutes is sent only for timed mode 1; other modes send the mode
            // alone.
            params.put("interval", minute);
        }
        executeTask(TaskType.TASK_TYPE_DealInvisibleMode, params, this);

    }

    @Override
    public void onTaskResult(TaskType type, Object resp, boolean success) {
        super.dismissLoading();
        // A Throwable result means the request failed; its message is shown and the state is not
        // refreshed.
        if (resp instanceof Throwable) {
            showToast(((Throwable) resp).getMessage());
            return;
        }
        switch (type) {
            case TASK_TYPE_DealInvisibleMode:// 隐身设置
                JSONObject jsonObject = (JSONObject) resp;
                // Only a non-empty userExt object updates the cache: each cached entry with its
                // attrCode takes its attrValue. No entry is added when none matches, and an
                // exception skips the save.
                if (jsonObject.has("userExt") && !TextUtils.isEmpty(jsonObject.optString("userExt"))) {
                    try {
                        jsonObject = ((JSONObject) resp).optJSONObject("userExt");
                        List<UserExtInfo> userExtInfoList = LanguageUtils.getUserExtList(InvisibleModeActivity.this);
                        for (UserExtInfo info : userExtInfoList) {
                            if (info.attrCode == jsonObject.optInt("attrCode")) {
                                info.attrValue = jsonObject.optString("attrValue");
                            }
                        }
                        LanguageUtils.saveUserExtList(InvisibleModeActivity.this, JsonUtils.toJson(userExtInfoList));
                    } catch (Exception e) {
                    }

                }
                // Runs even when no userExt came back, redrawing from whatever the cache holds.
                refreshState();

                break;
            default:
                break;
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_operation:
                // stealthModel is set by refreshState in onResume before any tap can arrive. A
                // non-zero mode offers cancellation, and mode 0 opens the mode chooser with 5
                // passed to show.
                if (stealthModel.getMode() != 0) {//隐身中
                    confirmDialog.show("", getString(R.string.cancel_mode), getString(R.string.cancel), getString(R.string.button_confirm));
                } else {
                    modeDialog.show(5);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through BaseActivity.finishPage instead of the default handling.
        super.finishPage();
    }
}
