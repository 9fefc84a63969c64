/*
 * Immutable entry that pairs three int values with a Class object; the constructor sets every
 * field and there are no setters.
 */
package com.evvitix.android.model;

public class AmuseItem {

    private int imageId;
    private int titleId;
    private int descId;
    private Class<?> clazz;

    public AmuseItem(int imageId, int titleId, int descId, Class<?> clazz) {
        this.imageId = imageId;
        this.titleId = titleId;
        this.descId = descId;
        this.clazz = clazz;
    }

    /**
     * Returns the stored Class exactly as given; it is null if the constructor received null.
     */
    public Class<?> getClazz() {
        return clazz;
    }

    public int getDescId() {
        return descId;
    }

    public int getImageId() {
        return imageId;
    }

    public int getTitleId() {
        return titleId;
    }
}
