/*
 * Handles the time album list's callbacks on behalf of LoverTimeActivity: row clicks close the
 * comment editor, the action button and comment taps set the texts of confirmation dialogs, photo
 * taps open a preview, and the location tap opens the editor. Comment drafts live in commentTexts
 * keyed by album id. onLocationClick sets that key when the editor opens, and the closing paths
 * save under it.
 */
package com.evvitix.android.ui.love.timealbum;

import android.view.View;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.adapter.TimeAlbumAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.TimeAlbumModel;
import com.evvitix.android.model.UserTimeAlbumCmt;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;

import java.util.ArrayList;
import java.util.List;

class LoverTimeAdapterCallback implements TimeAlbumAdapter.TimeAlbumListener {
    final LoverTimeActivity activity;

    LoverTimeAdapterCallback(LoverTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Closing the editor saves the current text as the draft for the album it was opened for.
        activity.hideKeyboard(activity, activity.commentEdit);
        activity.findViewById(R.id.layout_comment_editor).setVisibility(View.GONE);
        activity.commentTexts.put(activity.commentDraft.timeAlbumId, activity.commentEdit.getText().toString());
    }

    @Override
    public void onItemAction(int albumId, int position) {
        // The album id and the row position are stored together so the confirmation handler can
        // act on both, and the position goes into pendingAlbumId.
        activity.timeAlbumId = albumId;
        activity.pendingAlbumId = position;
        activity.actionMenu.setAllTexts("", activity.getString(R.string.delete_message), activity.getString(R.string.cancel), activity.getString(R.string.confirm));
    }

    @Override
    public void onCommentClick(UserTimeAlbumCmt comment) {
        // Taps on a comment are ignored while the keyboard is up, so typing a comment cannot
        // trigger the delete prompt.
        if (activity.keyboardShown) {
            return;
        }
        // The stored comment is what ActionClickListener later passes to sendComment when the
        // delete prompt is confirmed.
        activity.deletingComment = comment;
        ((BaseActivity) activity).loadingDialog.setAllTexts(null, activity.getString(R.string.confirm_to_delete), activity.getString(R.string.delete_text), activity.getString(R.string.cancel));
    }

    @Override
    public void onPhotoClick(List<TimeAlbumModel.UserTimeAlbumItem> data, int position, int parentIndex) {
        // The parent row index is kept in pendingAlbumId so a later delete from the preview knows
        // which row it came from.
        activity.pendingAlbumId = parentIndex;
        List<MediaItem> mediaItems = new ArrayList<>();
        for (TimeAlbumModel.UserTimeAlbumItem item : data) {
            // Each album item becomes a MediaItem: res becomes dataPath, firstImg becomes
            // thumbnailPath and resType becomes mediaType, in the same order as data, so position
            // still points at the tapped photo.
            MediaItem mediaItem = new MediaItem();
            mediaItem.dataPath = item.res;
            mediaItem.thumbnailPath = item.firstImg;
            mediaItem.mediaType = item.resType;
            mediaItems.add(mediaItem);
        }
        TimeAlbumModel.UserTimeAlbum detail = activity.albumAdapter.getItem(parentIndex);
        activity.previewDialog.showAlbumPhotos(mediaItems, position, detail);
    }

    @Override
    public void onLocationClick(int[] bounds, int timeAlbumId) {
        activity.findViewById(R.id.layout_comment_editor).setVisibility(View.VISIBLE);
        activity.commentEdit.setFocusable(true);
        activity.commentEdit.setFocusableInTouchMode(true);
        activity.commentEdit.requestFocus();
        activity.showKeyboard(activity, activity.commentEdit);
        // The album id is set before the lookup below, so the text restored into the field is the
        // draft saved for this album.
        activity.commentDraft.timeAlbumId = timeAlbumId;
        activity.commentEdit.setText(activity.commentTexts.get(activity.commentDraft.timeAlbumId));
    }
}
