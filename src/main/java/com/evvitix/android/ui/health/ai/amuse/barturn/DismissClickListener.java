/*
 * Closes the owning ShareDialog when the view is clicked, except when that dialog's shareType is
 * 5, in which case the click is ignored.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;

    DismissClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.shareDialog.shareType == 5) {
            return;
        }
        this.shareDialog.dismiss();
    }
}
