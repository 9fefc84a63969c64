/*
 * Callbacks for one row's image load. The default logo shows while loading and on failure or
 * cancel. A loaded bitmap goes into the row's view and onto the matching player, so later binds
 * reuse it.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.graphics.Bitmap;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.CircleImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PlayerImageLoadListener implements ImageLoadingListener {
    final CircleImageView imageView;
    final int position;
    /**
     * The adapter gives access to the outer activity, and through it to the player list.
     */
    final BarturnSetInfoActivity.PlayerAdapter adapter;

    PlayerImageLoadListener(BarturnSetInfoActivity.PlayerAdapter playerAdapter, CircleImageView circleImageView, int position) {
        this.adapter = playerAdapter;
        this.imageView = circleImageView;
        this.position = position;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        imageView.setImageResource(R.mipmap.logo_default);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The position is reduced modulo the list size before indexing, so with 5 players position
        // 7 stores on player 2.
        adapter.activity.barturnActivity.getPlayerList().get(position % adapter.activity.barturnActivity.getPlayerList().size()).imageBitmap = loadedImage;
        imageView.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        imageView.setImageResource(R.mipmap.logo_default);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        imageView.setImageResource(R.mipmap.logo_default);
    }
}
