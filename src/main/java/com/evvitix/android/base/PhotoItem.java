/*
 * Final type exposing a PhotoView and a title through two getters.
 */
package com.evvitix.android.base;

import com.bm.library.PhotoView;

public final class PhotoItem {

    public final PhotoView getPhotoView() {
        throw null;
    }

    public final String getTitle() {
        throw null;
    }
}
