/*
 * Plain holder of the health profile, filled one step at a time before it is sent.
 */
package com.evvitix.android.model;

/**
 * Health profile collected step by step (gender 1 male / 2 female, height in cm, weight in kg) and sent as userInfo.
 */
public class HealthEditInfoBean {

    /**
     * Stays 0 until a gender is chosen, which is neither 1 nor 2.
     */
    private int sex;
    /**
     * Height and weight are whole numbers, so fractions are lost.
     */
    private int height;
    private int weight;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
