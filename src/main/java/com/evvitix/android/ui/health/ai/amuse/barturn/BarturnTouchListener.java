/*
 * Touch listener that ignores events: onTouch returns false, so every touch goes on to the view's
 * normal handling.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.view.MotionEvent;
import android.view.View;

class BarturnTouchListener implements View.OnTouchListener {
    final BarturnActivity activity;

    BarturnTouchListener(BarturnActivity barturnActivity) {
        this.activity = barturnActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
