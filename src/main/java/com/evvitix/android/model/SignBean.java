/*
 * Holds a sign-in summary: a day count, whether today is already signed, and a list of
 * InfoListBean entries, each pairing a day name with an energy value.
 */
package com.evvitix.android.model;

import java.util.List;

public class SignBean {

    private int signInDays;
    private boolean todayIsSignIn;
    private List<InfoListBean> infoList;

    public int getSignInDays() {
        return signInDays;
    }

    public boolean isTodayIsSignIn() {
        return todayIsSignIn;
    }

    /**
     * Returns the stored list as is, with no copy, or null when it was never set.
     */
    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public void setSignInDays(int signInDays) {
        this.signInDays = signInDays;
    }

    public void setTodayIsSignIn(boolean todayIsSignIn) {
        this.todayIsSignIn = todayIsSignIn;
    }

    public void setInfoList(List<InfoListBean> infoList) {
        this.infoList = infoList;
    }

    /**
     * This class is distinct from SignResultBean.InfoListBean, which carries inviteNum instead of
     * dayName.
     */
    public static class InfoListBean {

        private String dayName;
        private int energyValue;

        public String getDayName() {
            return dayName;
        }

        public int getEnergyValue() {
            return energyValue;
        }

        public void setDayName(String dayName) {
            this.dayName = dayName;
        }

        public void setEnergyValue(int energyValue) {
            this.energyValue = energyValue;
        }
    }
}
