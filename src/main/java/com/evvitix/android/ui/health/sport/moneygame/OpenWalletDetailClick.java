/*
 * Click handler on the wallet screen that opens the wallet detail record list through its
 * launcher, using the wallet activity's context.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class OpenWalletDetailClick extends DebouncedClickListener {
    final WalletActivity activity;

    OpenWalletDetailClick(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    protected void onSafeClick(View v) {
        WalletDetailActivity.launcher.launch(this.activity.mContext);
    }
}
