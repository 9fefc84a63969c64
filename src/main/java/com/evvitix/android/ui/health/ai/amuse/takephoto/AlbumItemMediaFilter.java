/*
 * Accepts only file names ending in mp4 or jpg; the match is case-sensitive and ignores the
 * directory.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import java.io.File;
import java.io.FilenameFilter;

class AlbumItemMediaFilter implements FilenameFilter {

    final AlbumItemActivity activity;

    AlbumItemMediaFilter(AlbumItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(final File dir, final String name) {
        return name.endsWith("mp4") || name.endsWith("jpg");
    }
}
