/*
 * Shows a picked cover image and sends it for upload when run. Glide loads the Uri into the
 * fragment's coverImg view, then the same file is decoded to a Bitmap and passed to
 * LoveFragment.uploadCoverBitmap.
 */
package com.evvitix.android.ui.love;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.evvitix.android.R;
import com.evvitix.android.utils.BitmapUtils;

final class CoverLoader implements Runnable {
    final LoveFragment fragment;
    final Uri uri;

    CoverLoader(LoveFragment loveFragment, Uri uri) {
        this.fragment = loveFragment;
        this.uri = uri;
    }

    @Override
    public final void run() {
        // The activity is looked up when run() executes, not when the Runnable is built, so it
        // reflects the fragment's state at that moment.
        FragmentActivity activity = this.fragment.getActivity();
        Glide.with(activity).load(this.uri).into((ImageView) this.fragment._$_findCachedViewById(R.id.coverImg));
        // The picked file is read itself: Glide fills the ImageView later.
        Bitmap image = BitmapUtils.decodeFile(this.uri.getPath());
        LoveFragment.uploadCoverBitmap(this.fragment, image);
    }
}
