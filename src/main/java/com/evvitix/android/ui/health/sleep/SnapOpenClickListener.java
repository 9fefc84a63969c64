/*
 * Opens SnapActivity with the app context of the SleepFragment given at construction; the clicked
 * view is not used.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class SnapOpenClickListener implements View.OnClickListener {
    final SleepFragment fragment;

    SnapOpenClickListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SnapActivity.companion.start(SleepFragment.getAppContext(this.fragment));
    }
}
