/*
 * A task that shows the alphabetic bar's hint view, but only if it exists and is currently
 * invisible.
 */
package com.evvitix.android.widget;

import android.view.View;

class ShowHintRunnable implements Runnable {
    final QuickAlphabeticBar bar;

    ShowHintRunnable(QuickAlphabeticBar quickalphabeticbar) {
        bar = quickalphabeticbar;
    }

    @Override
    public void run() {
        if (bar.hintView != null && bar.hintView.getVisibility() == View.INVISIBLE)
            bar.hintView.setVisibility(View.VISIBLE);
    }
}
