/*
 * Click handler for SleepFragment that hides the container layout inside the has-data section and
 * sets the fragment's permission-requested flag to true, both through SleepFragment's static
 * accessors.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;
import android.widget.RelativeLayout;

import com.evvitix.android.utils.DebouncedClickListener;

public final class HideDrawClickListener extends DebouncedClickListener {

    final SleepFragment fragment;

    HideDrawClickListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View v) {
        RelativeLayout drawLy = SleepFragment.getBinding(this.fragment).haveDataLayout.containerLayout;
        // GONE also takes the layout out of measuring, so the space it used is freed.
        drawLy.setVisibility(View.GONE);
        SleepFragment.setPermissionRequested(this.fragment, true);
    }
}
