/*
 * Passes a finished loader's target view, bitmap (possibly null) and sourcePath to its callback;
 * it does not set the image itself.
 */
package com.evvitix.android.utils.quote.photoalbum;

class ThumbnailReadyRunnable implements Runnable {
    final ThumbnailLoader thumbnailTask;

    ThumbnailReadyRunnable(ThumbnailLoader thumbnailTask) {
        this.thumbnailTask = thumbnailTask;
    }

    @Override
    public void run() {
        thumbnailTask.callback.onImageLoaded(thumbnailTask.target,
                thumbnailTask.bitmap, new Object[]{thumbnailTask.sourcePath});
    }
}
