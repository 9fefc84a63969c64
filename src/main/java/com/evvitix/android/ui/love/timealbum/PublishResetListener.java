/*
 * When the photo preview dialog finishes, clears the selected media item, sets publishType back to
 * 0, then recomputes the publish screen's state.
 */
package com.evvitix.android.ui.love.timealbum;

import com.evvitix.android.ui.love.timealbum.view.PhotoPreviewDialog;

class PublishResetListener implements PhotoPreviewDialog.FinishListener {

    final LoverTimePublishActivity activity;

    PublishResetListener(LoverTimePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.mediaItem = null;
        activity.publishType = 0;
        activity.refreshState();
    }

}
