// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served; its catalogue is remote): the player plays local files or URLs with MediaPlayer.
package com.ximalaya.ting.android.opensdk.model.track;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Track extends PlayableModel {
    private String trackTitle;
    private String trackIntro;
    private String coverUrlSmall;
    private String coverUrlMiddle;
    private String coverUrlLarge;
    private int duration;
    // The SDK's JSON names (as its own model declares them), so subclasses may keep playUrl64 for the app's server.
    @SerializedName("play_url_32")
    private String playUrl32;
    @SerializedName("play_url_64")
    private String playUrl64;
    private String downloadUrl;
    private String downloadedSaveFilePath;
    private int downloadStatus;
    private long downloadSize;
    private boolean like;

    public String getTrackTitle() { return trackTitle; }
    public void setTrackTitle(String s) { trackTitle = s; }
    public String getTrackIntro() { return trackIntro; }
    public void setTrackIntro(String s) { trackIntro = s; }
    public String getCoverUrlSmall() { return coverUrlSmall; }
    public void setCoverUrlSmall(String s) { coverUrlSmall = s; }
    public String getCoverUrlMiddle() { return coverUrlMiddle; }
    public void setCoverUrlMiddle(String s) { coverUrlMiddle = s; }
    public String getCoverUrlLarge() { return coverUrlLarge; }
    public void setCoverUrlLarge(String s) { coverUrlLarge = s; }
    /** Seconds. */
    public int getDuration() { return duration; }
    public void setDuration(int d) { duration = d; }
    public String getPlayUrl32() { return playUrl32; }
    public void setPlayUrl32(String s) { playUrl32 = s; }
    public String getPlayUrl64() { return playUrl64; }
    public void setPlayUrl64(String s) { playUrl64 = s; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String s) { downloadUrl = s; }
    public String getDownloadedSaveFilePath() { return downloadedSaveFilePath; }
    public void setDownloadedSaveFilePath(String s) { downloadedSaveFilePath = s; }
    public long getDownloadSize() { return downloadSize; }
    public void setDownloadSize(long size) { downloadSize = size; }
    public boolean isLike() { return like; }
    public void setLike(boolean like) { this.like = like; }
    public int getDownloadStatus() { return downloadStatus; }
    public void setDownloadStatus(int s) { downloadStatus = s; }

    /** What the player opens: the downloaded file first, else a play URL. */
    public String getPlaySource() {
        if (downloadedSaveFilePath != null && !downloadedSaveFilePath.isEmpty()) return downloadedSaveFilePath;
        return playUrl64 != null ? playUrl64 : playUrl32;
    }
}
