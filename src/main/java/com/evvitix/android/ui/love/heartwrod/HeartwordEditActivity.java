/*
 * Edits a heartword draft made of a text, an ordered photo list and a recorded voice clip, with a
 * video preview built from them. The photo list lives in the application-wide
 * MyApp.instance.queuedIds, which onCreate overwrites from the draft and which the album screen,
 * draft saving, export and preview all read. Pressing back saves the draft and announces it on
 * EventBus. The preview button first asks HeartwordCoverView to export a video when the draft has
 * no media URL, and opens HeartwordPreviewActivity once one exists. While the voice is recording,
 * clicks, back and key presses are all swallowed.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.PhotoGridAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.model.HeartWordDraftBean;
import com.evvitix.android.ui.love.heartwrod.cache.HeartwordCache;
import com.evvitix.android.ui.love.heartwrod.drag.DragStateListener;
import com.evvitix.android.ui.love.heartwrod.drag.DragSwipeCallback;
import com.evvitix.android.ui.love.heartwrod.view.HWPhotoTipsView;
import com.evvitix.android.ui.love.heartwrod.view.HeartwordCoverView;
import com.evvitix.android.ui.love.heartwrod.view.HwCountdownView;
import com.evvitix.android.ui.love.heartwrod.view.RecordImageView;
import com.evvitix.android.ui.love.heartwrod.view.VideoController;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.colors.ThreadPoolManager;
import com.evvitix.android.widget.custom.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartwordEditActivity extends BaseActivity implements Runnable {
    PhotoGridAdapter photoAdapter;
    RecyclerView photoList;
    ProgressBar progressBar;
    VideoController videoController;
    HeartWordDraftBean draft;
    EditText heartWordInput;
    HeartwordCoverView coverView;
    HwCountdownView countdownView;
    RecordImageView recordImage;
    ConfirmDialog cameraDialog;
    ConfirmDialog albumDialog;
    Handler mHandler;
    boolean playOnReady = true;
    int selectedPosition = -1;
    String mediaUrl = "";
    private HWPhotoTipsView photoTips;
    /**
     * Each listener field wraps this activity so its callbacks can reach the activity's views and
     * methods.
     */
    private TextWatcher textWatcher = new HintVisibilityWatcher(this);
    DragStateListener photoSortListener = new EditRecordStateListener(this);
    private RecordImageView.RecordStatusListener recordListener = new EditRecordImageListener(this);
    private AdapterView.OnItemClickListener photoClickListener = new EditItemClickListener(this);

    /**
     * coverView is created here, after initViews; it is used only from the preview click, and its
     * upload listener receives the export result.
     */
    private void initDialogs() {
        loadingDialog = new ConfirmDialog(this, true);
        loadingDialog.setOnClickListener2(new OpenSettingsClickListener(this));
        cameraDialog = new ConfirmDialog(this, false);
        cameraDialog.setOnClickListener2(new VoiceConfirmClickListener(this));
        albumDialog = new ConfirmDialog(this, false);
        albumDialog.setOnClickListener2(new DeleteItemClickListener(this));
        coverView = new HeartwordCoverView(this);
        coverView.setListener(new HeartwordEditUploadListener(this));
    }

    /**
     * Needs videoController, so onCreate calls it after initViews.
     */
    final void bindVideoListeners() {
        videoController.setOnPlayerReadyCompleteListener(new EditRefreshCallback(this));
    }

    private void initViews() {
        mHandler = new Handler();
        photoList = findViewById(R.id.photolist_recyclerview);
        photoTips = findViewById(R.id.hw_photo_tips);
        videoController = findViewById(R.id.base_playvideo_layout);
        videoController.setRadius(0);
        heartWordInput = findViewById(R.id.input_edittext);
        heartWordInput.addTextChangedListener(textWatcher);
        countdownView = findViewById(R.id.limit_text_indicator);
        countdownView.setOnCountdownCompleteListener(new CountdownFinishListener(this));
        // Restores the saved text; a new heartword starts empty.
        if (draft != null) {
            heartWordInput.setText(draft.getHeartWord());
        }
        progressBar = findViewById(R.id.open_loading_progressbar);
        recordImage = findViewById(R.id.record_first_imgview);
        // A null voice path means there is no earlier recording to restore.
        recordImage.setVoicePath(draft == null ? null : draft.getVoicePath());
        recordImage.setOnRecordStatusChangeListener(recordListener);
        findViewById(R.id.base_view_for_hwid).setOnClickListener(this);
        findViewById(R.id.edit_playvideo_imgview).setOnClickListener(this);
        findViewById(R.id.toggle_album_btn).setOnClickListener(this);
        // Horizontal photo strip. The ItemTouchHelper wired below lets items be dragged to reorder
        // them, and moves are reported to PhotoDragListener.
        LinearLayoutManager manager = new LinearLayoutManager(this,  RecyclerView.HORIZONTAL, false);
        photoList.setLayoutManager(manager);
        photoAdapter = new PhotoGridAdapter(this);
        photoAdapter.setOnItemClickListener(photoClickListener);
        photoList.setAdapter(photoAdapter);
        DragSwipeCallback swipeCallback = new DragSwipeCallback(photoAdapter);
        swipeCallback.setMoveListener(new PhotoDragListener(this));
        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCallback);
        touchHelper.attachToRecyclerView(photoList);
        DragTouchCallback touchCallback = new DragTouchCallback(this, photoList, touchHelper);
        photoList.addOnItemTouchListener(touchCallback);
        findViewById(R.id.tv_title_right).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.titlebar_righttv)).setText(R.string.preview);
        ((TextView) findViewById(R.id.titlebar_righttv)).setTextColor(getColorCompat(R.color.ww_color_dull_blue));
        findViewById(R.id.tv_title_right).setOnClickListener(this);
        // Shows the editor through ShowEditorRunnable 50 ms later on the main thread.
        new Handler().postDelayed(new ShowEditorRunnable(this), 50L);
    }

    /**
     * A draft's id (current epoch millis) and media URL are set only when it is first created;
     * every other field is overwritten on each save. Media length is five per photo, stored as
     * text: four photos give "20".
     */
    private void saveDraft() {
        if (draft == null) {
            draft = new HeartWordDraftBean();
            draft.setHwId(System.currentTimeMillis());
            draft.setMediaUrl(mediaUrl);
        }
        draft.setCity(AppDataCache.getUserLocation(this).getCity());
        draft.setCreateTime(System.currentTimeMillis());
        draft.setImagePaths(MyApp.instance.queuedIds);
        draft.setHeartWord(((EditText) findViewById(R.id.input_edittext)).getText().toString());
        draft.setVoicePath(recordImage.getVoiceFile() == null ? null : recordImage.getVoiceFile().toString());
        draft.setUserInfo(userInfo);
        draft.setMediaLength(String.valueOf(MyApp.instance.queuedIds.size() * 5));
        AppDataCache.saveHeartWordDraft(this, draft);
        // Posts a refresh event so subscribers reload their draft data.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_HEARTWORD_REFRESH));
        showToastRes(R.string.draft_saved);
    }

    private void playVideo() {
        videoController.play();
    }

    /**
     * Stops with a toast when any queued photo file is missing. Otherwise VoiceUploadTask runs on
     * the shared thread pool with the given position, which is -1 when called after the album
     * returns.
     */
    final void submitHeartWord(int selectedPhotoPosition) {
        if (!EvvitixFileUtils.allFilesExist(MyApp.instance.queuedIds)) {
            showToastRes(R.string.photo_is_invalid);
            return;
        }
        ThreadPoolManager.getInstance().execute(new VoiceUploadTask(this, selectedPhotoPosition));
    }

    /**
     * Blanks a non-null media URL, so the next preview click sees an empty URL and exports a fresh
     * video from the current photos.
     */
    public void initAppState() {
        if (draft != null) {
            if (draft.getMediaUrl() != null) {
                draft.setMediaUrl("");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed album result refreshes the photo strip, restarts processing and
        // discards the exported video URL; a cancel leaves everything as it was.
        if (resultCode == Activity.RESULT_OK) {
            photoAdapter.notifyDataSetChanged();
            submitHeartWord(-1);
            initAppState();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while recording, so a draft is never saved mid-recording.
        if (recordImage.isRecording()) {
            return;
        }
        saveDraft();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_love_heardword_edit, R.string.edit, false);
        // Must come before initViews, which reads the draft's text and voice path.
        draft = (HeartWordDraftBean) getIntent().getSerializableExtra("heartword_draftbean");
        if (draft != null) {
            // Replaces rather than appends, so photos left from an earlier edit do not carry into
            // this draft.
            MyApp.instance.queuedIds.clear();
            MyApp.instance.queuedIds.addAll(draft.getImagePaths());
        }
        initViews();
        bindVideoListeners();
        initDialogs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static heartword cache and releases the player when the screen is destroyed.
        HeartwordCache.clear();
        videoController.release();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        if (event.type == EventType.EVENT_TYPE_HEARTWORD_SUCCESS) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key, including back, while a recording runs.
        if (recordImage.isRecording()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoController.isPlaying()) {
            videoController.pause();
        }
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so this undoes the flag added in
        // onResume and lets the screen sleep while the activity is not in front.
        getWindow().clearFlags(128);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSingleClick(View clickedView) {
        if (recordImage.isRecording()) {
            return;
        }
        super.onSingleClick(clickedView);
        switch (clickedView.getId()) {
            case R.id.base_view_for_hwid:
                AppUtils.hideKeyboard(this);
                break;
            case R.id.edit_playvideo_imgview:
                if (videoController.isPlaying()) {
                    videoController.pause();
                    break;
                } else {
                    playVideo();
                    break;
                }
            case R.id.tv_title_right:
                // With no stored media URL there is nothing to preview yet. A recorded voice is
                // required, the video is paused, and the photos plus voice file go to the
                // exporter. The method then returns instead of opening the preview.
                if (draft == null || draft.getMediaUrl() == null || TextUtils.isEmpty(draft.getMediaUrl())) {
                    if (recordImage.hasRecording()) {
                        if (videoController.isPlaying()) {
                            videoController.pause();
                        }
                        coverView.startExport(MyApp.instance.queuedIds, recordImage.getVoiceFile().getPath());
                    } else {
                        showLongToastRes(R.string.please_record_voice_first);
                    }
                    return;
                }

                // Reaching this point means the draft exists and has a non-empty media URL, which
                // becomes the preview's media. Bind and create times are the current time.
                HeartWordBean bean = new HeartWordBean();
                if (draft != null) {
                    bean.setHwId(draft.getHwId());
                }
                bean.setType(1);
                bean.setUserInfo(userInfo);
                bean.setBindTime(System.currentTimeMillis());
                bean.setCity(AppDataCache.getUserLocation(this).getCity());
                bean.setHeartWord(heartWordInput.getText().toString());
                bean.setMediaUrl(draft.getMediaUrl());
                bean.setCreateTime(System.currentTimeMillis());
                // The first queued photo serves as the cover image.
                bean.setFirstImgUrl(MyApp.instance.queuedIds.get(0));
                Intent intent = new Intent(this, HeartwordPreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("heartword_bean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.toggle_album_btn:
                Intent albumIntent = new Intent(this, HeartwordPhotoAlbumActivity.class);
                // Type 2 is the mode passed to the album screen; its result comes back in
                // onActivityResult.
                albumIntent.putExtra("photo_album_type", 2);
                startActivityForResultAnim(albumIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void run() {
        videoController.setVoicePath(recordImage.getVoiceFile() == null ? null : recordImage.getVoiceFile().getPath());
        videoController.play();
    }
}
