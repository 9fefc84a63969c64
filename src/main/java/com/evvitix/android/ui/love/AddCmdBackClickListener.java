/*
 * Passes each click on its view to AddCMDActivity.resetInput for the activity it was built with.
 */
package com.evvitix.android.ui.love;

import android.view.View;

final class AddCmdBackClickListener implements View.OnClickListener {
    AddCmdBackClickListener(AddCMDActivity addCMDActivity) {
        this.activity = addCMDActivity;
    }

    public final void onClick(View view) {
        AddCMDActivity.resetInput(this.activity);
    }


    final AddCMDActivity activity;
}
