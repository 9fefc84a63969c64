/*
 * Positive-button handler of the apply confirmation dialog. It enqueues the apply-games request
 * for the activity bean's task id and hands the response to ApplyGameCallback.
 */
package com.evvitix.android.ui.health.sport;

import android.content.DialogInterface;

import com.evvitix.android.api.ApiRequests;

final class ApplyConfirmClick implements DialogInterface.OnClickListener {
    final ApplyGameClick parent;

    ApplyConfirmClick(ApplyGameClick applyGameClick) {
        this.parent = applyGameClick;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ApiRequests.instance.getApplyGames(ApplyGameActivity.getBean(this.parent.activity).getTaskId()).enqueue(new ApplyGameCallback(this));
    }
}
