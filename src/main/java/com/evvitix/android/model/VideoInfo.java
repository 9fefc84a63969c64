/*
 * Plain holder of a video's size and cover, put together before an upload.
 */
package com.evvitix.android.model;

/**
 * Size and cover image (Base64) of a video to upload.
 */
public class VideoInfo {

    private int width;
    private int height;
    /**
     * The cover image encoded as a Base64 string.
     */
    private String coverBase64;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getCoverBase64() {
        return coverBase64;
    }

    public void setCoverBase64(String coverBase64) {
        this.coverBase64 = coverBase64;
    }
}
