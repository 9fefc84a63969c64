/*
 * Holds one track's id, name, length text, url and like flag, and carries it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: id, name, url, timeLength, then the like flag as a byte.
 */
package com.evvitix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicBean implements Parcelable {
    private int id;
    private String name;
    private String timeLength;
    private String url;
    private boolean isLove;

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two string reads would put, say,
     * the url into name without any error.
     */
    protected MusicBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        url = in.readString();
        timeLength = in.readString();
        isLove = in.readByte() != 0;
    }

    public static final Creator<MusicBean> CREATOR = new MusicBeanCreator();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLove() {
        return isLove;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLove(boolean love) {
        isLove = love;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(this.name);
        dest.writeString(url);
        dest.writeString(this.timeLength);
        // The flag travels as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (isLove ? 1 : 0));
    }
}
