/*
 * Holds two booleans that start false and change only through their setters, so an unset result
 * reads as a failed action.
 */
package com.evvitix.android.model;

public class SweetResultBean {

    private boolean isActionSuccuess;
    private boolean loverHasDevice;

    /**
     * 操作是否成功
     */
    public boolean isActionSuccuess() {
        return isActionSuccuess;
    }

    /**
     * 情人是否有设备
     */
    public boolean isLoverHasDevice() {
        return loverHasDevice;
    }

    public void setActionSuccuess(boolean actionSuccuess) {
        isActionSuccuess = actionSuccuess;
    }

    public void setLoverHasDevice(boolean loverHasDevice) {
        this.loverHasDevice = loverHasDevice;
    }
}
