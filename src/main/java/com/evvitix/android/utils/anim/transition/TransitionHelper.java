/*
 * A builder-style launcher: of() wraps an activity, setSharedView optionally picks the view to
 * grow from, and startActivity writes that view's screen bounds into the intent before launching
 * the new screen.
 */
package com.evvitix.android.utils.anim.transition;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Starts a screen with a shared-view transition: the shared view's place on screen goes into the
 * intent, where ShareHelperBuilder of the new screen reads it to grow its view from there.
 */
public class TransitionHelper {
    /** Intent extras: the shared view's left, top, width and height on screen, in px. */
    public static final String EXTRA_BOUNDS = "transition_shared_bounds";

    private final Activity activity;
    /**
     * Optional; when it is null the intent is sent without EXTRA_BOUNDS.
     */
    private View sharedView;

    private TransitionHelper(Activity activity) {
        this.activity = activity;
    }

    public static TransitionHelper of(Activity activity) {
        return new TransitionHelper(activity);
    }

    public TransitionHelper setSharedView(View view) {
        this.sharedView = view;
        return this;
    }

    public void startActivity(Intent intent) {
        if (sharedView != null) {
            int[] location = new int[2];
            // The position and size are only meaningful after layout, and all are 0 before it;
            // screen coordinates include the status bar, so top is measured from the top edge of
            // the display.
            sharedView.getLocationOnScreen(location);
            // Order is left, top, width, height, which is the order the receiving side must read.
            intent.putExtra(EXTRA_BOUNDS, new int[]{location[0], location[1], sharedView.getWidth(), sharedView.getHeight()});
        }
        activity.startActivity(intent);
        // The new screen animates its own view, so the window switch itself is not animated.
        activity.overridePendingTransition(0, 0);
    }
}
