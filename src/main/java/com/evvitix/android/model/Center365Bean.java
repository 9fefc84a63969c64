/*
 * Holder of the server's answer to joining the activity, read by its result code.
 */
package com.evvitix.android.model;

/**
 * Answer to joining the return-cash activity: result code (0 joined) and the server's message.
 */
public class Center365Bean {

    /**
     * Stays 0 when the answer has no result code, so an absent code reads as joined.
     */
    private int resultCode;
    private String resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
