/*
 * Result of an order-creation call: an int code, a message, a value string and the current stock.
 */
package com.evvitix.android.model;

public class CreatOrderBean {

    /**
     * Boxed Integer, so it is null when absent, unlike resultCode, which defaults to 0; unboxing a
     * null getCurrStock result throws NullPointerException.
     */
    private Integer currStock;
    private int resultCode;
    private String resultMsg;
    private String resultValue;

    public Integer getCurrStock() {
        return currStock;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getResultValue() {
        return resultValue;
    }

    public void setCurrStock(Integer currStock) {
        this.currStock = currStock;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setResultValue(String resultValue) {
        this.resultValue = resultValue;
    }
}
