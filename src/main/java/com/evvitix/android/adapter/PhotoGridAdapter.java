/*
 * Shows a grid of queued photo paths read directly from the shared MyApp.instance.queuedIds list,
 * capped at 18 cells. One cell is marked as selected with an overlay and its 1-based number. Drag
 * and swipe callbacks reorder or remove entries in that shared list and then notify the grid. Cell
 * taps and delete taps both go to one AdapterView.OnItemClickListener, which tells them apart by
 * id 1 or -1.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.love.heartwrod.drag.DragSwipeCallback;
import com.evvitix.android.utils.PictureManager;

import java.util.Collections;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> implements DragSwipeCallback.AdapterCallback {
    /**
     * Package-visible so the two click listener classes can read it; when it is null, taps are
     * ignored.
     */
    AdapterView.OnItemClickListener itemClickListener;
    private Context context;
    /**
     * Adapter position of the highlighted cell, 0 by default; clearSelection treats only values
     * above -1 as a real selection.
     */
    private int selectedPosition = 0;

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public TextView indexText;
        public ImageView photoView;
        public View selectionOverlay;

        public PhotoViewHolder(View view) {
            super(view);
            this.photoView = (ImageView) view.findViewById(R.id.iv_icon);
            this.selectionOverlay = view.findViewById(R.id.selection_overlay);
            this.indexText = (TextView) view.findViewById(R.id.tv_index);
            this.deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    private void bindSelection(PhotoViewHolder photoViewHolder, boolean selected, int index) {
        if (selected) {
            photoViewHolder.selectionOverlay.setVisibility(View.VISIBLE);
            // Shows a number one higher than the position, so position 0 displays 1.
            photoViewHolder.indexText.setText(String.valueOf(index + 1));
            photoViewHolder.indexText.setVisibility(View.VISIBLE);
            return;
        }
        photoViewHolder.selectionOverlay.setVisibility(View.GONE);
        photoViewHolder.indexText.setVisibility(View.GONE);
    }

    public PhotoGridAdapter(Context context) {
        this.context = context;
    }

    @Override // com.evvitix.android.ui.love.heartwrod.drag.DragSwipeCallback.AdapterCallback
    public void onMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            int position = fromPosition;
            // Moving from 1 to 4 swaps (1,2), (2,3) and (3,4): the dragged path ends at 4, and the
            // paths in between shift back one place in their original order.
            while (position < toPosition) {
                Collections.swap(MyApp.instance.queuedIds, position, position + 1);
                position++;
            }
        } else {
            int position = fromPosition;
            while (position > toPosition) {
                Collections.swap(MyApp.instance.queuedIds, position, position - 1);
                position--;
            }
        }
        // Notifies only after the list has been reordered, so the animation matches the data.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override // com.evvitix.android.ui.love.heartwrod.drag.DragSwipeCallback.AdapterCallback
    public void removeAt(int position) {
        MyApp.instance.queuedIds.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Hides the overlay on the selected cell without changing selectedPosition. If that cell is
     * not laid out, findViewHolderForAdapterPosition returns null and nothing changes.
     */
    public void clearSelection(RecyclerView recyclerView) {
        PhotoViewHolder photoViewHolder;
        int i = this.selectedPosition;
        if (i > -1 && (photoViewHolder = (PhotoViewHolder) recyclerView.findViewHolderForAdapterPosition(i)) != null) {
            bindSelection(photoViewHolder, false, this.selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        // With 20 queued ids the grid shows 18 cells; with 5 it shows 5.
        return MyApp.instance.queuedIds.size() >= 18 ? 18 : MyApp.instance.queuedIds.size();
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder photoViewHolder, int position) {
        if (position > MyApp.instance.queuedIds.size()) {
            return;
        }
        ImageView imageView = photoViewHolder.photoView;
        List list = MyApp.instance.queuedIds;
        // For positions below the list size the modulo changes nothing, e.g. 3 % 10 is 3.
        String path = (String) list.get(position % list.size());
        // New listeners are made on every bind, so each one captures the position this cell is
        // bound to.
        photoViewHolder.itemView.setOnClickListener(new ItemClickPositiveListener(this, position));
        photoViewHolder.deleteButton.setOnClickListener(new ItemClickNegativeListener(this, position));
        PictureManager.displayImageWithDefault(path, imageView);
        photoViewHolder.deleteButton.setVisibility(View.VISIBLE);
        boolean selected = true;
        // A cell is selected only when its position equals selectedPosition and lies within the
        // shown count.
        if (position >= getItemCount() || position != this.selectedPosition) {
            selected = false;
        }
        bindSelection(photoViewHolder, selected, position);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_pic_view, viewGroup, false));
    }
}
