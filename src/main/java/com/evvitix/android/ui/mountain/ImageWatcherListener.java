/*
 * ImageWatcher state listener that does no work on state changes and only logs progress updates.
 */
package com.evvitix.android.ui.mountain;

import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.github.ielse.imagewatcher.ImageWatcher;

public final class ImageWatcherListener implements ImageWatcher.OnStateChangedListener {
    ImageWatcherListener() {
    }

    @Override
    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {
        // Kotlin null checks: a null imageWatcher or uri throws here, and otherwise nothing
        // happens.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(imageWatcher, "imageWatcher");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
    }

    @Override
    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView imageView, int position, Uri uri, float fraction, int state) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(imageWatcher, "imageWatcher");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(imageView, "clicked");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
        // Logs position, uri, animation fraction and state at error level for each update call.
        Log.e("", "onStateChangeUpdate [" + position + "][" + uri + "][" + fraction + "][" + state + "]");
    }
}
