/*
 * Closes the comment editor once the user starts dragging the list, doing the same three steps as
 * the save button: hide the keyboard, hide the editor and keep the draft text.
 */
package com.evvitix.android.ui.love.timealbum;

import android.view.View;
import android.widget.AbsListView;

import com.tencent.qcloud.tim.uikit.R;

class CommentScrollListener implements AbsListView.OnScrollListener {
    final LoverTimeActivity activity;

    CommentScrollListener(LoverTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the start of a finger-driven scroll reacts; idle and fling state changes leave the
        // editor as it is.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            activity.hideKeyboard(activity, activity.commentEdit);
            activity.findViewById(R.id.layout_comment_editor).setVisibility(View.GONE);
            // The current text is stored under commentDraft.timeAlbumId, so reopening the editor
            // for that album restores it.
            activity.commentTexts.put(activity.commentDraft.timeAlbumId, activity.commentEdit.getText().toString());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
