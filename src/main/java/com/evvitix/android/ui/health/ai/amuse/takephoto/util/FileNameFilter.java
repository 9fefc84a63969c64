/*
 * Accepts file names that end in suffix and, when prefix is non-empty, also contain prefix
 * anywhere in the name, not only at the start.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A filter to filter files in given directory
 */
final class FileNameFilter implements FilenameFilter {

    final String prefix;
    final String suffix;

    FileNameFilter(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (prefix == null || prefix.equals("")) {
            return (name.endsWith(suffix));
        } else {
            // With prefix "img" and suffix ".jpg", "my_img.jpg" passes and "img.png" does not.
            return (name.contains(prefix) && name.endsWith(suffix));
        }
    }
}
