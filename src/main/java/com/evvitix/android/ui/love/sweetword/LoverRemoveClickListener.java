package com.evvitix.android.ui.love.sweetword;

import android.view.View;

import com.evvitix.android.R;

/**
 * Handles the confirm dialog; only its confirm button (button_2) sends type 1, meaning the removal is denied, and
 * isConfirmed is cleared so the denial message is shown.
 */
class LoverRemoveClickListener implements View.OnClickListener {
    final LoverRemoveActivity activity;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_2) {
            activity.isConfirmed = false;
            activity.showProgressDialog(R.string.tips_processing);
            SweetWordRequests.sendConfirmBindLovers(1, String.valueOf(activity.userInfo.evvitixId), String.valueOf(activity.loverInfo.evvitixId), activity);
        }
    }

    LoverRemoveClickListener(LoverRemoveActivity activity) {
        this.activity = activity;
    }
}
