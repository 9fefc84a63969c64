/*
 * Holds a chart option string and a move flag; the flag's getter is named isIsMove after the field
 * isMove, and optionValue is null until set.
 */
package com.evvitix.android.model;

public class EchartOption {

    private boolean isMove;
    private String optionValue;

    public String getOptionValue() {
        return optionValue;
    }

    public boolean isIsMove() {
        return isMove;
    }

    public void setIsMove(boolean isMove) {
        this.isMove = isMove;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
