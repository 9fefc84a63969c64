/*
 * Plain holder of the tool currently in use, with its id, name and icon.
 */
package com.evvitix.android.model;

/**
 * The tool the user has in use.
 */
public class MyToolBean {

    private int id;
    private String name;
    /**
     * The icon is a string, not a resource id.
     */
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
