/*
 * RecyclerView adapter for a row of product preview images. Each cell loads its URL into a
 * PhotoView with Glide and a placeholder. A tap goes through PreviewClickListener, which passes
 * the whole URL list and the tapped index to the shared ImageWatcherHelper.
 */
package com.evvitix.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.evvitix.android.R;

import java.util.ArrayList;
import java.util.List;

public final class PhotoPreviewAdapter extends RecyclerView.Adapter<com.evvitix.android.adapter.PhotoPreviewAdapter.PhotoViewHolder> {
    private final RequestOptions options;
    private final Activity activity;
    /**
     * Replaced as a whole by setUrls. It must stay non-null, because getItemCount reads its size.
     */
    private List<String> urls;
    private final ImageWatcherHelper iwHelper;

    public final ImageWatcherHelper getIwHelper() {
        return this.iwHelper;
    }

    public final void setUrls(List<String> value) {
        // Keeps the caller's list itself rather than a copy, then redraws every cell.
        this.urls = value;
        this.notifyDataSetChanged();
    }

    public final List<String> getUrls() {
        return this.urls;
    }

    @Override
    public int getItemCount() {
        return this.urls.size();
    }

    @Override
    public com.evvitix.android.adapter.PhotoPreviewAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_good_preview, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(com.evvitix.android.adapter.PhotoPreviewAdapter.PhotoViewHolder holder, int position) {
        Glide.with(this.activity).load(this.urls.get(position)).apply(this.options).into(holder.getPhotoView());
        // A new listener is attached on every bind, so each click carries the cell's current
        // position.
        holder.getPhotoView().setOnClickListener(new PreviewClickListener(this, position));
    }

    public PhotoPreviewAdapter(Activity context, ImageWatcherHelper iwHelper) {
        this.activity = context;
        this.iwHelper = iwHelper;
        this.urls = new ArrayList<>();
        // Shown in a cell while its image is loading.
        this.options = new RequestOptions().placeholder(R.drawable.discover_pic_nofound);
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final PhotoView photoView;

        public final PhotoView getPhotoView() {
            return this.photoView;
        }

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.photoView = (PhotoView) itemView.findViewById(R.id.goodImg);
        }
    }
}
