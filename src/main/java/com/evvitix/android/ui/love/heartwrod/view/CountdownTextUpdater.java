/*
 * Runnable posted by CountdownAnimationListener that writes the view's current countdown value
 * into the countdown_text TextView and starts the shared animationSet on it; that animation's end
 * callback continues the cycle.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.widget.TextView;

import com.evvitix.android.R;

class CountdownTextUpdater implements Runnable {

    final CountdownAnimationListener listener;

    CountdownTextUpdater(CountdownAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ((TextView) listener.countdownView.findViewById(R.id.countdown_text)).setText(String.valueOf(listener.countdownView.countdown));
        listener.countdownView.findViewById(R.id.countdown_text).startAnimation(listener.countdownView.animationSet);
    }
}
