/*
 * On click, clears the fragment's picture-manager album and starts uploadLoverBackground for the
 * user's evvitixId, with ReloadTaskCallback handling the result.
 */
package com.evvitix.android.ui.love;

import android.view.View;

final class RequestClickListener implements View.OnClickListener {
    final LoveFragment fragment;

    RequestClickListener(LoveFragment loveFragment) {
        this.fragment = loveFragment;
    }

    @Override
    public final void onClick(View view) {
        // resetAlbum runs first, so the upload below starts from a cleared album.
        LoveFragment.getPictureManager(this.fragment).resetAlbum();
        LoveFragment.getPictureManager(this.fragment).uploadLoverBackground(null, null, LoveFragment.getUserInfo(this.fragment).evvitixId, new ReloadTaskCallback(this));
    }
}
