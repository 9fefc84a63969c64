package com.evvitix.android.ui.startup;

import android.view.View;

/**
 * Used by the unsupported-version dialog; it only closes the splash.
 */
final class SkipClickListener implements View.OnClickListener {
    final MyStartUpActivity activity;

    SkipClickListener(MyStartUpActivity myStartUpActivity) {
        this.activity = myStartUpActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
