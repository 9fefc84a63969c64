/*
 * Home panel for one heart-word item. setHeartwrodItem stores the bean, creates the recorder and
 * audio player on first use and rebuilds the panel, whose visible sections depend on the item type
 * 0, 1, 2 or 3. Type 0 items let the user record a voice reply: record layout state changes drive
 * startRecord and stopRecord, and the file path is cached in AppDataCache. onDragEnd forwards each
 * state to an outer DragStateListener and also toggles the progress and failure icons on
 * playerView. The option buttons get an outside click listener through setOnClickListener.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.adapter.HeartWordReplyAdapter;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.ui.love.heartwrod.drag.DragStateListener;
import com.evvitix.android.ui.love.heartwrod.audio.AudioFileInfo;
import com.evvitix.android.ui.love.heartwrod.media.HeartwordRecorder;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.widget.custom.CircleImageView;
import com.evvitix.android.widget.custom.ConfirmDialog;

public class HwHomeView extends LinearLayout implements RecordImageView.RecordStatusListener, View.OnClickListener, DragStateListener {
    private DragStateListener dragStateListener;
    HeartwordRecorder recorder;
    AudioFileInfo audioInfo;
    /**
     * Row view whose progress, failure and voice widgets onDragEnd updates; this class never
     * assigns it, so it stays null until set from within the package.
     */
    View playerView;
    long lastClickTime;
    ListView replyList;
    private HeartWordBean heartWordBean;
    private ConfirmDialog confirmDialog;
    private RecordLinearLayout recordLayout;
    private VoiceView voiceView;

    public HwHomeView(Context context) {
        super(context);
        initView();
    }

    public HwHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_hw_home, this);
        // This is the same view as hw_home_record_layout, so refreshView and refreshReplyList both
        // toggle it.
        this.recordLayout = ((RecordLinearLayout) findViewById(R.id.hw_home_record_layout));
        findViewById(R.id.hw_record_play).setOnClickListener(this);
        findViewById(R.id.hw_record_delete).setOnClickListener(this);
        this.replyList = ((ListView) findViewById(R.id.hw_home_reply_list));
        this.voiceView = ((VoiceView) findViewById(R.id.hw_home_voice_view));
        this.voiceView.setDirection(2);
        this.recordLayout.setOnRecordStatusChangeListener(this);
        this.replyList.setOnItemClickListener(new HomeItemClickListener(this));
        setupConfirmDialog();
        // heartWordBean is still null during construction, so this call returns at once; the real
        // build happens in setHeartwrodItem.
        refreshView();
    }

    private void refreshView() {
        if (this.heartWordBean == null) {
            return;
        }
        // Stops any playback before rebuilding; audioInfo always exists by now, because the bean
        // is only set in setHeartwrodItem after audioInfo is created.
        this.audioInfo.stop();
        // All three sections are hidden first so that only the ones chosen below end up visible.
        findViewById(R.id.hw_home_info_layout).setVisibility(View.GONE);
        findViewById(R.id.hw_home_draft_layout).setVisibility(View.GONE);
        findViewById(R.id.hw_home_empty_layout).setVisibility(View.GONE);
        // Type 3 shows only the empty section; every other type shows the author's info.
        if (this.heartWordBean.getType() == 3) {
            findViewById(R.id.hw_home_empty_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.hw_home_info_layout).setVisibility(View.VISIBLE);
            PictureManager.displayImage(this.heartWordBean.getUserInfo().headImage, (CircleImageView) findViewById(R.id.hw_home_head));
            ((TextView) findViewById(R.id.hw_home_nick)).setText(this.heartWordBean.getUserInfo().nick);
            // A null or empty heart word hides the text row instead of showing blank text.
            if (TextUtils.isEmpty(this.heartWordBean.getHeartWord())) {
                findViewById(R.id.hw_home_text).setVisibility(View.GONE);
            } else {
                findViewById(R.id.hw_home_text).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.hw_home_text)).setText(this.heartWordBean.getHeartWord());
            }
            ((TextView) findViewById(R.id.hw_home_time)).setText(DateUtils.formatDate(this.heartWordBean.getBindTime(), "yyyy.MM.dd") + "  " + this.heartWordBean.getCity());
            // Type 2 shows the draft section, and offers edit only when the saved voice file
            // passes AudioFileInfo.isValidFile.
            if (this.heartWordBean.getType() == 2) {
                findViewById(R.id.hw_home_draft_layout).setVisibility(View.VISIBLE);
                if (AudioFileInfo.isValidFile(this.heartWordBean.getVoicePath())) {
                    findViewById(R.id.hw_opt_edit).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.hw_opt_edit).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.hw_home_draft_layout).setVisibility(View.GONE);
            }
            // Shown here for type 0, but refreshReplyList hides it again right away and only
            // re-shows it when there is neither a recording nor a reply.
            if (this.heartWordBean.getType() == 0) {
                findViewById(R.id.hw_home_record_layout).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.hw_home_record_layout).setVisibility(View.GONE);
            }
        }
        refreshReplyList();
    }

    /**
     * Reads heartWordBean without a null check and, for type 0, the recorder, so it needs
     * setHeartwrodItem to have run first.
     */
    final void refreshReplyList() {
        this.recordLayout.setVisibility(View.GONE);
        this.replyList.setVisibility(View.GONE);
        // Type 0 order of choice: an existing recording, else the record button when there are no
        // replies, else the reply list.
        if (this.heartWordBean.getType() == 0) {
            if (this.recorder.hasRecord()) {
                findViewById(R.id.hw_home_record_row).setVisibility(View.VISIBLE);
                // The shown duration is capped at 30; e.g. 42 displays 30'' and 12 displays 12''.
                int duration = this.recorder.getDuration();
                ((TextView) findViewById(R.id.hw_home_record_duration)).setText("" + (duration > 30 ? Integer.valueOf(30) : Integer.valueOf(duration)) + "''");
            } else {
                findViewById(R.id.hw_home_record_row).setVisibility(View.GONE);
                if ((this.heartWordBean.getHeartWordReplyList() == null) || (this.heartWordBean.getHeartWordReplyList().size() == 0)) {
                    this.recordLayout.setVisibility(View.VISIBLE);
                    return;
                }
                findViewById(R.id.hw_home_record_layout).setVisibility(View.GONE);
                this.replyList.setVisibility(View.VISIBLE);
                this.replyList.setAdapter(new HeartWordReplyAdapter(getContext(), this.heartWordBean.getHeartWordReplyList(), this.heartWordBean.getType()));
                return;
            }
        } else {
            findViewById(R.id.hw_home_record_row).setVisibility(View.GONE);
            this.recordLayout.setVisibility(View.GONE);
            // Outside type 0, only type 1 can show replies; types 2 and 3 keep the list hidden.
            if (this.heartWordBean.getType() != 1) {
                return;
            }
            if ((this.heartWordBean.getHeartWordReplyList() == null) || (this.heartWordBean.getHeartWordReplyList().size() <= 0)) {
                this.replyList.setVisibility(View.GONE);
                return;
            }
            this.replyList.setVisibility(View.VISIBLE);
            this.replyList.setAdapter(new HeartWordReplyAdapter(getContext(), this.heartWordBean.getHeartWordReplyList(), this.heartWordBean.getType()));
        }
    }

    private void setupConfirmDialog() {
        this.confirmDialog = new ConfirmDialog(getContext(), false);
        // Button clicks from the confirm dialog go to HomeClickListener, which gets this view.
        this.confirmDialog.setOnClickListener2(new HomeClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.hw_record_play:
                // The play button toggles: it stops playback if playing, otherwise plays the
                // recorded file by its path.
                if (this.audioInfo.isPlaying()) {
                    this.audioInfo.stop();
                    return;
                }
                this.audioInfo.play(this.recorder.getRecordFile().getPath());
                return;
            case R.id.hw_record_delete:
                // Playback and any recording in progress stop before the confirm texts are set: an
                // empty first text, the delete-reply message, then the cancel and ok labels.
                stopAll();
                this.confirmDialog.setAllTexts("", getContext().getString(R.string.hw_delete_reply_confirm), getContext().getString(R.string.cancel), getContext().getString(R.string.ok));
                return;
        }
    }

    @Override
    public void onDragEnd(int state) {
        // Every state reaches the outer listener first, even when playerView is null.
        if (this.dragStateListener != null) {
            this.dragStateListener.onDragEnd(state);
        }
        // Per state: -1 shows the progress icon and hides the failure icon; -2 hides the progress
        // icon and shows the failure icon; 1 hides both; 2 attaches the MediaPlayer; any other
        // state is only forwarded. States -1 and 1 need playerView.
        if (state == -1) {
            if (this.playerView == null) {
                return;
            }
            this.playerView.findViewById(R.id.voice_item_progress).setVisibility(View.VISIBLE);
        } else if (state == -2) {
            if (this.playerView != null) {
                this.playerView.findViewById(R.id.voice_item_progress).setVisibility(View.GONE);
                this.playerView.findViewById(R.id.voice_item_iv_defeated).setVisibility(View.VISIBLE);
            }
            return;
        } else if (state != 1) {
            if (state == 2) {
                if (this.playerView != null) {
                    ((VoiceView) this.playerView.findViewById(R.id.voiceView)).setMediaPlayer(this.audioInfo.getMediaPlayer());
                }
                // The home voiceView gets the MediaPlayer even when playerView is null.
                this.voiceView.setMediaPlayer(this.audioInfo.getMediaPlayer());
            }
            return;
        } else if (this.playerView == null) {
            return;
        } else {
            this.playerView.findViewById(R.id.voice_item_progress).setVisibility(View.GONE);
        }
        this.playerView.findViewById(R.id.voice_item_iv_defeated).setVisibility(View.GONE);
    }

    /**
     * Move and start events are neither shown nor forwarded to the outer listener.
     */
    @Override
    public void onDragMove(int progress) {
    }

    @Override
    public void onDragStart(int page) {
    }

    @Override
    public void onRecordStateChanged(int state) {
        // State 1 starts recording; state 2 stops it, caches the file path and rebuilds the reply
        // area so the recording can show; other states do nothing.
        if (state == 1) {
            this.recorder.startRecord();
            return;
        }
        if (state == 2) {
            this.recorder.stopRecord();
            AppDataCache.saveHeartWordReplayPath(getContext(), this.recorder.getRecordFile().getPath());
            refreshReplyList();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Unlike View.setOnClickListener, the listener goes only to the five option buttons, never
        // to this layout.
        findViewById(R.id.hw_opt_delete).setOnClickListener(listener);
        findViewById(R.id.hw_opt_edit).setOnClickListener(listener);
        findViewById(R.id.hw_opt_clean).setOnClickListener(listener);
        findViewById(R.id.hw_opt_add).setOnClickListener(listener);
        findViewById(R.id.hw_opt_publish).setOnClickListener(listener);
    }

    public void setOnPlayerStatusChangeListener(DragStateListener dragStateListener) {
        this.dragStateListener = dragStateListener;
    }

    public void setHeartwrodItem(HeartWordBean heartWordBean) {
        this.heartWordBean = heartWordBean;
        // The recorder is built once, from the first item: a type 0 first item restores the cached
        // reply path, any other type starts with null, and later items reuse it whatever their
        // type.
        if (this.recorder == null) {
            if (this.heartWordBean.getType() == 0) {
                this.recorder = new HeartwordRecorder(AppDataCache.getHeartWordReplayPath(getContext()));
            } else {
                this.recorder = new HeartwordRecorder(null);
            }
        }
        if (this.audioInfo == null) {
            // Also created once; the player reports back to this view.
            this.audioInfo = new AudioFileInfo(getContext());
            this.audioInfo.setListener(this);
        }
        refreshView();
    }

    public void stopAll() {
        if ((this.audioInfo != null) && (this.audioInfo.isPlaying())) {
            this.audioInfo.stop();
        }
        // recorder is read without a null check, so this needs a prior setHeartwrodItem. An
        // unfinished recording is not kept: it is stopped, cleared and the record layout told to
        // stop.
        if (this.recorder.isRecording()) {
            this.recorder.stopRecord();
            this.recorder.clear();
            this.recordLayout.stopRecording();
        }
    }

    public HeartWordBean getHeartwrodItem() {
        return this.heartWordBean;
    }

    public HeartwordRecorder getRecorderManager() {
        return this.recorder;
    }

    public String getVoicePath() {
        // Needs setHeartwrodItem first, since the recorder is created there.
        return this.recorder.getRecordFile().getPath();
    }
}
