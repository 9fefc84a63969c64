/*
 * Click handler on SleepFragment that only shows the sleep_feature_tip text as a long toast
 * through the fragment's showLongToast.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.DebouncedClickListener;

public final class ToastClickListener extends DebouncedClickListener {

    final SleepFragment fragment;

    ToastClickListener(SleepFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View v) {
        this.fragment.showLongToast(R.string.sleep_feature_tip);
    }
}
