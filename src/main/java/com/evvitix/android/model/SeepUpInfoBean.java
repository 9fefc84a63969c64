/*
 * Pairs a description string with a list of strings. getHighLightList returns the stored list
 * itself, or null if none was set.
 */
package com.evvitix.android.model;

import java.util.List;

public class SeepUpInfoBean {
    private String desc;
    private List<String> highLightList;

    public String getDesc() {
        return desc;
    }

    public List<String> getHighLightList() {
        return highLightList;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHighLightList(List<String> highLightList) {
        this.highLightList = highLightList;
    }
}
