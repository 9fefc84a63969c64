/*
 * Shows an uploaded player image in the activity's avatar view, and falls back to the default
 * avatar while loading and when loading fails or is cancelled. It needs avatarView to be set,
 * which only the player-info screen (type 3) does.
 */
package com.evvitix.android.ui.mine.userinfoset;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.evvitix.android.R;

class PlayerImageLoadListener implements ImageLoadingListener {
    final UserInfoSetActivity activity;

    PlayerImageLoadListener(UserInfoSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(final String imageUrl, final View view) {
        activity.avatarView.setImageResource(R.drawable.default_avatar);
    }

    @Override
    public void onLoadingComplete(final String imageUrl, final View imageView, final Bitmap bitmap) {
        // The bitmap is also cached on the player entry, and the index wraps with modulo, e.g.
        // position 5 in a list of 3 players writes entry 2.
        activity.playerActivity.getPlayerList().get(activity.playerPosition % activity.playerActivity.getPlayerList().size()).imageBitmap = bitmap;
        activity.avatarView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingFailed(final String imageUrl, final View view, final FailReason failReason) {
        activity.avatarView.setImageResource(R.drawable.default_avatar);
    }

    @Override
    public void onLoadingCancelled(final String imageUrl, final View view) {
        activity.avatarView.setImageResource(R.drawable.default_avatar);
    }
}
