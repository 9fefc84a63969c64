/*
 * Watches touches on the player strip without consuming them. Any intercepted touch sets
 * needRefresh, which makes the next spin start skip its automatic recentring scroll. Returning
 * false leaves all scrolling to the RecyclerView.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

class BarturnInterceptListener implements RecyclerView.OnItemTouchListener {
    final BarturnActivity activity;

    BarturnInterceptListener(BarturnActivity barturnActivity) {
        this.activity = barturnActivity;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!activity.needRefresh) {
            activity.needRefresh = true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
