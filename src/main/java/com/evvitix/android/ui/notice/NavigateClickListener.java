/*
 * On a debounced click, starts the shared LocationManager instance, passing the activity's context
 * and the activity itself.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.location.LocationManager;
import com.evvitix.android.utils.DebouncedClickListener;

class NavigateClickListener extends DebouncedClickListener {
    final ShowAmapLoactionActivty activity;

    NavigateClickListener(ShowAmapLoactionActivty activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        LocationManager.getInstance().start(activity.context, activity);
    }
}
