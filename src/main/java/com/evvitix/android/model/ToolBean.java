/*
 * Plain holder of one tool as listed in the shop, filled from the server's answer.
 */
package com.evvitix.android.model;

/**
 * A tool of the shop: icon, texts and the user's state (0 not owned, 1 in use, 2 owned).
 */
public class ToolBean {

    private int id;
    private String name;
    private String icon;
    private String description;
    /**
     * Text telling how the tool is unlocked.
     */
    private String upgradeCond;
    /**
     * Defaults to 0, not owned, when the answer leaves it out.
     */
    private int userState;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpgradeCond() {
        return upgradeCond;
    }

    public void setUpgradeCond(String upgradeCond) {
        this.upgradeCond = upgradeCond;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }
}
