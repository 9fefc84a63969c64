/*
 * A mutable holder filled through setters, with no checks. Of its values, AlbumAdapter reads only
 * the title, as the key into its sections map, so the title must match that key exactly.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.util.album;

/**
 * One date section of the camera album: its header, how many files it holds and the first file.
 */
public class AlbumItem {
    private String title;
    private int count;
    private String coverPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
