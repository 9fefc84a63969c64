/*
 * On a debounced click, opens the location-display screen's operation window through its show2
 * method.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

class LocateClickListener extends DebouncedClickListener {
    final ShowAmapLoactionActivty activity;

    LocateClickListener(ShowAmapLoactionActivty activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.operationWindow.show2();
    }
}
