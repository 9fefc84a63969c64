/*
 * The listener has no state, so the one shared INSTANCE can serve every watcher that needs it.
 */
package com.evvitix.android.ui.mountain;

import android.net.Uri;
import android.widget.ImageView;

import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Ignores long presses on a watched picture.
 */
final class NoOpImageWatcherListener implements ImageWatcher.OnPictureLongPressListener {
   public static final NoOpImageWatcherListener INSTANCE = new NoOpImageWatcherListener();

   @Override
   public final void onPictureLongPress(ImageView view, Uri uri, int position) {
   }
}
