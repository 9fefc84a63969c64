/*
 * Responds to any item click by recounting the selected items; the clicked position is not used.
 */
package com.evvitix.android.ui.love.timealbum;

import android.view.View;
import android.widget.AdapterView;

class ReloadClickListener implements AdapterView.OnItemClickListener {
    final LoverTimePhotoAlbumActivity activity;

    ReloadClickListener(LoverTimePhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.updateSelectedCount();
    }
}
