/*
 * Orders files by last-modified time, ascending when oldestFirst is set and descending otherwise;
 * equal times compare as 0.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.util;

import java.io.File;
import java.util.Comparator;

/**
 * A comparator to compare files' last modified time
 */
final class FileTimeComparator implements Comparator<File> {

    final boolean oldestFirst;

    FileTimeComparator(boolean oldestFirst) {
        this.oldestFirst = oldestFirst;
    }

    @Override
    public int compare(File o1, File o2) {
        if (o1.lastModified() > o2.lastModified()) {
            // For times 9 and 5 with oldestFirst false this returns -1, so the newer file sorts
            // first.
            return oldestFirst ? 1 : -1;
        } else if (o1.lastModified() == o2.lastModified()) {
            return 0;
        } else {
            return oldestFirst ? -1 : 1;
        }
    }
}
