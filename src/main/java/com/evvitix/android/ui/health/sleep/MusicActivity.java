/*
 * Sleep-music player screen that mirrors the shared XmPlayerManager: initViews registers with
 * EventBus, wires the control buttons and circular progress view, requests the album list, builds
 * the cover rotation and then attaches two player listeners. The order in initViews matters
 * because exitWithAnimation starts rotateAnimator when music is already playing, so
 * initRotateAnimation has to run first. Listener classes elsewhere reach the private state and
 * handlers through the static accessors near the end, such as notifyPlayerStarted and
 * notifyPlayerPaused, which swap the play button image and drive the rotation. Sleep-timer state
 * is kept in StartSleepActivity.Companion and is read and written here.
 */
package com.evvitix.android.ui.health.sleep;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.TabViewPagerBinding;
import com.evvitix.android.model.MusicAlbumBean;
import com.evvitix.android.model.MusicTrack;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.colors.AppConfig;
import com.evvitix.android.widget.NormalCircleProgressView;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.task.Callback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the tab typeface provider, with no custom typeface and bold only on the selected tab,
 * and as a download callback whose methods all do nothing.
 */
public final class MusicActivity
        extends AndiosBaseActivity<TabViewPagerBinding>
        implements QMUITabSegment.TypefaceProvider, IXmDownloadTrackCallBack {
    /**
     * Other screens open this activity through this single Launcher, so every entry gets the same
     * slide-in animation.
     */
    public static final Launcher Companion = new Launcher();

    /**
     * Created on first use by findViewCached and keyed by the boxed view id.
     */
    private HashMap viewCache;

    private final String pageTag
            = AppConfig.mp3Dir;
    /**
     * Stays null until a listener class stores the loaded albums through setAlbumList.
     */
    private List<? extends MusicAlbumBean> albumList;
    /**
     * Pages of the album ViewPager; on a song event onEventMainThread refreshes only the page at
     * the current item.
     */
    private final ArrayList<MusicListFragment> fragments
            = new ArrayList<MusicListFragment>();

    /**
     * Stays null until exitWithAnimation runs, which is why finish and onDestroy check it before
     * removing listeners.
     */
    private XmPlayerManager mPlayerManager;
    private ObjectAnimator rotateAnimator;
    /**
     * Holds this activity, so it is removed from the player manager in finish and onDestroy and
     * the manager stops calling into a closed screen.
     */
    private final MusicPlayerListener playerStatusListener
            = new MusicPlayerListener(this);
    private final AdsStatusListener adsStatusListener
            = new AdsStatusListener();


    /**
     * The private constructor leaves Companion as the only instance.
     */
    public static final class Launcher {
        private Launcher() {
        }


        /**
         * Sends no extras, so exitWithAnimation reads 0 for both duration and currPos when the
         * player is idle.
         */
        public final void start(Activity activity) {
            activity.startActivity(new Intent(activity, MusicActivity.class));
            activity.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
        }

        /**
         * The two extras are read back only when the player is not playing, to draw the paused
         * progress.
         */
        public final void startWithProgress(
                Activity activity, int duration, int currPos) {
            Intent intent = new Intent(activity, MusicActivity.class);
            intent.putExtra("duration", duration);
            intent.putExtra("currPos", currPos);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        setupImmersiveLayout();

        initViews3();
        initRotateAnimation();
        exitWithAnimation();
    }


    /**
     * This method and the other download callbacks down to onSuccess have empty bodies, so
     * download events leave the screen unchanged.
     */
    @Override
    public void onWaiting(Track track) {
    }

    @Override
    public void onProgress(Track track, long current, long total) {
    }

    @Override
    public void onCancelled(Track track, Callback.CancelledException cancelled) {
    }

    @Override
    public void onError(Track track, Throwable error) {
    }

    @Override
    public void onStarted(Track track) {
    }

    @Override
    public void onSuccess(Track track) {
    }


    /**
     * A null result from findViewById is also stored, but the next lookup reads it as a miss and
     * searches the layout again. For example, a missing id is looked up on every call and never
     * served from the cache.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }


    @Override
    public void finish() {
        // The transition override has to come after super.finish() to replace the default exit
        // animation with back_reenter and back_exit.
        super.finish();
        if (this.mPlayerManager != null) {
            XmPlayerManager playerManager = this.mPlayerManager;
            playerManager.removePlayerStatusListener(this.playerStatusListener);
            playerManager = this.mPlayerManager;
            playerManager.removeAdsStatusListener(this.adsStatusListener);
        }

        this.overridePendingTransition(R.anim.back_reenter, R.anim.back_exit);
    }

    @Override
    public Typeface getTypeface() {
        // A null typeface leaves the tab segment's default font in place.
        return null;
    }

    @Override
    public boolean isNormalTabBold() {
        return false;
    }

    @Override
    public void onRemoved() {
    }

    /**
     * Sets up one full turn of the cover every 80000 ms at constant speed. A repeat count of -1 is
     * ValueAnimator.INFINITE and repeat mode 1 is RESTART, so the cover spins until paused. Each
     * null check is on the field just assigned from ofFloat.
     */
    private final void initRotateAnimation() {
        this.rotateAnimator = ObjectAnimator.ofFloat(this.binding.avatarImage, "rotation", new float[]{0.0F, 360.0F});
        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.setDuration(80000L);
        }

        objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.setInterpolator(new LinearInterpolator());
        }

        objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.setRepeatCount(-1);
        }

        objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.setRepeatMode(1);
        }
    }

    /**
     * Takes the player manager instance, registers both listeners and shows the current track. It
     * prefers MyApp.currSound and falls back to the cached selected track; if neither exists, no
     * track info is shown.
     */
    private final void exitWithAnimation() {
        XmPlayerManager playerManager = XmPlayerManager.getInstance(this);
        this.mPlayerManager = playerManager;

        playerManager = this.mPlayerManager;
        playerManager.addPlayerStatusListener(this.playerStatusListener);
        playerManager = this.mPlayerManager;
        playerManager.addAdsStatusListener(this.adsStatusListener);
        Track track = MyApp.currSound;
        if (track != null) {
            this.showTrackInfo(track);
        } else {
            track = AppDataCache.getMusicSelectTrack(MyApp.instance);
            if (track != null) {
                this.showTrackInfo(track);
            }
        }

        playerManager = this.mPlayerManager;
        // When music is already playing, the cover starts spinning and the button shows the stop
        // image.
        if (playerManager.isPlaying()) {
            ObjectAnimator animator = this.rotateAnimator;
            if (animator != null) {
                animator.start();
            }

            this.binding.commentIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_button_stop);
        } else {
            // Restore the progress handed over by the launching screen
            int duration = this.getIntent().getIntExtra("duration", 0);
            int currPos = this.getIntent().getIntExtra("currPos", 0);
            // Progress is passed as (currPos, duration). For example, startWithProgress(a, 300,
            // 60) leads to onPlayProgress(60, 300) while playback is paused.
            this.playerStatusListener.onPlayProgress(currPos, duration);
            this.binding.commentIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_button_play);
        }

    }

    @SuppressLint({"ClickableViewAccessibility"})
    private final void initViews3() {
        NormalCircleProgressView progressView = this.binding.progressView;
        progressView.setOnTouchListener(new TouchConsumer());
        this.binding.backImage.setOnClickListener(new MusicCloseClickListener(this));
        // Icon of the current play mode
        switch (StartSleepActivity.Companion.getMCurrPlayModeIndex() % 3) {
            case 1:
                this.binding.playModeIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_button_song_cycle);
                break;
            case 2:
                this.binding.playModeIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_button_listing_loop);
                break;
            case 0:
                this.binding.playModeIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_button_listing_shuf);
                break;
        }

        this.binding.playModeIcon.setOnClickListener(new PlayModeClickListener2(this));
        TabViewPagerBinding binding = this.binding;
        ImageView likeIcon = binding.likeIcon;
        // Despite the field names, likeIcon triggers MusicNextClickListener and moreIcon triggers
        // MusicPrevClickListener. commentIcon is the play/pause button whose image onPlayerStarted
        // and onPlayerPaused swap.
        likeIcon.setOnClickListener(new MusicNextClickListener(this));
        ImageView moreIcon = binding.moreIcon;
        moreIcon.setOnClickListener(new MusicPrevClickListener(this));
        binding.commentIcon.setOnClickListener(new MusicPlayPauseClickListener(this));
        NormalCircleProgressView circleView = binding.progressView;
        // Styles the ring: no ticks, a white track, pink progress, white label, no padding and a 1
        // dp stroke converted to pixels.
        circleView.setShowTick(false);
        circleView.setNormalColor(circleView.getResources().getColor(R.color.white));
        circleView.setProgressColor(circleView.getResources().getColor(R.color.pink));
        circleView.setLabelTextColor(circleView.getResources().getColor(R.color.white));
        circleView.setmCirclePadding(0.0F);
        Activity activity = this.getActivity2();
        circleView.setmStrokeWidth(QMUIDisplayHelper.dp2px(activity, 1));
        TextView limitText = this.binding.limitTv;
        // The limit label and the "set" timer icon appear only when getLimitMax() is above 0; at 0
        // the label is hidden and the "unset" icon is shown.
        limitText.setText(String.valueOf(StartSleepActivity.Companion.getLimitMax()));
        if (StartSleepActivity.Companion.getLimitMax() > 0) {
            limitText = this.binding.limitTv;
            limitText.setVisibility(View.VISIBLE);
            this.binding.menuIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_timing_button_set);
        } else {
            limitText = this.binding.limitTv;
            limitText.setVisibility(View.GONE);
            this.binding.menuIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_timing_button_unset);
        }

        ((ImageView) this.findViewCached(com.evvitix.android.R.id.limitBtn))
                .setOnClickListener(new LimitTipsClickListener(this));
        // searchIcon handles liking, and its image is switched by updateShakeIcon.
        this.binding.searchIcon.setOnClickListener(new LikeClickListener(this));
        this.loadAlbums();
    }

    private final void loadAlbums() {
        // The request runs asynchronously, so albumList is still empty when initViews returns;
        // AlbumListCallback receives the result.
        ApiRequests.service.getMusicAlbums().enqueue(new AlbumListCallback(this));
    }

    /**
     * The sleep timer starts on the first play only: if no timer is running and a limit above 0 is
     * set, the start time is recorded. Later plays while the timer runs keep the first start time.
     */
    private final void onPlayerStarted() {
        this.binding.commentIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_button_stop);
        LogUtils.a("rogue", "onPlayerStart");
        if (!StartSleepActivity.Companion.getTimerStart()) {
            if (StartSleepActivity.Companion.getLimitMax() > 0) {
                StartSleepActivity.Companion.setTimerStart(true);
                StartSleepActivity.Companion.setTimerStartTime(System.currentTimeMillis());
            }
        }

        Boolean paused;
        ObjectAnimator animator = this.rotateAnimator;
        if (animator != null) {
            paused = animator.isPaused();
        } else {
            paused = null;
        }

        // A paused animator is resumed, so the cover continues from its current angle instead of
        // jumping back to 0.
        if (paused) {
            animator = this.rotateAnimator;
            if (animator != null) {
                animator.resume();
            }
        } else {
            animator = this.rotateAnimator;
            if (animator != null) {
                animator.start();
            }
        }

    }

    /**
     * pause keeps the current angle, which lets onPlayerStarted resume from it.
     */
    private final void onPlayerPaused() {
        this.binding.commentIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_button_play);
        LogUtils.a("rogue", "onPlayerPause");
        ObjectAnimator animator = this.rotateAnimator;
        if (animator != null) {
            animator.pause();
        }

    }

    /**
     * Glide loads the medium cover into avatarImage, and TrackInfoRunnable fills the remaining
     * track views on the UI thread.
     */
    private final void showTrackInfo(Track track) {
        Glide.with(this).load(track.getCoverUrlMiddle()).into(this.binding.avatarImage);
        Activity activity = this.getActivity2();
        activity.runOnUiThread(new TrackInfoRunnable(this, track));
    }

    private final void updateShakeIcon(boolean like) {
        if (like) {
            this.binding.searchIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_button_like);
        } else {
            this.binding.searchIcon.setImageResource(R.drawable.healthy_sleep_musicplayer_button_unlike);
        }
    }

    // Accessors used by the listener classes of this screen
    public static final List getAlbumList(MusicActivity activity) {
        return activity.albumList;
    }

    public static final ArrayList getFragments(MusicActivity activity) {
        return activity.fragments;
    }

    public static final XmPlayerManager getPlayerManager(MusicActivity activity) {
        return activity.mPlayerManager;
    }

    public static final ObjectAnimator getRotateAnimator(MusicActivity activity) {
        return activity.rotateAnimator;
    }


    public static final void setAlbumList(MusicActivity activity, List
            albumList) {
        activity.albumList = albumList;
    }

    /**
     * These forwarders let the listener classes call the private handlers above; playTrack only
     * refreshes the shown track info and makes no player call itself.
     */
    public static final void notifyPlayerPaused(MusicActivity activity) {
        activity.onPlayerPaused();
    }

    public static final void notifyPlayerStarted(MusicActivity activity) {
        activity.onPlayerStarted();
    }

    public static final void playTrack(MusicActivity activity, Track track) {
        activity.showTrackInfo(track);
    }

    public static final void setShakeIcon(MusicActivity activity, boolean like) {
        activity.updateShakeIcon(like);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here balances the register call in initViews; a second register without it
        // would throw on the next launch.
        EventBus.getDefault().unregister(this);
        if (this.mPlayerManager != null) {
            this.mPlayerManager.removePlayerStatusListener(this.playerStatusListener);
            this.mPlayerManager.removeAdsStatusListener(this.adsStatusListener);
        }
        // Destroying this screen marks the sleep timer as finished, whether or not it was started.
        StartSleepActivity.Companion.setTimerFinished(true);
        super.onDestroy();
    }

    /**
     * MAIN thread mode lets the handler update binding views directly.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )

    public final void onEventMainThread(EventMessage e) {
        EventType type = e.type;
        // Guards the switch, because switching on a null enum throws a NullPointerException.
        if (type == null) {
            return;
        }

        TextView limitText;
        switch (type) {
            case EVENT_TYPE_MUSIC_PLAYING_SHAKE_LIMIT_TIME_ON:
                limitText = this.binding.limitTv;
                // While the limit-time state is on the label is blanked; the OFF event below
                // writes getLimitMax() back.
                limitText.setText("");
                break;
            case EVENT_TYPE_OPER_A_SONG:
                LogUtils.a("rogue", "EVENT_TYPE_OPER_A_SONG");
                // If the changed song has the same data id as the playing sound, the like icon and
                // the like flag on MyApp.currSound follow the new value.
                MusicTrack track = (MusicTrack) e.data;
                PlayableModel currSound = MyApp.currSound;
                if (currSound != null) {
                    long dataId = currSound.getDataId();
                    if (track != null && dataId == track.getDataId()) {
                        updateShakeIcon(track.isLike());
                        Track currTrack = MyApp.currSound;
                        currTrack.setLike(track.isLike());
                    }
                }


                // Every page is marked not visible, and only the page at the current ViewPager
                // item is refreshed. For example, with 3 pages and current item 1, all three get
                // setVisibleToUser(false) and only fragments[1] reloads.
                int size = this.fragments.size();
                for (int index = 0; index < size; index++) {
                    MusicListFragment fragment = this.fragments.get(index);
                    fragment.setVisibleToUser(false);
                    ViewPager viewPager = this.binding.viewPager;

                    if (index == viewPager.getCurrentItem()) {
                        fragment.refresh();
                    }
                }
                break;
            case EVENT_TYPE_MUSIC_PLAYING_SHAKE_LIMIT_TIME_OFF:
                limitText = this.binding.limitTv;
                limitText.setText(String.valueOf(StartSleepActivity.Companion.getLimitMax()));
                break;
            default:
                break;
        }

    }

    @Override
    public boolean isSelectedTabBold() {
        return true;
    }
}
