package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.PhotoFileUtils;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.album.AlbumAdapter;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.album.AlbumItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler for the album's batch-delete confirm button; it ignores clicks from any view other
 * than button_2 (the confirm button of the ConfirmDialog).
 */
class CameraAlbumDeleteListener implements View.OnClickListener {

    final CameraAlbumActivity activity;

    CameraAlbumDeleteListener(CameraAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.button_2) {
            activity.showProgressDialog(R.string.dialog_deleting);
            // Every selected file is deleted, then the selection is emptied.
            for (int i = 0; i < MyApp.instance.historyIds.size(); i++) {
                PhotoFileUtils.deleteMedia(MyApp.instance.historyIds.get(i), this.activity);
                activity.photoPaths.remove(MyApp.instance.historyIds.get(i));
            }
            MyApp.instance.historyIds.clear();
            activity.dismissProgress();

            if (activity.photoPaths.size() == 0) {
                // Nothing left: the caller gets RESULT_OK with action CAMERAALLDEL and this screen
                // closes.
                Intent intent = new Intent();
                intent.setAction("CAMERAALLDEL");
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            // Reloads the files left, rebuilds the sections and leaves edit mode.
            activity.photoPaths = new ArrayList<>();
            activity.photoDates = new ArrayList<>();
            activity.backWithAnimation();
            activity.groupPhotosByDate();
            List<AlbumItem> items = activity.buildSections(activity.groupedPhotos);
            activity.albumAdapter = new AlbumAdapter(activity, activity.groupedPhotos);
            activity.albumAdapter.setData(items);
            activity.listView.setAdapter(activity.albumAdapter);
            activity.findViewById(R.id.tv_right_back).performClick();
        }
    }
}
