/*
 * Previews a heartword, passed in the heartword_bean extra, before it is published. The first
 * image fills the header and the home view, and the video plays with that image as its cover. A
 * wave animation runs until the screen is destroyed. Submit forwards the same bean to
 * HeartwordPublishActivity, and a HEARTWORD_SUCCESS event on the bus closes this screen.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.ui.love.heartwrod.drag.WaveAnimator;
import com.evvitix.android.ui.love.heartwrod.view.HwHomeView;
import com.evvitix.android.ui.love.heartwrod.view.HwVideoView;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.widget.custom.view.DynamicWave;

public class HeartwordPreviewActivity extends BaseActivity {
    HeartWordBean heartWordBean;
    private HwHomeView homeView;
    private WaveAnimator waveAnimator;
    HwVideoView videoView;

    private void bindFirstImage() {
        PictureManager.displayImageWithDefault("file://"+heartWordBean.getFirstImgUrl(),(ImageView) findViewById(R.id.mImg));
        this.homeView.setHeartwrodItem(this.heartWordBean);
    }

    private void setupVideo() {
        this.videoView.setType(1);
        this.videoView.setConver(this.heartWordBean.getFirstImgUrl());
        this.videoView.setMedia(this.heartWordBean.getMediaUrl());
        this.videoView.play();
    }

    private void initViews() {
        findViewById(R.id.iv_commen_back).setOnClickListener(this);
        findViewById(R.id.tvSubmit).setOnClickListener(this);
        this.homeView = findViewById(R.id.hh_home_view);
        this.videoView = findViewById(R.id.mVideo);
        // The fullscreen button sits inside the video view, so it is looked up there rather than
        // in the activity layout.
        this.videoView.findViewById(R.id.iv_media_fullscreen).setOnClickListener(new HeartwordPreviewFullscreenClickListener(this));
        this.waveAnimator = new WaveAnimator((DynamicWave) findViewById(R.id.yhDynamicWave));
        this.waveAnimator.startAnimation();
        bindFirstImage();
        setupVideo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_heartword_preview, -1, false);
        // The bean must be present, because initViews uses it at once to bind the image and start
        // the video.
        this.heartWordBean = (HeartWordBean) getIntent().getSerializableExtra("heartword_bean");
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the wave animation and frees the player, both started in initViews.
        this.waveAnimator.stopAnimation();
        this.videoView.release();
    }

    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // A successful publish closes this preview, so going back from the publish flow does not
        // land here again.
        if (event.type == EventType.EVENT_TYPE_HEARTWORD_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground.
        this.videoView.pause();
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        switch (v.getId()) {
            case R.id.iv_commen_back:
                onBackPressed();
                return;
            case R.id.tvSubmit:
                Intent intent = new Intent(this, HeartwordPublishActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("heartword_bean", this.heartWordBean);
                intent.putExtras(bundle);
                // The publish screen gets the same bean, under the same heartword_bean key this
                // screen reads.
                startActivityForResultAnim(intent);
                return;
            default:
        }
    }
}
