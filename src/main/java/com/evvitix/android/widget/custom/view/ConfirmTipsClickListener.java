/*
 * Confirms the cuff sleep tips dialog. On a click delivered through onSafeClick, it uses the tips
 * view's context to record in AppDataCache that the tips were shown, then dismisses the dialog.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.view.View;

import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;

public final class ConfirmTipsClickListener extends DebouncedClickListener {
    final DialogCuffSleepTips tips;
    final Dialog dialog;

    ConfirmTipsClickListener(DialogCuffSleepTips tips, Dialog dialog) {
        this.tips = tips;
        this.dialog = dialog;
    }

    @Override
    protected void onSafeClick(View it) {
        AppDataCache.markSleepCuffTipsShown(DialogCuffSleepTips.getContext(this.tips));
        this.dialog.dismiss();
    }
}
