/*
 * Click handler on the bounty detail screen that starts the group apply record screen, using the
 * activity's stored context.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class OpenApplyRecordClick extends DebouncedClickListener {
    final BountyDetailActivity activity;

    OpenApplyRecordClick(BountyDetailActivity bountyDetailActivity) {
        this.activity = bountyDetailActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        ApplyGroupRecordActivity.launcher.launch(this.activity.mContext);
    }
}
