/*
 * Pairs an address with a step count and an optional yyyyMMdd date; getStepNum reports the count
 * only for today.
 */
package com.evvitix.android.model;

import android.text.TextUtils;

import com.evvitix.android.utils.DateUtils;

public class StepModel {
    private String address;
    private int stepNum;
    private String date;

    public StepModel(String address, int stepNum) {
        this.address = address;
        this.stepNum = stepNum;
    }

    public StepModel(String address, String date, int stepNum) {
        this.address = address;
        this.stepNum = stepNum;
        this.date = date;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns stepNum only when no date is set or the date is today. Example: stepNum 500 with any
     * other day's date reads as 0.
     */
    public int getStepNum() {
        // TextUtils.isEmpty treats null and empty alike, so models from the two-argument
        // constructor always return their count.
        if (TextUtils.isEmpty(date)) {
            return stepNum;
        }
        String today = DateUtils.formatDate(System.currentTimeMillis(),
                "yyyyMMdd");
        // today is formatted with pattern yyyyMMdd, so date has to use that same pattern to match.
        if (today.equalsIgnoreCase(date)) {
            return stepNum;
        }
        return 0;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }
}
