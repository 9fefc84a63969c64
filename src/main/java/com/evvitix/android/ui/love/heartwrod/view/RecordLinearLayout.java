/*
 * Record control whose recording time is capped at 30 seconds. In state 0, a click checks audio
 * permission. If it is granted, the control enters state 1, reports 1 to the listener, shows a
 * countdown and starts a 250 ms tick. If it is not granted, RECORD_AUDIO is requested through
 * PermissionRequester. A click in state 1, or the cap running out, calls stopRecording, which
 * returns to state 0 and reports 2. Recording itself is driven only through listener events. This
 * view only tracks state, text and timing.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.yxp.permission.util.lib.PermissionRequester;

public class RecordLinearLayout extends LinearLayout implements View.OnClickListener, Runnable {
    private RecordImageView.RecordStatusListener statusListener;
    private TextView hintText;
    /**
     * 0 means idle and 1 means counting down. No other value is set here.
     */
    private int state = 0;
    private Handler timerHandler;
    private int tickInterval = 250;
    ImageView recordIcon;
    TextView timeText;
    int[] stateIcons = new int[]{R.drawable.os_pub_record, R.drawable.os_pub_record_01, R.drawable.os_pub_record_02, R.drawable.os_pub_record_03};
    int iconIndex = 0;
    /**
     * Wall-clock start time in milliseconds, set when state 1 begins.
     */
    long startTime;
    /**
     * Cap of 30000 ms on one recording.
     */
    long maxDuration = 30 * 1000;
    private ConfirmDialog dialogHelper;
    /**
     * Cast to Activity for the permission request, so the view must be created with an Activity
     * context.
     */
    Context context;

    public RecordLinearLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public RecordLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initDialog() {
        dialogHelper = new ConfirmDialog(getContext(), true);
        // Clicks on the dialog's second button are handled by RecordSettingsClickListener.
        dialogHelper.setOnClickListener2(new RecordSettingsClickListener(this));
    }

    private void initView() {
        inflate(getContext(), R.layout.v_record_view, this);
        recordIcon = (ImageView) findViewById(R.id.record_iv);
        hintText = (TextView) findViewById(R.id.record_hint_tv);
        timeText = (TextView) findViewById(R.id.record_time_tv);
        setOnClickListener(this);
        timerHandler = new RecordCountdownHandler(this);
        initDialog();
    }

    /**
     * Returns to state 0, not 2, while still reporting 2 to the listener.
     */
    public void stopRecording() {
        state = 0;
        timerHandler.removeCallbacks(this);
        recordIcon.setImageResource(R.drawable.os_pub_record_reset);
        if (statusListener != null)
            statusListener.onRecordStateChanged(2);
        timeText.setVisibility(View.GONE);
        hintText.setText(R.string.record_hint);
    }

    @Override
    public void onClick(View v) {
        switch (state) {

            case 0:
                if (AppUtils.canRecordAudio(getContext()) && AppUtils.canRecordAudio(getContext())) {
                    state = 1;
                    if (statusListener != null)
                        statusListener.onRecordStateChanged(1);
                    hintText.setText(R.string.recording_hint);
                    startTime = System.currentTimeMillis();
                    timeText.setVisibility(View.VISIBLE);
                    // 30000 / 1000 gives the starting text "30''".
                    timeText.setText((maxDuration / 1000) + "''");
                    timerHandler.postDelayed(this, tickInterval);
                } else {
                    PermissionRequester
                            .getInstance()
                            .request((Activity)context,new String[]{Manifest.permission.RECORD_AUDIO}, new RecordPermissionCallback(this));
                }
                break;
            case 1:
                stopRecording();
                break;
        }
    }

    @Override
    public void run() {
        // Elapsed time is checked on each 250 ms tick, so the cap fires on the first tick past
        // 30000 ms, about 30250 ms after the start.
        if (System.currentTimeMillis() - startTime > maxDuration) {
            // A null view is accepted because onClick switches on state, and in state 1 this stops
            // recording.
            onClick(null);
        } else {
            timerHandler.sendEmptyMessage(0);
            timerHandler.postDelayed(this, tickInterval);
        }
    }

    public void setOnRecordStatusChangeListener(RecordImageView.RecordStatusListener statusListener) {
        this.statusListener = statusListener;
    }


}
