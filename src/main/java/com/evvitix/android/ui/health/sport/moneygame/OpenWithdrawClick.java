/*
 * Click handler on the wallet screen that opens the withdraw screen through its launcher, using
 * the wallet activity's context.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class OpenWithdrawClick extends DebouncedClickListener {
    final WalletActivity activity;

    OpenWithdrawClick(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    protected void onSafeClick(View v) {
        WithDrawActivity.launcher.launch(this.activity.mContext);
    }
}
