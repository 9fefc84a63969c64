/*
 * Toggles the selection of one grid photo when its thumbnail is tapped. It updates the check icon,
 * the adapter's count and path map, and the count listener. The limit compares photos already in
 * ImageEncoder.selectedPhotos plus those picked in this grid against ImageEncoder.maxCount.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import com.evvitix.android.R;

class ItemCheckClickListener implements View.OnClickListener {

    final PhotoGridAdapter adapter;
    final int position;
    final MediaItem photo;
    final PhotoGridAdapter.PhotoViewHolder holder;

    ItemCheckClickListener(PhotoGridAdapter adapter, int position, MediaItem photo, PhotoGridAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.photo = photo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String imagePath = adapter.photos.get(position).dataPath;
        // Below the limit, a tap toggles freely. For example, with maxCount 9, 5 stored and 3
        // picked, 8 < 9, so a fourth photo can be added.
        if ((ImageEncoder.selectedPhotos.size() + adapter.selectedCount) < ImageEncoder.maxCount) {
            photo.selected = photo.selected ? false : true;

            if (photo.selected) {
                holder.checkIcon.setImageResource(R.drawable.watch_album_selected);// 选中
                holder.checkBackground.setBackgroundResource(R.drawable.watch_album_select_grid_bg);
                adapter.selectedCount++;

                if (adapter.selectionListener != null) {
                    adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                }
                // The path is both key and value, so selecting the same path twice keeps a single
                // entry.
                adapter.selectedPaths.put(imagePath, imagePath);
            } else if (!photo.selected) {
                holder.checkIcon.setImageResource(-1);
                holder.checkBackground.setBackgroundColor(Color.TRANSPARENT);
                adapter.selectedCount--;

                if (adapter.selectionListener != null) {
                    adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                }
                adapter.selectedPaths.remove(imagePath);
            }
        } else if ((ImageEncoder.selectedPhotos.size() + adapter.selectedCount) >= ImageEncoder.maxCount) {
            // At or over the limit, only deselecting is allowed. A tap on an unselected photo
            // sends message 0 to the adapter's handler, which shows the maximum-count toast, and
            // changes nothing else.
            if (!photo.selected) {
                Message.obtain(adapter.handler, 0).sendToTarget();//提示
                return;
            }
            photo.selected = photo.selected ? false : true;

            holder.checkIcon.setImageResource(-1);
            adapter.selectedCount--;
            holder.checkBackground.setBackgroundResource(R.drawable.watch_album_unselect_grid_bg);
            adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
            adapter.selectedPaths.remove(imagePath);
        }
    }

}
