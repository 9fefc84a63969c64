/*
 * Static-only holder with a private constructor; its one operation empties the shared photo queue
 * on the application object and does nothing when no application instance exists.
 */
package com.evvitix.android.ui.love.heartwrod.cache;

import com.evvitix.android.base.MyApp;

/**
 * The heart-word editing session's shared state: the photo queue in MyApp.instance.queuedIds
 * that the album picker fills and the editor, video preview and draft read.
 */
public class HeartwordCache {

    private HeartwordCache() {
    }

    /** Empties the photo queue once the editor is closed (its draft has been saved by then). */
    public static void clear() {
        if (MyApp.instance != null) {
            MyApp.instance.queuedIds.clear();
        }
    }
}
