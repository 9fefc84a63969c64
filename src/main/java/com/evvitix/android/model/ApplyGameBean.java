/*
 * Result holder with a boxed Integer resultCode, a message and three reserve fields, exposed
 * through getters and setters.
 */
package com.evvitix.android.model;

public class ApplyGameBean {

    /**
     * Integer rather than int, so an unset code is null and unboxing it throws.
     */
    private Integer resultCode;
    private String resultMsg;
    /**
     * Typed as Object, so with Gson these hold whatever the JSON gives, e.g. a Map, List, Double
     * or String, and callers must cast.
     */
    private Object reserver1;
    private Object reserver2;
    private String reserver3;

    public Object getReserver1() {
        return reserver1;
    }

    public Object getReserver2() {
        return reserver2;
    }

    public String getReserver3() {
        return reserver3;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setReserver1(Object reserver1) {
        this.reserver1 = reserver1;
    }

    public void setReserver2(Object reserver2) {
        this.reserver2 = reserver2;
    }

    public void setReserver3(String reserver3) {
        this.reserver3 = reserver3;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
