/*
 * Recycler adapter for a photo grid of up to nine image URLs, with an extra add tile at the end
 * while fewer than nine are present. Rows are bound from the photos list; drag moves and swipe
 * removals from DragSwipeCallback act on MyApp.instance.queuedIds, while removeDataAt edits photos
 * itself. Each bind attaches an ItemClickHandler carrying the row position.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.love.heartwrod.drag.DragSwipeCallback;
import com.evvitix.android.utils.PictureManager;

import java.util.Collections;
import java.util.List;

public class PhotoGridAdapter2 extends RecyclerView.Adapter<PhotoGridAdapter2.PhotoViewHolder> implements DragSwipeCallback.AdapterCallback {

    private Context context;
    private List<String> photos;
    AdapterView.OnItemClickListener itemClickListener;

    public PhotoGridAdapter2(Context context, List<String> photos) {
        this.context = context;
        this.photos = photos;
    }

    public int getPhotoCount() {
        return photos.size();
    }

    @Override
    public void removeAt(int position) {
        // Positions at or past the photo count, meaning the add tile, are ignored.
        if (position >= getPhotoCount()) {
            return;
        }
        MyApp.instance.queuedIds.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // A drop onto the add tile is ignored.
        if (toPosition >= getPhotoCount()) {
            return;
        }
        // Adjacent swaps shift everything between the two positions by one: moving 0 to 2 swaps 0
        // with 1, then 1 with 2, so the item lands at 2 and the others move up.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(MyApp.instance.queuedIds, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(MyApp.instance.queuedIds, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // With fewer than nine photos the last position is the add tile, e.g. 4 photos give 5
        // items and position 4 shows the add image.
        if (photos.size() < 9 && position == getItemCount()-1) {
            holder.image.setImageResource(R.drawable.picture_item_add);
        } else {
            PictureManager.displayImageWithDefault(photos.get(position), holder.image);
        }
        // A new handler per bind captures the position this recycled view now shows.
        holder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    public void removeDataAt(int position) {
        LogUtils.d("removeData position = " + position);
        if (position >= photos.size()) {
            return;
        }
        photos.remove(position);
        notifyItemRemoved(position);
        // The full refresh rebinds every row, which also replaces the positions captured by click
        // handlers after the shift.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // At nine photos the grid is full and the add tile is dropped from the count.
        if(getPhotoCount() < 9){
            return getPhotoCount()+1;
        }else {
            return getPhotoCount();
        }

    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_picture_layout2, parent, false));
    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.justify_picture_iv);
            // The special_tag view is hidden for every row of this grid.
            itemView.findViewById(R.id.special_tag).setVisibility(View.GONE);
        }
    }
}
