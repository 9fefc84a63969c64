/*
 * Plain holder of one sleep music album, filled from the server's list.
 */
package com.evvitix.android.model;

/**
 * An album of sleep music: its type id (the tracks' query key) and name.
 */
public class MusicAlbumBean {

    private int typeId;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
