package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.graphics.Bitmap;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.CircleImageView;

import c.e.a.b.a.b_2;
import c.e.a.b.f.a_2;

class PlayerImageLoadListener implements a_2 {
    final CircleImageView imageView;
    final int position;
    final BarturnSetInfoActivity.PlayerAdapter adapter;

    PlayerImageLoadListener(BarturnSetInfoActivity.PlayerAdapter playerAdapter, CircleImageView circleImageView, int i) {
        this.adapter = playerAdapter;
        this.imageView = circleImageView;
        this.position = i;
    }

    /**
     * The default logo is shown at start, on cancel and on failure.
     */
    @Override
    public void a(String imageUri, View view) {
        imageView.setImageResource(R.mipmap.logo_default);
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        // The position is reduced modulo the list size, since a list shorter than the row position
        // would otherwise go out of range; an empty list would divide by zero.
        adapter.activity.barturnActivity.getPlayerList().get(position % adapter.activity.barturnActivity.getPlayerList().size()).imageBitmap = loadedImage;
        imageView.setImageBitmap(loadedImage);
    }

    @Override
    public void b(String imageUri, View view) {
        imageView.setImageResource(R.mipmap.logo_default);
    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {
        imageView.setImageResource(R.mipmap.logo_default);
    }
}
