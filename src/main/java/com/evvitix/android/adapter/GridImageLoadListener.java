package com.evvitix.android.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.evvitix.android.model.PlayerInfo;
import com.evvitix.android.widget.custom.CircleImageView;

/**
 * Callbacks for a grid cell image load; start and failure both show the same fallback image.
 */
class GridImageLoadListener implements c.e.a.b.f.a_2 {
    final BarturnGridAdapter adapter;
    final CircleImageView imageView;
    final int position;

    GridImageLoadListener(BarturnGridAdapter adapter, CircleImageView imageView, int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void a(String imageUri, View view) {
        imageView.setImageResource(2131231593);
    }

    @Override
    public void a(String imageUri, View view, c.e.a.b.a.b_2 failReason) {
        imageView.setImageResource(2131231593);
    }

    @Override
    public void a(String imageUri, View view, Bitmap bitmap) {
        // An empty list here would make the modulo divide by zero, so the bitmap is dropped.
        if (adapter.activity.getPlayerList().size() > 0) {
            ((PlayerInfo) adapter.activity.getPlayerList().get(position % adapter.activity.getPlayerList().size())).imageBitmap = bitmap;
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void b(String imageUri, View view) {

    }
}
