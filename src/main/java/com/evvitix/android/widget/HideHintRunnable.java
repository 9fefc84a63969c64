/*
 * A task that hides the alphabetic bar's hint view, but only if it exists and is visible.
 * INVISIBLE keeps its layout space.
 */
package com.evvitix.android.widget;

import android.view.View;

class HideHintRunnable implements Runnable {
    final QuickAlphabeticBar bar;

    HideHintRunnable(QuickAlphabeticBar quickalphabeticbar1) {
        bar = quickalphabeticbar1;
    }

    @Override
    public void run() {
        if (bar.hintView != null && bar.hintView.getVisibility() == View.VISIBLE)
            bar.hintView.setVisibility(View.INVISIBLE);
    }
}
