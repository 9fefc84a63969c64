/*
 * Universal Image Loader callback for one BarturnRecyclerAdapter cell. The cell's image shows a
 * placeholder while loading and again after a failure or a cancel. On success, the bitmap is shown
 * and also stored on the matching player from the adapter's activity.
 */
package com.evvitix.android.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.evvitix.android.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.evvitix.android.model.PlayerInfo;

class ImageLoadListener implements ImageLoadingListener {
    final BarturnRecyclerAdapter adapter;
    final BarturnRecyclerAdapter.BarturnViewHolder holder;
    final int position;

    ImageLoadListener(BarturnRecyclerAdapter adapter, BarturnRecyclerAdapter.BarturnViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        holder.image.setImageResource(R.drawable.huanchong);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // With no players there is nothing to match, so the loaded bitmap is dropped and the
        // placeholder stays in the cell.
        if (adapter.activity.getPlayerList().size() == 0) {
            return;
        }
        // The position wraps around the player list; for example, position 7 with 5 players gives
        // player index 2.
        PlayerInfo player = adapter.activity.getPlayerList().get(position % adapter.activity.getPlayerList().size());
        player.imageBitmap = loadedImage;
        holder.image.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        holder.image.setImageResource(R.drawable.huanchong);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        holder.image.setImageResource(R.drawable.huanchong);
    }



}
