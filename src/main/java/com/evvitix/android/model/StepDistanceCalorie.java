/*
 * Public-field trio: an int step count, an int calorie count and a float KM.
 */
package com.evvitix.android.model;

public class StepDistanceCalorie {
    public int step;
    public int calorie;
    public float KM;
}
