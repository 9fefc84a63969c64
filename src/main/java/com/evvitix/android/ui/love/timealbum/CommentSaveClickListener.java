/*
 * Closes the comment editor, hides the keyboard and stores the typed text as a draft in
 * commentTexts under the album id held in commentDraft.
 */
package com.evvitix.android.ui.love.timealbum;

import android.view.View;

import com.tencent.qcloud.tim.uikit.R;

class CommentSaveClickListener implements View.OnClickListener {
    final LoverTimeActivity activity;

    CommentSaveClickListener(LoverTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.findViewById(R.id.layout_comment_editor).setVisibility(View.GONE);
        activity.hideKeyboard(activity, activity.commentEdit);
        // The draft is keyed by commentDraft.timeAlbumId, which onLocationClick sets when the
        // editor opens, so it is saved for that same album.
        activity.commentTexts.put(activity.commentDraft.timeAlbumId, activity.commentEdit.getText().toString());
    }
}
