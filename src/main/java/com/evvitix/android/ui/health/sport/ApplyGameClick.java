/*
 * Debounced apply button for ApplyGameActivity. It asks for confirmation first, and only the
 * confirm button leads to the network request in ApplyConfirmClick.
 */
package com.evvitix.android.ui.health.sport;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evvitix.android.R;
import com.evvitix.android.utils.DebouncedClickListener;

public final class ApplyGameClick extends DebouncedClickListener {
    final ApplyGameActivity activity;

    ApplyGameClick(ApplyGameActivity applyGameActivity) {
        super();
        this.activity = applyGameActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
        alertDialogBuilder.setTitle(R.string.title_hint);
        ApplyGameActivity applyGameActivity = this.activity;
        // The message template is filled with the bean's join-condition description, so the user
        // sees the conditions before confirming.
        alertDialogBuilder.setMessage(applyGameActivity.getString(R.string.apply_ensure_hint, ApplyGameActivity.getBean(applyGameActivity).getDescJoinCond()));
        alertDialogBuilder.setPositiveButton(R.string.confirm, new ApplyConfirmClick(this));
        // Cancel uses the shared no-op listener, so the dialog just closes and no request is made.
        alertDialogBuilder.setNegativeButton(R.string.cancel, NoOpDialogClick.INSTANCE);
        alertDialogBuilder.show();
    }
}
