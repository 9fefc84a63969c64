/*
 * Debounced click that opens MotionStepSelectActivity for a result. Because the fragment starts
 * it, the result returns to the fragment's onActivityResult under the request code from
 * SportFragment.Companion.
 */
package com.evvitix.android.ui.health.sport;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.health.sport.motionstep.MotionStepSelectActivity;
import com.evvitix.android.utils.DebouncedClickListener;

public final class MotionStepClick extends DebouncedClickListener {
    final SportFragment fragment;

    MotionStepClick(SportFragment sportFragment) {
        super();
        this.fragment = sportFragment;
    }

    @Override
    protected void onSafeClick(View view) {
        Intent intent = new Intent(SportFragment.access$getMContext$p(this.fragment), MotionStepSelectActivity.class);
        this.fragment.startActivityForResult(intent, SportFragment.Companion.getDeviceRequestCode());
    }
}
