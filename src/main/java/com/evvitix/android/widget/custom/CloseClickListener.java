/*
 * Click listener that dismisses its TransparentDialog; that dialog attaches it to its text-image
 * button.
 */
package com.evvitix.android.widget.custom;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final TransparentDialog dialog;

    CloseClickListener(TransparentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
