/*
 * Pairs a title with content text. The no-arg constructor leaves both null, while the two-argument
 * constructor sets both at once, title first.
 */
package com.evvitix.android.model;

public class HelpModel {

    private String helpTitle;

    private String helpContent;

    public HelpModel() {
    }

    public HelpModel(String helpTitle, String helpContent) {
        this.helpTitle = helpTitle;
        this.helpContent = helpContent;
    }

    public String getHelpContent() {
        return helpContent;
    }

    public void setHelpContent(String helpContent) {
        this.helpContent = helpContent;
    }

    public String getHelpTitle() {
        return helpTitle;
    }

    public void setHelpTitle(String helpTitle) {
        this.helpTitle = helpTitle;
    }

}
