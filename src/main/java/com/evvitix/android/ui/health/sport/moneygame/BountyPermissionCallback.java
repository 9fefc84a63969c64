/*
 * Reacts to a permission request made from the bounty detail screen. A full grant opens the race
 * dialog with the message captured at construction. A partial grant and a denial both show the
 * storage permission toast. A rationale callback does nothing.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import com.evvitix.android.R;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import com.evvitix.android.utils.ToastHelper;

/**
 * Permission result handler: a full grant fetches the invite info for the stored group id; a partial
 * grant or a denial shows the same toast.
 */
public final class BountyPermissionCallback implements PermissionResultCallBack {
    final BountyDetailActivity activity;
    /**
     * Text passed to showRaceDialog on a full grant; it is fixed when the callback is created.
     */
    final String message;

    BountyPermissionCallback(BountyDetailActivity bountyDetailActivity, String str) {
        this.activity = bountyDetailActivity;
        this.message = str;
    }

    @Override
    public void onPermissionGranted() {
        BountyDetailActivity.showRaceDialog(this.activity, this.message);
    }

    @Override
    public void onPermissionGranted(String... permissions) {
        BountyDetailActivity bountyDetailActivity = this.activity;
        // This shows the same toast as a denial, so a grant of only some permissions never opens
        // the dialog.
        ToastHelper.showToast(bountyDetailActivity, bountyDetailActivity.getResources().getString(R.string.sleep_storage_permission));
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        BountyDetailActivity bountyDetailActivity = this.activity;
        ToastHelper.showToast(bountyDetailActivity, bountyDetailActivity.getResources().getString(R.string.sleep_storage_permission));
    }

    @Override
    public void onRationalShow(String... strings) {
    }
}
