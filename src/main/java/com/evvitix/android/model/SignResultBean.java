/*
 * Holds the outcome of a sign-in: the energy gained, the current sign-in day count, the total
 * energy, a share title and body, an invitation link, the invited-person count, the next energy
 * value, a times counter, and a list of InfoListBean entries. Each member is a plain accessor
 * pair, and no value is derived from another.
 */
package com.evvitix.android.model;

import java.util.List;

public class SignResultBean {

    private int energyValue;
    private int curSignInDays;
    private int userTotalEnergy;
    private String shareTitle;
    private String shareBody;
    private String invUrl;
    /**
     * The accessor pair for this field is named getInviteNum/setInviteNum. Code that maps by
     * property name sees inviteNum, while code that reads fields sees invitedPersonNum.
     */
    private int invitedPersonNum;
    private int nextGetEnergyValue;
    private int times;
    /**
     * Stays null until setInfoList is called. getInfoList returns it with no fallback from null to
     * an empty list.
     */
    private List<InfoListBean> infoList;

    public int getEnergyValue() {
        return energyValue;
    }

    public int getCurSignInDays() {
        return curSignInDays;
    }

    public int getUserTotalEnergy() {
        return userTotalEnergy;
    }

    public int getTimes() {
        return times;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareBody() {
        return shareBody;
    }

    public String getInvUrl() {
        return invUrl;
    }

    /**
     * Reads invitedPersonNum. This method and InfoListBean.getInviteNum share a name but read
     * different fields.
     */
    public int getInviteNum() {
        return invitedPersonNum;
    }

    public int getNextGetEnergyValue() {
        return nextGetEnergyValue;
    }

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public void setEnergyValue(int energyValue) {
        this.energyValue = energyValue;
    }

    public void setCurSignInDays(int curSignInDays) {
        this.curSignInDays = curSignInDays;
    }

    public void setUserTotalEnergy(int userTotalEnergy) {
        this.userTotalEnergy = userTotalEnergy;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareBody(String shareBody) {
        this.shareBody = shareBody;
    }

    public void setInvUrl(String invUrl) {
        this.invUrl = invUrl;
    }

    public void setInviteNum(int invitedPersonNum) {
        this.invitedPersonNum = invitedPersonNum;
    }

    public void setNextGetEnergyValue(int nextGetEnergyValue) {
        this.nextGetEnergyValue = nextGetEnergyValue;
    }

    public void setInfoList(List<InfoListBean> infoList) {
        this.infoList = infoList;
    }

    /**
     * Shares its name with SignBean.InfoListBean, but this class holds energyValue with inviteNum
     * and has no dayName.
     */
    public static class InfoListBean {

        private int energyValue;
        private int inviteNum;

        public int getEnergyValue() {
            return energyValue;
        }

        public int getInviteNum() {
            return inviteNum;
        }

        public void setEnergyValue(int energyValue) {
            this.energyValue = energyValue;
        }

        public void setInviteNum(int inviteNum) {
            this.inviteNum = inviteNum;
        }
    }

}
