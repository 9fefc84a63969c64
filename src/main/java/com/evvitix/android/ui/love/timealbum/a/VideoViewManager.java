package com.evvitix.android.ui.love.timealbum.a;

import com.evvitix.android.ui.love.timealbum.view.ATVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide registry of video views so all playback can be stopped at once.
 */
public class VideoViewManager {

    private static VideoViewManager instance;

    public static synchronized VideoViewManager getInstance() {
        if (instance == null) {
            instance = new VideoViewManager();
        }
        return instance;
    }

    /**
     * Views are only ever added, never removed, so each registered view stays referenced and is
     * released again on every releaseAll call.
     */
    private List<ATVideoView> views = new ArrayList<>();

    private VideoViewManager() {
    }

    public void register(ATVideoView videoView) {
        views.add(videoView);
    }

    public void releaseAll() {
        for (ATVideoView view: views) {
            view.release();
        }
    }

}
