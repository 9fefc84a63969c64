package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.PhotoFileUtils;
import com.evvitix.android.ui.health.ai.amuse.takephoto.media.adapter.AlbumAdapter;
import com.evvitix.android.ui.health.ai.amuse.takephoto.media.adapter.AlbumItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler for the album's batch-delete confirm button; it ignores clicks from any view other
 * than btn_header.
 */
class CameraAlbumDeleteListener implements View.OnClickListener {

    final CameraAlbumActivity activity;

    CameraAlbumDeleteListener(CameraAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.btn_header) {
            activity.showProgressDialog(R.string.dialog_deleting);
            // Only ids present both in historyIds and in the selection are deleted, and each one
            // is also dropped from the selection.
            for (int i = 0; i < MyApp.instance.historyIds.size(); i++) {
                if (activity.selectedItems.contains(MyApp.instance.historyIds.get(i))) {
                    PhotoFileUtils.deleteMedia(MyApp.instance.historyIds.get(i), this.activity);
                    activity.selectedItems.remove(MyApp.instance.historyIds.get(i));
                }
            }
            // historyIds is emptied after every delete pass, whether or not anything matched.
            MyApp.instance.historyIds.clear();
            activity.dismissProgress();

            List<AlbumItem> items = new ArrayList<>();
            // If the selection still holds entries, those were not in historyIds. The screen then
            // resets and reloads from rootPath; otherwise the screen closes.
            if (activity.selectedItems.size() > 0) {
                activity.selectedItems = new ArrayList<>();
                activity.pendingItems = new ArrayList<>();
                activity.refreshSelection();
                activity.refreshPreview();
                items = activity.loadItems(activity.rootPath);
            } else {
                Intent intent = new Intent();
                // An empty selection makes the caller get RESULT_OK with action CAMERAALLDEL
                // before this activity finishes.
                intent.setAction("CAMERAALLDEL");
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            // The adapter is rebuilt even after finish(); in that branch items stays empty.
            activity.adapter = new AlbumAdapter(activity, activity.rootPath);
            activity.adapter.setItems(items);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
            // Batch mode is turned off so the header goes back to the create layout and the delete
            // label.
            CameraAlbumActivity.setBatchMode(false);
            CameraAlbumActivity.refreshBar(activity, false);
            activity.findViewById(R.id.layout_create).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.layout_delete).setVisibility(View.GONE);
            ((TextView) activity.findViewById(R.id.tv_edit)).setText(R.string.txt_delete);
        }
    }
}
