/*
 * Holds two counts, of memorial days and of time-album entries; the accessors only read or write
 * them, so an unset count reads as zero.
 */
package com.evvitix.android.model;

public class LoveHomeInfoBean {
    private int memorialDaySize;
    private int timeAlbumSize;

    public int getMemorialDaySize() {
        return memorialDaySize;
    }

    public int getTimeAlbumSize() {
        return timeAlbumSize;
    }

    public void setMemorialDaySize(int memorialDaySize) {
        this.memorialDaySize = memorialDaySize;
    }

    public void setTimeAlbumSize(int timeAlbumSize) {
        this.timeAlbumSize = timeAlbumSize;
    }
}
