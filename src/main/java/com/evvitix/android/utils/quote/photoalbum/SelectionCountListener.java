/*
 * Keeps the confirm button in step with the grid's selection count. At zero, it shows the plain
 * confirm text and is disabled. Otherwise it is enabled and shows the count in parentheses; three
 * selected gives the text followed by "(3)".
 */
package com.evvitix.android.utils.quote.photoalbum;

import com.evvitix.android.R;

/**
 * 选中照片数量监听器
 */
class SelectionCountListener implements PhotoGridAdapter.SelectionListener {

    final PhotoAlbumChildActivity activity;

    SelectionCountListener(PhotoAlbumChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int selectedPhotoCount) {
        if (selectedPhotoCount == 0) {
            activity.confirmButton.setText(activity.getResources().getString(R.string.str_sure));
            activity.confirmButton.setEnabled(false);
        } else {
            activity.confirmButton.setText(activity.getResources().getString(R.string.str_sure) + "(" + selectedPhotoCount + ")");
            activity.confirmButton.setEnabled(true);
        }
    }

}
