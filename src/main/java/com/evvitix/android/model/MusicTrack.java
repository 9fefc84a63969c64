/*
 * Extends the imported SDK's Track with its own play URL copy, a flag and a display length.
 * setPlayUrl64 stores the URL here and also passes it to Track, so the overriding getter and the
 * parent's copy hold the same value when it is set through this setter.
 */
package com.evvitix.android.model;

import com.ximalaya.ting.android.opensdk.model.track.Track;

public class MusicTrack extends Track {

    private String playUrl64;
    private boolean isEvviTix;
    /** Length of the track as the server words it for display. */
    private String readTime;

    @Override
    public String getPlayUrl64() {
        return playUrl64;
    }

    public String getReadTime() {
        return readTime;
    }

    public boolean isEvviTix() {
        return isEvviTix;
    }

    @Override
    public void setPlayUrl64(String playUrl64) {
        this.playUrl64 = playUrl64;
        super.setPlayUrl64(playUrl64);
    }

    public void setEvviTix(boolean evviTix) {
        isEvviTix = evviTix;
    }
}
