package com.evvitix.android.ui.health.sport.moneygame;

import com.evvitix.android.utils.ToastHelper;

/**
 * Permission result handler: a() shows the race dialog with the stored message, and either denial
 * callback shows the same toast.
 */
public final class BountyPermissionCallback implements com.yxp.permission.util.lib.a.b_2 {
    final BountyDetailActivity activity;
    final String message;

    BountyPermissionCallback(BountyDetailActivity bountyDetailActivity, String str) {
        this.activity = bountyDetailActivity;
        this.message = str;
    }

    @Override
    public void a() {
        BountyDetailActivity.showRaceDialog(this.activity, this.message);
    }

    @Override
    public void a(String... permissions) {
        BountyDetailActivity bountyDetailActivity = this.activity;
        ToastHelper.showToast(bountyDetailActivity, bountyDetailActivity.getResources().getString(2131756570));
    }

    @Override
    public void b(String... permissions) {
        BountyDetailActivity bountyDetailActivity = this.activity;
        ToastHelper.showToast(bountyDetailActivity, bountyDetailActivity.getResources().getString(2131756570));
    }

    @Override
    public void c(String... strings) {
    }
}
