/*
 * Forwards a click to SleepFragment.callSaveSleepTime for the fragment it was built with; the
 * clicked view is not used.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class PageActionClickListener extends DebouncedClickListener {
    final SleepFragment fragment;

    PageActionClickListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.evvitix.android.utils.DebouncedClickListener
    protected void onSafeClick(View view) {
        SleepFragment.callSaveSleepTime(this.fragment);
    }
}
