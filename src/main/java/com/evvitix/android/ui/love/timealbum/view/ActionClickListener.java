/*
 * Handles the confirm button of the preview dialog's action dialog and picks what to do from the
 * PhotoPreviewDialog's mode.
 */
package com.evvitix.android.ui.love.timealbum.view;

import com.evvitix.android.R;

import android.view.View;

import com.evvitix.android.base.MyApp;

class ActionClickListener implements View.OnClickListener {
    final PhotoPreviewDialog dialog;

    ActionClickListener(PhotoPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_2) {
            // Mode 2 passes the current page index to queuedIds.remove and drops the page from the
            // adapter. refreshPage then closes the preview once no pages are left.
            if (dialog.mode == 2) {
                MyApp.instance.queuedIds.remove(dialog.viewPager.getCurrentItem());
                dialog.photoAdapter.removeItem(dialog.viewPager.getCurrentItem());
                dialog.refreshPage();
            } else if (dialog.mode == 4) {
                if (dialog.finishListener != null) {
                    this.dialog.finishListener.onFinish();
                }
                dialog.dismiss();
            } else if (dialog.mode == 3) {
                if (dialog.deleteListener != null) {
                    dialog.deleteListener.onItemDeleted(dialog.currentAlbum.timeAlbumId);
                }
                dialog.dismiss();
            }
        }
    }
}
