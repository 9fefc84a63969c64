/*
 * Click handler that runs the bounty detail activity's back navigation through
 * DebouncedClickListener's onSafeClick.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class BountyBackClick extends DebouncedClickListener {
    final BountyDetailActivity activity;

    BountyBackClick(BountyDetailActivity bountyDetailActivity) {
        this.activity = bountyDetailActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        this.activity.onBackPressed();
    }
}
