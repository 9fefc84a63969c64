/*
 * Handles taps and long presses on the publish screen's photo grid. With fewer than nine queued
 * ids, the last adapter slot acts as an add button that opens the album picker with request code
 * 100. Other taps hide the keyboard, wrap the queued paths as MediaItems and preview them from the
 * tapped position. Long presses show the bottom bar and start a drag, except on that add slot.
 */
package com.evvitix.android.ui.love.timealbum;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.love.heartwrod.drag.RecyclerTouchHelper;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;

import java.util.ArrayList;
import java.util.List;

class PhotoItemListener
        extends RecyclerTouchHelper {

    final LoverTimePublishActivity activity;

    PhotoItemListener(LoverTimePublishActivity activity, RecyclerView recyclerView) {
        super(recyclerView);
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // With nine or more queued ids, even the last position goes to the preview branch.
        if (MyApp.instance.queuedIds.size() < 9
                && position == activity.adapter.getItemCount() - 1) {
            Intent intent = new Intent(activity, LoverTimePhotoAlbumActivity.class);
            intent.putExtra("photo_album_type", 2);
            activity.startActivityWithRequestCode(intent, 100);
        } else {
            AppUtils.hideKeyboard(activity);
            // The list follows queuedIds order, and the tapped adapter position is passed as the
            // starting index.
            List<MediaItem> photos = new ArrayList<MediaItem>();
            for (String path: MyApp.instance.queuedIds) {
                MediaItem item = new MediaItem();
                item.dataPath = path;
                photos.add(item);
            }
            activity.mediaPicker.showPhotos(photos, position);
        }

    }

    @Override
    public void onItemLongPress(RecyclerView.ViewHolder holder) {
        // Returning early keeps the add slot from being dragged and leaves the bottom bar hidden.
        if (activity.adapter.getPhotoCount() < 9
                && holder.getAdapterPosition() == activity.adapter.getItemCount() - 1) {
            return;
        }
        activity.showBottomBar();
        activity.itemTouchHelper.startDrag(holder);
    }

}
