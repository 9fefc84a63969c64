/*
 * Public-field holder pairing a step count and a step target with a long record date.
 */
package com.evvitix.android.model;

public class StatCntStepBean {
    public int cntStep;
    public int targetStep;
    public long recDate;
}
