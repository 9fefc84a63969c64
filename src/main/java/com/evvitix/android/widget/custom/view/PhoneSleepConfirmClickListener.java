/*
 * Debounced confirm handler for a tips dialog. It records in the app data cache that the sleep
 * phone tips were shown, using the context resolved from the tips object, and then dismisses the
 * dialog.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.view.View;

import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;

public final class PhoneSleepConfirmClickListener extends DebouncedClickListener {

    final DialogPhoneSleepTips tips;

    final Dialog dialog;

    PhoneSleepConfirmClickListener(final DialogPhoneSleepTips tips, final Dialog dialog) {
        this.tips = tips;
        this.dialog = dialog;
    }

    @Override
    protected void onSafeClick(final View view) {
        AppDataCache.markSleepPhoneTipsShown(DialogPhoneSleepTips.resolveContext(this.tips));
        this.dialog.dismiss();
    }

}
