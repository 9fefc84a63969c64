/*
 * Click listener that dismisses its FullScreenDialog; FullScreenDialog attaches it to its overlay
 * layout.
 */
package com.evvitix.android.widget.custom;

import android.view.View;

class OverlayClickListener implements View.OnClickListener {
    final FullScreenDialog dialog;

    OverlayClickListener(FullScreenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
