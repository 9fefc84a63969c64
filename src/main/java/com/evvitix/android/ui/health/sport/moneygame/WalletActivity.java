/*
 * Wallet screen. It sets the title, wires two text views to open withdrawal and wallet detail, and
 * fetches the balance each time it resumes. The balance request is enqueued with
 * WalletBalanceCallback, which writes the result into the subtitle view.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import app.widget.titlebar.TitleBarHelper;
import android.content.Context;
import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.FourTextBinding;

public final class WalletActivity extends AndiosBaseActivity<FourTextBinding> {
    public static final WalletActivity.Launcher launcher = new WalletActivity.Launcher();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initViews() {
        (new TitleBarHelper(this)).setTitleRes(R.string.my_wallet_title_p09);
        this.binding.valueText.setOnClickListener(new OpenWithdrawClick(this));
        this.binding.nameText.setOnClickListener(new OpenWalletDetailClick(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting the balance in onResume rather than initViews refreshes it after the user
        // comes back from the withdraw or detail screen.
        ApiRequests.instance.commitNoArg().enqueue(new WalletBalanceCallback(this));
    }

    /**
     * Static launcher, so other screens can start this activity with only a context.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public final void launch(Context context) {
            context.startActivity(new Intent(context, WalletActivity.class));
        }
    }
}
