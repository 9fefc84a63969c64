/*
 * Closes the time album tip dialog when its button is clicked, which also runs the dialog's
 * dismiss listener.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.view.View;

class PreviewCloseClickListener implements View.OnClickListener {
    final TimeAlbumTipDialog dialog;

    PreviewCloseClickListener(TimeAlbumTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
