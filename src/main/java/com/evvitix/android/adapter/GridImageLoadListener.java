/*
 * Handles one portrait load for the grid adapter. A placeholder is shown while the load runs and
 * when it fails; a loaded bitmap is shown in the cell and cached on the player.
 */
package com.evvitix.android.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.evvitix.android.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.evvitix.android.widget.custom.CircleImageView;

class GridImageLoadListener implements ImageLoadingListener {
    final BarturnGridAdapter adapter;
    final CircleImageView imageView;
    final int position;

    GridImageLoadListener(BarturnGridAdapter adapter, CircleImageView imageView, int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        imageView.setImageResource(R.drawable.huanchong);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        imageView.setImageResource(R.drawable.huanchong);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The size check keeps the modulo from dividing by zero if the list has emptied during the
        // load. Caching the bitmap on the player lets getView skip loading it on the next bind.
        if (adapter.activity.getPlayerList().size() > 0) {
            adapter.activity.getPlayerList().get(position % adapter.activity.getPlayerList().size()).imageBitmap = bitmap;
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
