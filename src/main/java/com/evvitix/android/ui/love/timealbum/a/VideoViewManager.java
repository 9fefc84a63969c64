package com.evvitix.android.ui.love.timealbum.a;

import com.evvitix.android.ui.love.timealbum.view.ATVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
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
     * Views are held weakly so the registry does not keep a view or its context alive; entries
     * whose view has been collected are dropped on releaseAll.
     */
    private List<WeakReference<ATVideoView>> views = new ArrayList<>();

    private VideoViewManager() {
    }

    public void register(ATVideoView videoView) {
        views.add(new WeakReference<>(videoView));
    }

    public void releaseAll() {
        Iterator<WeakReference<ATVideoView>> it = views.iterator();
        while (it.hasNext()) {
            ATVideoView view = it.next().get();
            if (view == null) {
                it.remove();
            } else {
                view.release();
            }
        }
    }

}
