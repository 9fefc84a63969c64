/*
 * On a debounced click, sends AddCMDActivity's current command bean to the server with type 3.
 * AddCmdSaveResultCallback handles the reply.
 */
package com.evvitix.android.ui.love;

import android.view.View;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.utils.DebouncedClickListener;

public final class AddCmdConfirmClickListener extends DebouncedClickListener {
    AddCmdConfirmClickListener(AddCMDActivity addCMDActivity) {
        this.activity = addCMDActivity;
    }

    protected void onSafeClick(View view) {
        // Unlike AddCmdSaveClickListener, this sends the bean as it is, with no length check and
        // no refilled fields.
        ApiRequests.instance.sendCommand(AddCMDActivity.getCmdBean(this.activity), 3).enqueue(new AddCmdSaveResultCallback(this));
    }


    final AddCMDActivity activity;
}
