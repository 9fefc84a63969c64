/*
 * A touch listener that passes the finger's x and the stage list to the view on down and move, and
 * asks the view to reset on any other action.
 */
package com.evvitix.android.widget.custom.view;

import android.view.MotionEvent;
import android.view.View;

import com.evvitix.android.model.SleepPercentBean;

import java.util.List;

/**
 * Touching the sleep percentage bar highlights the stage under the finger; lifting the finger
 * restores the score and state texts.
 */
final class SleepPercentTouchListener implements View.OnTouchListener {
    private final SleepAnalyzeView view;
    private final List<SleepPercentBean.DetailBean> detail;

    SleepPercentTouchListener(SleepAnalyzeView view, List<SleepPercentBean.DetailBean> detail) {
        this.view = view;
        this.detail = detail;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction is unmasked, so a second finger's pointer actions also fall to the default
        // branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                view.highlightSegment(event.getX(), detail);
                break;
            default:
                view.resetSelection();
                break;
        }
        // Consuming every event keeps the move events coming after the down.
        return true;
    }
}
