/*
 * Plays a heartword full screen inside a shared-element transition run by ShareHelper, which
 * targets the player view on entry and on exit. onCreate reads the bean and the pause flag from
 * the intent, configures the player, then loads either the remote media URL or, when that is
 * empty, the local photos with the voice path. Going back pauses playback and hands the exit
 * animation to ShareHelper.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.ui.love.heartwrod.view.HwVideoView;
import com.evvitix.android.utils.transition.share.ShareHelper;
import com.evvitix.android.utils.transition.share.ShareHelperBuilder;
import com.evvitix.android.widget.custom.RoundedImageView;

public class HeartwordFullscreenAcitivty extends BaseActivity {
    ProgressBar loadingBar;
    HwVideoView videoView;
    HeartWordBean heartWord;
    boolean exiting;
    private ShareHelper shareHelper;
    private boolean canPause; // 决定videoplayer显不显示暂停播放

    /**
     * Without a bean the player stays configured but empty.
     */
    private void loadMedia() {
        if (heartWord == null) {
            return;
        }
        videoView.setVisibility(View.VISIBLE);
        videoView.setConver(heartWord.getFirstImgUrl());
        videoView.setHeartwordBean(heartWord);
        if (!TextUtils.isEmpty(heartWord.getMediaUrl())) {
            videoView.setMedia(heartWord.getMediaUrl());
        } else {
            videoView.setMediaList(heartWord.getImagePaths(), heartWord.getVoicePath());
        }
        // Runs HeartwordFullscreenHideRunnable 500 ms after loading starts.
        new Handler().postDelayed(new HeartwordFullscreenHideRunnable(this), 500L);
    }

    /**
     * Must run before loadMedia, which uses videoView, and after canPause has been read from the
     * intent.
     */
    private void initPlayer() {
        videoView = findViewById(R.id.important_for_page);
        videoView.setRadius(0);
        videoView.setCanPause(canPause);
        ((RoundedImageView) videoView.findViewById(R.id.important_for_number)).setCornerRadius(0);
        videoView.findViewById(R.id.order_tv).setBackgroundResource(R.drawable.anim_square_loading);
        videoView.findViewById(R.id.order_tv).setVisibility(View.VISIBLE);
        videoView.setType(1);
        videoView.findViewById(R.id.is_cover_view).setVisibility(View.GONE);
        videoView.setBackgroundColor(Color.BLACK);
        loadingBar = findViewById(R.id.base_loading_progressBar);
        videoView.setOnPlayerStatusChangeListener(new HeartwordFullscreenPlaybackListener(this));
    }

    @Override
    public void onBackPressed() {
        if (videoView != null) {
            videoView.pause();
        }
        // exiting records that the exit transition has begun; shareHelper.exit runs the reverse
        // transition in place of super.onBackPressed.
        exiting = true;
        loadingBar.setVisibility(View.INVISIBLE);
        shareHelper.exit(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setLayoutWithVisibility(R.layout.activity_love_heardword_fullscreen, 0, false);

        ShareHelperBuilder shareHelperBuilder = ShareHelperBuilder.from(getIntent());
        shareHelperBuilder.targetView(findViewById(R.id.important_for_page));
        shareHelper = shareHelperBuilder.start(savedInstanceState);

        heartWord = (HeartWordBean) getIntent().getSerializableExtra("heartword_bean");
        // Defaults to true, so playback can be paused when the caller leaves out the extra.
        canPause = getIntent().getBooleanExtra("is_can_pause", true);
        initPlayer();
        loadMedia();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
        // 128 is FLAG_KEEP_SCREEN_ON, clearing the flag set in onResume.
        getWindow().clearFlags(128);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
