/*
 * Click listener that makes its ProtocolDialog open the bundled protocol page through
 * applyFullScreenWindow.
 */
package com.evvitix.android.widget.custom;

import android.view.View;

class ProtocolClickListener implements View.OnClickListener {
    final ProtocolDialog dialog;

    ProtocolClickListener(ProtocolDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.applyFullScreenWindow();
    }
}
