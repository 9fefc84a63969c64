/*
 * Accepts only file names ending in mp4 or jpg; the match is case-sensitive and ignores the
 * directory.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import java.io.File;
import java.io.FilenameFilter;

class BeautyMediaFilter implements FilenameFilter {

    final BeautyCameraActivity activity;

    BeautyMediaFilter(BeautyCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(final File dir, final String name) {
        return name.endsWith("mp4") || name.endsWith("jpg");
    }
}
