/*
 * Click listener on RemindAppActivity that opens RemindAddAppActivity for a result with request
 * code 1000. While the activity's editMode flag is set, it does nothing.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.view.View;

class AddAppClickListener implements View.OnClickListener {
    final RemindAppActivity activity;
    AddAppClickListener(RemindAppActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.editMode) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, RemindAddAppActivity.class), 1000);
    }
}
