/*
 * Glide target for the avatar bitmap. When the bitmap arrives, the adapter's QR string is drawn as
 * a square code into the holder's image view, with the avatar as its logo. A failed load takes the
 * same path with a null avatar.
 */
package com.evvitix.android.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvitix.android.utils.QrCodeUtil;

/**
 * Receives the user's avatar and shows the user's QR code with the avatar as its centre logo on
 * the QR page.
 */
class QrBitmapTarget extends SimpleTarget<Bitmap> {
    final QrCodeAdapter adapter;
    final QrCodeAdapter.ItemViewHolder holder;

    QrBitmapTarget(QrCodeAdapter adapter, QrCodeAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap avatar, Transition<? super Bitmap> transition) {
        // The size is never below 600 pixels: a 400-wide view gets 600, an 800-wide view gets 800,
        // and a view not yet laid out (width 0) gets 600.
        int size = Math.max(holder.iconImg.getWidth(), 600);
        holder.iconImg.setImageBitmap(QrCodeUtil.createQrCodeWithLogo(adapter.getUserQrCode(), size, size, avatar));
    }

    /** A user with no picture (or one that can't be loaded) gets the code without the logo. */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Passes a null bitmap and a null transition; onResourceReady does not use the transition.
        onResourceReady(null, null);
    }
}
