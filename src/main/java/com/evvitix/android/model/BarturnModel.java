/*
 * Holds two player lists, a selected id, a player count and a cup number; only setInfoList copies
 * its input.
 */
package com.evvitix.android.model;

import java.util.ArrayList;
import java.util.List;

public class BarturnModel {
    private List<PlayerInfo> defaultInfoList;
    private List<PlayerInfo> infoList;
    private int selectid;
    private int playernum;
    private int cupNumber;

    public BarturnModel() {
    }

    /**
     * Stores infoList by reference and leaves defaultInfoList null; playernum is not checked
     * against the list size.
     */
    public BarturnModel(List<PlayerInfo> infoList, int selectid, int playernum, int cupNumber) {
        this.infoList = infoList;
        this.selectid = selectid;
        this.playernum = playernum;
        this.cupNumber = cupNumber;
    }

    public int getCupNumber() {
        return cupNumber;
    }

    public List<PlayerInfo> getDefaultInfoList() {
        return defaultInfoList;
    }

    /**
     * Returns the stored list itself, so callers that modify it change the model.
     */
    public List<PlayerInfo> getInfoList() {
        return infoList;
    }

    public int getPlayernum() {
        return playernum;
    }

    public int getSelectid() {
        return selectid;
    }

    public void setCupNumber(int cupNumber) {
        this.cupNumber = cupNumber;
    }

    public void setDefaultInfoList(List<PlayerInfo> defaultInfoList) {
        this.defaultInfoList = defaultInfoList;
    }

    /**
     * Copies into a new ArrayList, so later changes to playerList do not reach this model; a null
     * argument throws NullPointerException.
     */
    public void setInfoList(List<PlayerInfo> playerList) {
        infoList = new ArrayList<>(playerList);
    }

    public void setPlayernum(int playernum) {
        this.playernum = playernum;
    }

    public void setSelectid(int selectid) {
        this.selectid = selectid;
    }
}
