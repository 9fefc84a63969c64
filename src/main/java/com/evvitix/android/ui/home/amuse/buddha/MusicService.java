/*
 * Service that plays scripture audio on a static mainPlayer, streamed through ProxyCache, plus
 * background and chant tracks from raw resources. The (context, listener) constructor creates the
 * background and chant players, so those static fields stay null until it runs. playScripture
 * reads the saved playlist JSON and index, moves the cache listener from the old track's URL to
 * the new one, and reports download percent to ProgressListener. onDestroy releases all three
 * players and puts a fresh MediaPlayer into mainPlayer so the static field stays usable.
 */
package com.evvitix.android.ui.home.amuse.buddha;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BuddhistScripturesBean;
import com.evvitix.android.ui.home.amuse.buddha.cache.DownloadListener;
import com.evvitix.android.ui.home.amuse.buddha.cache.ProxyCache;
import com.evvitix.android.utils.JsonUtils;
import com.evvitix.android.utils.LanguageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicService extends Service implements DownloadListener {
    /**
     * Static, so every instance and caller shares one main player, created when the class loads.
     */
    public static MediaPlayer mainPlayer = new MediaPlayer();
    public static MediaPlayer backgroundPlayer;
    private Context context;
    public static MediaPlayer chantPlayer ;
    public MusicService(){

    }
    private ProgressListener progressListener;
    public MusicService(Context context, ProgressListener progressListener){
        this.context = context;
        this.progressListener = progressListener;
        //有关背景音乐
        backgroundPlayer = MediaPlayer.create(context, R.raw.background_music);
        backgroundPlayer.setVolume(200, 200);
        chantPlayer = MediaPlayer.create(context, R.raw.chan_music);
        chantPlayer.setVolume(100, 100);
    }

    //暂停主播放器
    public void pauseMainPlayer() {
        mainPlayer.pause();
    }

    //切换到指定位置的经文并准备播放
    @SuppressWarnings("unchecked")
    public void playScripture(int position,boolean isPaused){
        if(mainPlayer!=null){
            mainPlayer.stop();
            try {
                // Falls back to the service itself when it was created by the system without a
                // context.
                Context ctx = context != null ? context : this;
                String playlist = LanguageUtils.getScriptureList(ctx);
                List<BuddhistScripturesBean> scriptures;
                // An empty or unparseable playlist gives an empty list, so the get calls below
                // throw. The outer catch logs that and leaves mainPlayer stopped.
                if(TextUtils.isEmpty(playlist)){
                    scriptures = new ArrayList<>();
                } else{
                    try {
                        scriptures = (ArrayList<BuddhistScripturesBean>) JsonUtils.fromJson(playlist,
                                new PlaylistTypeToken(this).getType());
                    }catch (Exception e){
                        scriptures = new ArrayList<>();
                    }
                }
                int preIndex = LanguageUtils.getScriptureIndex(ctx);
                ProxyCache proxyCache = MyApp.getProxyCache(ctx.getApplicationContext());
                // The listener on the previous track's URL is removed before the new index is
                // saved, so progress reports only follow the new track.
                proxyCache.unregisterCacheListener(MusicService.this,scriptures.get(preIndex).mediaUrl);
                LanguageUtils.setScriptureIndex(ctx,position);
                proxyCache = MyApp.getProxyCache(ctx);
                // An already cached track reports 100 at once.
                if(proxyCache.isCached(scriptures.get(position).mediaUrl)&&progressListener!=null){
                    // 已经缓存了,发送下载完毕的消息
                    progressListener.onProgress(100);
                }
                proxyCache.registerCacheListener(this,scriptures.get(position).mediaUrl);
                String url = proxyCache.getProxyUrl(scriptures.get(position).mediaUrl);
                // reset returns the stopped player to the idle state, which MediaPlayer requires
                // before setDataSource.
                mainPlayer.reset();
                mainPlayer.setDataSource(url);
                mainPlayer.prepareAsync();
                mainPlayer.setOnPreparedListener(new PreparedListener(this));
                // Clearing the listener when isPaused lets preparation finish without
                // PreparedListener running.
                if(isPaused){
                    mainPlayer.setOnPreparedListener(null);
                }
            }catch (Exception e){
                Log.d("hint","can't jump pre music");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDownloadProgress(File cacheFile, String url, int percentsAvailable) {
        if(progressListener!=null) {
            progressListener.onProgress(percentsAvailable);
        }
    }

    /**
     * 暂停背景音乐
     */
    public void pauseBackground() {
        backgroundPlayer.pause();
    }

    /**
     * 播放背景音乐
     */
    public void playBackground() {
        // Main playback is paused so only the background track plays. A new completion listener is
        // attached on each call.
        backgroundPlayer.start();
        mainPlayer.pause();
        backgroundPlayer.setOnCompletionListener(new CompletionListener(this));
    }

    /**
     * 暂停某段om音乐
     */
    public void pauseChant() {
        chantPlayer.pause();
    }

    /**
     * 重启播放om音乐
     */
    public void restartChant() {
        if(chantPlayer != null) {
            // A stopped MediaPlayer must be prepared again before start, so the chant is prepared,
            // rewound to 0 and played from the beginning.
            chantPlayer.stop();
            try {
                chantPlayer.prepare();
                chantPlayer.seekTo(0);
                chantPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 暂停/播放
     */
    public void togglePlay() {
        if(mainPlayer.isPlaying()) {
            mainPlayer.pause();
        } else {
            mainPlayer.start();
        }
    }

    /**
     * 停止主播放器并回到开头，不自动播放
     */
    public void restartMainPlayer() {
        if(mainPlayer != null) {
            // Same stop-then-prepare sequence as restartChant, but without start, so the track
            // waits at 0.
            mainPlayer.stop();
            try {
                mainPlayer.prepare();
                mainPlayer.seekTo(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class LocalBinder extends Binder {
        /**
         * Callers that bind to the service use this to reach the running instance and its public
         * methods.
         */
        MusicService getService() {
            // 返回当前服务实例，供绑定方调用其公开方法
            return MusicService.this;
        }
    }

    private String defaultUrl = "http://media.example/app-static-res/medias/2017/5/12/admin_80_1494583302966.mp3";
    private String[] mediaUrls = {
            "http://media.example/app-static-res/medias/2017/5/12/admin_80_1494583302966.mp3",
            "http://media.example/app-static-res/medias/2017/5/12/admin_80_1494583392337.mp3",
            "http://media.example/app-static-res/medias/Ariya%20-%20%E5%AD%98%E5%9C%A8%E4%BD%A0%E4%B9%8B%E4%B8%AD%EF%BC%88%E8%97%A4%E5%8E%9F%E4%BD%90%E4%B8%BA%EF%BC%89.mp3",
    };
    private int currentIndex = 0;

    //声明一个有关于该服务的ibinder实现
    public final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // mainPlayer is replaced after release because it is static and other calls use it without
        // a null check. The background and chant players are released but keep their references.
        mainPlayer.stop();
        mainPlayer.release();
        mainPlayer = new MediaPlayer();
        backgroundPlayer.stop();
        backgroundPlayer.release();
        chantPlayer.stop();
        chantPlayer.release();
        MyApp.getProxyCache(getApplication()).unregisterCacheListeners(MusicService.this);
        super.onDestroy();
    }

    /**
     * Receives percent values from cache downloads, or 100 when the track is already cached.
     */
    public interface ProgressListener{
        void onProgress(int percent);
    }


}
