/*
 * Universal Image Loader callbacks for one cell at a fixed adapter position. Start and failure
 * both show the huanchong drawable. Completion stores the bitmap on the matching entry of the
 * activity's player list and then shows it. Cancellation does nothing, so the last image set
 * stays.
 */
package com.evvitix.android.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.evvitix.android.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Image load callbacks for a turntable strip cell: start and failure show the fallback image, a
 * loaded bitmap is cached on its player and shown.
 */
class RecyclerImageLoadListener implements ImageLoadingListener {
    final BarturnRecyclerAdapter adapter;
    final BarturnRecyclerAdapter.BarturnViewHolder holder;
    final int position;

    RecyclerImageLoadListener(BarturnRecyclerAdapter adapter, BarturnRecyclerAdapter.BarturnViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        holder.image.setImageResource(R.drawable.huanchong);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        holder.image.setImageResource(R.drawable.huanchong);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The guard prevents a modulo by zero. When the list is empty, the loaded bitmap is
        // neither stored nor shown, and the cell keeps the fallback image.
        if (adapter.activity.getPlayerList().size() > 0) {
            // Positions wrap around the player list, so a strip longer than the list repeats it;
            // with 5 players, position 7 maps to player 2.
            adapter.activity.getPlayerList().get(position % adapter.activity.getPlayerList().size()).imageBitmap = bitmap;
            holder.image.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
