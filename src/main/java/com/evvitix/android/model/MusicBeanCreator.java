/*
 * Rebuilds MusicBean objects from a Parcel by handing it to MusicBean's Parcel constructor, and
 * allocates typed MusicBean arrays.
 */
package com.evvitix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MusicBeanCreator implements Parcelable.Creator<MusicBean> {
    @Override
    public MusicBean createFromParcel(Parcel source) {
        return new MusicBean(source);
    }

    @Override
    public MusicBean[] newArray(int size) {
        return new MusicBean[size];
    }
}
