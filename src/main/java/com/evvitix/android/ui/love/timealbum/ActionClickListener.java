/*
 * Turns a click on button_1 into sending deletingComment, the comment stored by onCommentClick in
 * LoverTimeAdapterCallback, through sendComment with 3 as the first argument.
 */
package com.evvitix.android.ui.love.timealbum;

import android.view.View;

import com.tencent.qcloud.tim.uikit.R;

class ActionClickListener implements View.OnClickListener {
    final LoverTimeActivity activity;

    ActionClickListener(LoverTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other view id are ignored, and isReplying is set before the send.
        if (view.getId() == R.id.button_1) {
            activity.isReplying = true;
            activity.sendComment(3, this.activity.deletingComment);
        }
    }
}
