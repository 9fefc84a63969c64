/*
 * Pairs a step count with a time kept as text; no logic.
 */
package com.evvitix.android.model;

public class MotionStepBtData {
    public int btStep;
    public String currentTimeStr;
}
