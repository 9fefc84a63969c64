// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served; its catalogue is remote): the player plays local files or URLs with MediaPlayer.
package com.ximalaya.ting.android.opensdk.player;

import android.app.Notification;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmAdsStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Plays a list of tracks in this process (no player service), following the play mode. */
public class XmPlayerManager {
    public interface IConnectListener {
        void onConnected();
    }

    private static XmPlayerManager instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IXmPlayerStatusListener> statusListeners = new ArrayList<>();
    private final List<IXmAdsStatusListener> adsListeners = new ArrayList<>();
    private final List<IConnectListener> connectListeners = new ArrayList<>();
    private final List<Track> playList = new ArrayList<>();
    private final Random random = new Random();
    private XmPlayListControl.PlayMode playMode = XmPlayListControl.PlayMode.PLAY_MODEL_LIST;
    private MediaPlayer player;
    private int currentIndex = -1;
    private boolean playing;
    private boolean connected;
    private Object commonBusinessHandle;
    private boolean breakpointResume = true;

    private XmPlayerManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) instance = new XmPlayerManager(context);
        return instance;
    }

    public static synchronized void release() {
        if (instance != null) instance.stop();
        instance = null;
    }

    public void init() {
        // Connects at once and calls the connect listeners on this thread, whereas the SDK binds
        // its player service and calls onConnected only after the bind completes.
        connected = true;
        for (IConnectListener l : new ArrayList<>(connectListeners)) l.onConnected();
    }

    public void init(int notificationId, Notification notification) {
        // The notification is ignored, while the SDK shows it for its foreground player service.
        init();
    }

    public boolean isConnected() {
        return connected;
    }

    public void addOnConnectedListerner(IConnectListener l) {
        connectListeners.add(l);
        if (connected) l.onConnected();
    }

    public void removeOnConnectedListerner(IConnectListener l) {
        connectListeners.remove(l);
    }

    public void setCommonBusinessHandle(Object downloadManager) {
        commonBusinessHandle = downloadManager;
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener l) {
        if (!statusListeners.contains(l)) statusListeners.add(l);
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener l) {
        statusListeners.remove(l);
    }

    public void addAdsStatusListener(IXmAdsStatusListener l) {
        if (!adsListeners.contains(l)) adsListeners.add(l);
    }

    public void removeAdsStatusListener(IXmAdsStatusListener l) {
        adsListeners.remove(l);
    }

    /** No adverts are played here. */
    public boolean isAdPlaying() {
        return false;
    }

    public void setPlayMode(XmPlayListControl.PlayMode mode) {
        playMode = mode;
    }

    public XmPlayListControl.PlayMode getPlayMode() {
        return playMode;
    }

    public List<Track> getPlayList() {
        return playList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public PlayableModel getCurrSound() {
        return currentIndex >= 0 && currentIndex < playList.size() ? playList.get(currentIndex) : null;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Sets the list and the current index without playing. */
    public void setPlayList(List<Track> list, int startIndex) {
        releasePlayer();
        playList.clear();
        if (list != null) playList.addAll(list);
        com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest.rememberTracks(playList);
        currentIndex = startIndex;
    }

    /** Resuming from the last position is the MediaPlayer's pause/start here, so the flag is only kept. */
    public void setBreakpointResume(boolean resume) {
        breakpointResume = resume;
    }

    public void playList(List<Track> list, int startIndex) {
        playList.clear();
        if (list != null) playList.addAll(list);
        com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest.rememberTracks(playList);
        play(startIndex);
    }

    public void play() {
        if (player != null && !playing) {
            player.start();
            playing = true;
            for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onPlayStart();
        } else if (player == null && !playList.isEmpty()) {
            play(Math.max(currentIndex, 0));
        }
    }

    public void play(int index) {
        if (index < 0 || index >= playList.size()) return;
        PlayableModel last = getCurrSound();
        releasePlayer();
        currentIndex = index;
        Track track = playList.get(index);
        for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onSoundSwitch(last, track);
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(track.getPlaySource());
            mp.setLooping(playMode == XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE_LOOP);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer m) {
                    onComplete();
                }
            });
            // MediaPlayer.prepare() is synchronous, so for a URL this blocks the calling thread
            // until buffering ends; the SDK prepares in its player service and reports
            // onSoundPrepared later.
            mp.prepare();
            for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onSoundPrepared();
            mp.start();
            playing = true;
            for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onPlayStart();
        } catch (Exception e) {
            releasePlayer();
            XmPlayerException ex = new XmPlayerException(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onError(ex);
        }
    }

    private void onComplete() {
        playing = false;
        for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onSoundPlayComplete();
        int next = nextIndex();
        if (next >= 0) play(next);
    }

    private int nextIndex() {
        switch (playMode) {
            case PLAY_MODEL_SINGLE:
                return -1;
            case PLAY_MODEL_SINGLE_LOOP:
                return currentIndex;
            case PLAY_MODEL_RANDOM:
                return playList.isEmpty() ? -1 : random.nextInt(playList.size());
            case PLAY_MODEL_LIST_LOOP:
                return playList.isEmpty() ? -1 : (currentIndex + 1) % playList.size();
            default:
                return currentIndex + 1 < playList.size() ? currentIndex + 1 : -1;
        }
    }

    public void playNext() {
        if (playList.isEmpty()) return;
        play(playMode == XmPlayListControl.PlayMode.PLAY_MODEL_RANDOM ? random.nextInt(playList.size()) : (currentIndex + 1) % playList.size());
    }

    public void playPre() {
        if (playList.isEmpty()) return;
        play((currentIndex - 1 + playList.size()) % playList.size());
    }

    public void pause() {
        if (player != null && playing) {
            player.pause();
            playing = false;
            for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onPlayPause();
        }
    }

    public void stop() {
        if (player != null) {
            releasePlayer();
            for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onPlayStop();
        }
    }

    public void seekTo(int ms) {
        if (player != null) player.seekTo(ms);
    }

    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public int getPlayCurrPositon() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    private void releasePlayer() {
        playing = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
