/*
 * Wraps a UserProd with per-item state: an electricity value, an offline count, and checked and
 * connected flags that both start false. Only userProd is set at construction.
 */
package com.evvitix.android.model;

public class TecChoiceDeviceBean {
    private UserProd userProd;
    private int electricity;
    private int offlineNumber;
    private boolean isCheck = false;
    private boolean isConnect = false;

    /**
     * Stores the UserProd as given with no null check, so getUserProd can return null.
     */
    public TecChoiceDeviceBean(UserProd userProd) {
        this.userProd = userProd;
    }

    public UserProd getUserProd() {
        return userProd;
    }

    public void setUserProd(UserProd userProd) {
        this.userProd = userProd;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getElectricity() {
        return electricity;
    }

    public void setElectricity(int electricity) {
        this.electricity = electricity;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    public int getOfflineNumber() {
        return offlineNumber;
    }

    public void setOfflineNumber(int offlineNumber) {
        this.offlineNumber = offlineNumber;
    }
}
