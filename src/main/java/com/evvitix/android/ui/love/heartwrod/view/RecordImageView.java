/*
 * Record button with three states: 0 means no recording, 1 means recording and 2 means a recording
 * exists. Clicks in states 0 and 2 only report 1 or 3 to the listener, while a click in state 1
 * stops recording and reports 2. While recording, run() reposts itself every 250 ms and sends
 * message 0 to RecordImageFrameHandler. The HeartwordRecorder is created by setVoicePath, which
 * must be called before any method that uses the recorder.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.ui.love.heartwrod.media.HeartwordRecorder;

import java.io.File;

public class RecordImageView extends ImageView implements View.OnClickListener, Runnable {

    private RecordStatusListener statusListener;
    private HeartwordRecorder recorder;
    private int state = 0;
    private Handler tickHandler;
    /**
     * Tick period in milliseconds for run().
     */
    private int tickInterval = 250;
    int[] stateIcons = new int[]{R.drawable.os_pub_record, R.drawable.os_pub_record_01, R.drawable.os_pub_record_02, R.drawable.os_pub_record_03};
    int iconIndex = 0;

    public RecordImageView(Context context) {
        super(context);
        initView();
    }

    public RecordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Derives the state from the recorder alone: a stored recording gives state 2 with the play
     * icon, and none gives state 0 with the reset icon.
     */
    private void updateIcon() {
        if (recorder.hasRecord()) {
            state = 2;
            setImageResource(R.drawable.os_pub_record_play);
        } else {
            state = 0;
            setImageResource(R.drawable.os_pub_record_reset);
        }
    }

    /**
     * After clear(), updateIcon re-derives the state from the recorder, so it ends at 0 if the
     * recording is gone.
     */
    public void reset() {
        recorder.clear();
        state = 0;
        setImageResource(R.drawable.os_pub_record_reset);
        updateIcon();
    }

    public boolean hasRecording() {
        // Reports false before setVoicePath has created the recorder.
        return recorder != null ? recorder.hasRecord() : false;
    }

    public void initView() {
        tickHandler = new RecordImageFrameHandler(this);
        setOnClickListener(this);
    }

    public boolean isRecording() {
        return state == 1;
    }

    /**
     * Begins the tick loop that keeps running until stopRecording or a click in state 1 removes
     * it.
     */
    public void startRecording() {
        state = 1;
        setImageResource(R.drawable.os_pub_record);
        recorder.startRecord();
        tickHandler.postDelayed(this, tickInterval);

    }

    /**
     * The listener hears 2 before updateIcon runs, and updateIcon may then set the state back to 0
     * if the recorder holds no recording.
     */
    public void stopRecording() {

        tickHandler.removeCallbacks(this);
        recorder.stopRecord();
        state = 2;
        if (statusListener != null)
            statusListener.onRecordStateChanged(2);
        updateIcon();

    }

    public File getVoiceFile() {
        return recorder.getRecordFile();
    }

    @Override
    public void onClick(View v) {
        switch (state) {
            case 0:
                if (statusListener == null)
                    return;
                statusListener.onRecordStateChanged(1);
                break;
            // Stops like stopRecording but shows the play icon directly, without asking the
            // recorder whether a recording exists.
            case 1:
                state = 2;
                tickHandler.removeCallbacks(this);
                recorder.stopRecord();
                setImageResource(R.drawable.os_pub_record_play);
                if (statusListener != null)
                    statusListener.onRecordStateChanged(2);
                break;
            case 2:
                if (statusListener == null)
                    return;
                statusListener.onRecordStateChanged(3);
                break;
        }
    }

    /**
     * Reposts itself, so ticks continue every 250 ms until removeCallbacks(this).
     */
    @Override
    public void run() {
        tickHandler.sendEmptyMessage(0);
        tickHandler.postDelayed(this, tickInterval);
    }

    public void setOnRecordStatusChangeListener(RecordStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Each call replaces the recorder and sets state and icon from whatever that path already
     * holds.
     */
    public void setVoicePath(String voicePath) {
        recorder = new HeartwordRecorder(voicePath);
        updateIcon();
    }

    public interface RecordStatusListener {
        void onRecordStateChanged(int status);
    }
}
