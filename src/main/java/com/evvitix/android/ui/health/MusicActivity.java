/*
 * Runs a music player screen. The cover and like icon come from MyApp.currSound, or else from the
 * first entry of StartSleepActivity's music list, and the play button follows the shared
 * XmPlayerManager's playing state. init runs in a fixed order: EventBus registration, initData,
 * initViews (click listeners, play-mode icon, sleep-timer display, album request), startRotation,
 * then initPlayer. Player status reaches the screen through MusicPlayerStatusListener, and like
 * changes made elsewhere arrive as EventMessage events. The player listeners and the EventBus
 * registration are released in finish and onDestroy.
 */
package com.evvitix.android.ui.health;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.binding.ActivityMusicBinding;
import com.evvitix.android.http.ApiHelper;
import com.evvitix.android.model.MusicTrack;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.constants.AppConstants;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能描述：音乐播放界面
 */
public final class MusicActivity extends AndiosBaseActivity<ActivityMusicBinding> implements QMUITabSegment.TypefaceProvider, c.h.a.a.a.b.i_2 {

    /**
     * Single entry point for opening the screen: callers use
     * MusicActivity.LAUNCHER.start(activity). The private constructor means this is the only
     * Launcher instance.
     */
    public static final Launcher LAUNCHER = new Launcher();

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Activity activity) {
            activity.startActivity(new Intent(activity, MusicActivity.class));
            // Replaces the default enter transition with two animation resources. finish applies
            // its own pair when the screen closes.
            activity.overridePendingTransition(2130771995, 2130771996);
        }
    }

    private final String tag =  AppConstants.TAG;

    /**
     * Set only in initPlayer. It stays null if the activity closes before init runs, which is why
     * finish and onDestroy check it first.
     */
    private XmPlayerManager mPlayerManager;

    private final ArrayList<MusicPlaylistPage> playlist = new ArrayList<>();

    private ObjectAnimator animator;

    /**
     * The same listener instances are passed to both the add and remove calls, so removal matches
     * what was registered. The status listener holds a reference back to this activity.
     */
    private final MusicPlayerStatusListener playerStatusListener = new MusicPlayerStatusListener(this);
    private final MusicAdsStatusListener adsStatusListener = new MusicAdsStatusListener();

    /**
     * Adds this screen's listeners to the shared player and fills the cover, like icon and play
     * button. It runs after startRotation, so the animator already exists when status callbacks
     * begin.
     */
    private void initPlayer() {
        mPlayerManager = XmPlayerManager.getInstance(this);
        mPlayerManager.addPlayerStatusListener(playerStatusListener);
        mPlayerManager.addAdsStatusListener(adsStatusListener);

        // MyApp.currSound takes priority. The music list is used only when currSound is null and
        // the list has at least one entry. When neither is available, the cover and like icon keep
        // their layout defaults.
        if (MyApp.currSound != null) {
            if (MyApp.currSound.getCoverUrlMiddle() != null) {
                Glide.with(this).load(MyApp.currSound.getCoverUrlMiddle()).into(binding.coverIv);
            }
            updateLikeIcon(MyApp.currSound.isLike());
        }else if(StartSleepActivity.Companion.getMusicList() != null && StartSleepActivity.Companion.getMusicList().size() > 0){
            String url = StartSleepActivity.Companion.getMusicList().get(0).getCoverUrlMiddle();
            Glide.with(this).load(url).into(binding.coverIv);
            updateLikeIcon(StartSleepActivity.Companion.getMusicList().get(0).isLike());
        }

        // The button is set from the player's current state, so it is correct when playback is
        // already running as the screen opens.
        if (mPlayerManager.isPlaying()) {
            binding.playBtn.setImageResource(2131231412);
        } else {
            binding.playBtn.setImageResource(2131231407);
        }
    }

    @Override
    public void a(Track track) {

    }

    @Override
    public void a(Track track, long duration, long position) {

    }

    @Override
    public void a(Track track, c.h.a.a.a.e.b_2.b_3 errorModel) {

    }

    @Override
    public void a(Track track, Throwable throwable) {

    }

    @Override
    public void c(Track track) {

    }

    @Override
    public void b(Track track) {

    }

    @Override
    public void p() {

    }

    private void initViews() {

        binding.progressView.setOnTouchListener(new MusicProgressTouchListener());

        binding.backBtn.setOnClickListener(new MusicBackClickListener(this));

        // The mode is reduced modulo 3 to pick one of three icons. For example, mode 4 gives 4 % 3
        // = 1, the second icon. A negative mode gives a negative remainder, no case matches, and
        // the layout's icon stays.
        switch (StartSleepActivity.Companion.getMode() % 3) {
            case 0:
                binding.modeBtn.setImageResource(2131231404);
                break;
            case 1:
                binding.modeBtn.setImageResource(2131231411);
                break;
            case 2:
                binding.modeBtn.setImageResource(2131231403);
                break;
        }

        // Each click listener gets this activity so it can call back into the screen's methods.
        binding.modeBtn.setOnClickListener(new MusicPlayModeClickListener(this));

        binding.prevBtn.setOnClickListener(new MusicPrevClickListener(this));

        binding.nextBtn.setOnClickListener(new MusicNextClickListener(this));

        binding.playBtn.setOnClickListener(new MusicPlayPauseClickListener(this));

        binding.progressView.setShowTick(false);
        binding.progressView.setNormalColor(binding.progressView.getResources().getColor(2131099890));
        binding.progressView.setProgressColor(binding.progressView.getResources().getColor(2131100014));
        binding.progressView.setmCirclePadding(0);
        binding.progressView.setmStrokeWidth(com.qmuiteam.qmui.a.c_2.a(getActivity(), 1));

        // Shows the timer length in minutes. For example, 30 gives "30" and makes the label
        // visible. A positive limit also resets countStartTime to now, so the countdown is
        // measured from when this screen opened.
        binding.limitTv.setText(String.valueOf(StartSleepActivity.Companion.getLimitMinutes()));
        if (StartSleepActivity.Companion.getLimitMinutes() > 0) {
            binding.limitTv.setVisibility(View.VISIBLE);
            binding.limitIv.setImageResource(2131231415);
            StartSleepActivity.Companion.setCountStartTime(System.currentTimeMillis());
        } else {
            binding.limitTv.setVisibility(View.GONE);
            binding.limitIv.setImageResource(2131231416);
        }

        ((ImageView) findViewCached(R.id.limitBtn)).setOnClickListener(new MusicLimitClickListener(this));

        binding.likeBtn.setOnClickListener(new MusicLikeClickListener(this));

        // Starts an asynchronous album request. The result is handled by MusicAlbumListCallback,
        // not by this method.
        loadAlbums();

    }

    private void loadAlbums() {
        ApiHelper.ApiManager.getMusicAlbums().a(new MusicAlbumListCallback(this));
    }

    /**
     * One full 360-degree turn of the cover takes 80000 ms (80 s). It turns at a constant speed,
     * and a repeat count of -1 makes it repeat indefinitely from 0. It starts in init whether or
     * not anything is playing.
     */
    private void startRotation() {
        animator = ObjectAnimator.ofFloat(binding.coverIv, "rotation", 0f, 360f);
        if (animator != null) {
            animator.setDuration(80000);
        }
        if (animator != null) {
            animator.setInterpolator(new LinearInterpolator());
        }
        if (animator != null) {
            animator.setRepeatCount(-1);
        }
        if (animator != null) {
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * 功能描述：切换到暂停视图
     */
    private void showPausedUi() {
        // Pausing the animator keeps the cover's current angle, so a later resume continues from
        // the same position.
        binding.playBtn.setImageResource(2131231407);
        Logger.log("tracer", "onPlayerPause");
        if (animator != null) {
            animator.pause();
        }
    }

    /**
     * 功能描述：切换到播放视图
     */
    private void showPlayingUi() {
        binding.playBtn.setImageResource(2131231412);
        Logger.log("tracer", "onPlayerStart");

        // The sleep-timer count starts only on the first play while a limit is set. Setting
        // counting to true stops later play events from resetting countStartTime.
        if (!StartSleepActivity.Companion.isCounting() && StartSleepActivity.Companion.getLimitMinutes() > 0) {
            StartSleepActivity.Companion.setCounting(true);
            StartSleepActivity.Companion.setCountStartTime(System.currentTimeMillis());
        }

        // Only a paused animation is resumed. One that is already running is left as it is.
        if (animator.isPaused()) {
            if (animator != null) {
                animator.resume();
            }
            Logger.log("tracer", "animator?.resume()");
        }

    }

    /**
     * Swaps the like button between its two icons. It is called both on startup and when a like
     * change arrives by event.
     */
    private void updateLikeIcon(boolean isLike) {
        if (isLike) {
            binding.likeBtn.setImageResource(2131231402);
        } else {
            binding.likeBtn.setImageResource(2131231414);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493005;
    }

    @Override
    public void init() {
        // Registration comes first so onEventMainThread can receive events during setup. onDestroy
        // makes the matching unregister call.
        EventBus.getDefault().register(this);
        initData();
        initViews();
        startRotation();
        initPlayer();
    }

    @Override
    public boolean r() {
        return true;
    }

    private HashMap viewCache;

    /**
     * Lazily creates the map and caches each looked-up view by id. A lookup that returns null is
     * stored as null, so the next call for that id searches again.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        Object obj = viewCache.get(id);
        if (obj == null) {
            View view = findViewById(id);
            viewCache.put(id, view);
            return view;
        }

        return (View) obj;
    }

    @Override
    public boolean q() {
        return false;
    }

    @Override
    public Typeface getTypeface() {
        return null;
    }

    @Override
    public void finish() {
        // The player status listener is removed as soon as the screen finishes, before onDestroy.
        // The exit transition is applied after super.finish().
        super.finish();

        if (mPlayerManager != null) {
            mPlayerManager.removePlayerStatusListener(playerStatusListener);
        }
        overridePendingTransition(2130771987, 2130771986);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and removes both player listeners before the base class tears
        // down.
        EventBus.getDefault().unregister(this);
        if (mPlayerManager != null) {
            mPlayerManager.removePlayerStatusListener(playerStatusListener);
            mPlayerManager.removeAdsStatusListener(adsStatusListener);
        }
        super.onDestroy();
    }

    /**
     * Only EVENT_TYPE_OPER_A_SONG is handled. If the event's track has the same data id as
     * currSound, its like state is copied to the icon and to currSound. For example, currSound id
     * 42 and a liked event track id 42 shows the liked icon, while track id 43 changes nothing.
     * Other event types are ignored.
     */
    @i.b.a.o(threadMode = i.b.a.t.MAIN)
    public final void onEventMainThread(EventMessage event) {
        EventType type = event.type;
        if (type != null) {
            switch (type) {
                case EVENT_TYPE_OPER_A_SONG:
                    Logger.log("tracer", "EVENT_TYPE_OPER_A_SONG");

                    // The cast assumes this event type always carries a MusicTrack or null.
                    MusicTrack music = (MusicTrack) event.data;

                    PlayableModel model = MyApp.currSound;
                    if (model != null) {
                        if (music != null && model.getDataId() == music.getDataId()) {
                            updateLikeIcon(music.isLike());
                            MyApp.currSound.setLike(music.isLike());
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

}
