/*
 * Debounced click whose only action is to ask SportFragment to show its share dialog. It holds no
 * state besides the fragment reference.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class RefreshClick extends DebouncedClickListener {
    final SportFragment fragment;

    RefreshClick(SportFragment sportFragment) {
        super();
        this.fragment = sportFragment;
    }

    @Override
    protected void onSafeClick(View view) {
        SportFragment.access$showShareDialog(this.fragment);
    }
}
