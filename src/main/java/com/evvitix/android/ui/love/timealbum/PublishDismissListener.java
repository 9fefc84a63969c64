/*
 * When the dialog is dismissed, recomputes the publish screen's state and redraws the whole photo
 * adapter so the grid shows current data.
 */
package com.evvitix.android.ui.love.timealbum;

import android.content.DialogInterface;

class PublishDismissListener implements DialogInterface.OnDismissListener {

    final LoverTimePublishActivity activity;

    PublishDismissListener(LoverTimePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.refreshState();
        activity.adapter.notifyDataSetChanged();
    }

}
