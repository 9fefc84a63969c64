/*
 * Debounced skip button for the welcome screen: it stores launch_flag as 1 in AppDataCache,
 * returns a result to the caller and finishes the activity.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;

public final class SkipClickListener2 extends DebouncedClickListener {
    final WelcomeActivity activity;

    SkipClickListener2(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override // com.evvitix.android.utils.DebouncedClickListener
    protected void onSafeClick(View view) {
        AppDataCache.putValue(this.activity, "launch_flag", "1");
        // -1 is Activity.RESULT_OK.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
