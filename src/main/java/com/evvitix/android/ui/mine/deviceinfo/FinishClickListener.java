/*
 * Click handler that closes the bind help page on any click of the view it is attached to.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final BindHelpActivity activity;

    FinishClickListener(BindHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
