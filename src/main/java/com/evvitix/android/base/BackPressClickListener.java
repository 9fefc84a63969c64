/*
 * Routes a click to onBackPressed, so the on-screen back button takes the same path as the back
 * key, including any override.
 */
package com.evvitix.android.base;

import android.view.View;

/**
 * The base layout's back button: acts as the back key.
 */
class BackPressClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackPressClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
