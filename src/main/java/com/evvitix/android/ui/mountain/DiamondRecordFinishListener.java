/*
 * Click listener that closes the diamond record activity it holds, whichever view was clicked.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

final class DiamondRecordFinishListener implements View.OnClickListener {
    final DiamondRecordActivity diamondRecordActivity;

    DiamondRecordFinishListener(DiamondRecordActivity activity) {
        this.diamondRecordActivity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.diamondRecordActivity.finish();
    }
}
