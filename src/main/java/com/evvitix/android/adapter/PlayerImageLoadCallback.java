/*
 * Receives the async avatar load started by PlayerAdapter. The placeholder drawable shows while
 * loading and on failure. A completed bitmap is cached on the matching player in BarturnActivity's
 * list and set on the avatar. Cancellation changes nothing.
 */
package com.evvitix.android.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.evvitix.android.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.evvitix.android.ui.health.ai.amuse.barturn.BarturnActivity;
import com.evvitix.android.widget.custom.CircleImageView;

class PlayerImageLoadCallback implements ImageLoadingListener {
    final PlayerAdapter      owner;
    final CircleImageView imageView;
    final int             position;

    PlayerImageLoadCallback(PlayerAdapter owner, CircleImageView imageView, int position) {
        this.owner = owner;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        this.imageView.setImageResource(R.drawable.huanchong);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The row position is reduced modulo the list size, so with 3 players, position 4 writes
        // player 1. The list must not be empty here. Caching lets PlayerAdapter skip the load on
        // later binds.
        BarturnActivity.instance.getPlayerList().get(this.position % BarturnActivity.instance.getPlayerList().size()).imageBitmap = loadedImage;
        // The avatar is tagged with the uri its row shows now (an empty uri tags nothing and
        // completes at once), so a row since recycled for another player keeps that picture.
        if (TextUtils.isEmpty(imageUri) || imageUri.equals(this.imageView.getTag())) {
            this.imageView.setImageBitmap(loadedImage);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Failure falls back to the same placeholder shown when loading starts.
        this.imageView.setImageResource(R.drawable.huanchong);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
