/*
 * Holds one recommended item: its id, name and main image, plus two prices kept as strings in
 * jewelRmbPrice and jewelCjPrice. All fields are plain, with getters and setters and no checks.
 */
package com.evvitix.android.model;

public class RecommendGoodBean {

    private String jewelRmbPrice;
    /**
     * Neither price is parsed. Both are stored and returned as given, so any formatting or
     * conversion is left to the reader. jewelRmbPrice has the same name and type as in
     * OrderDetailBean.
     */
    private String jewelCjPrice;
    private int jewelId;
    private String jewelName;
    private String jewelMainImg;

    public String getJewelCjPrice() {
        return jewelCjPrice;
    }

    public int getJewelId() {
        return jewelId;
    }

    public String getJewelMainImg() {
        return jewelMainImg;
    }

    public String getJewelName() {
        return jewelName;
    }

    public String getJewelRmbPrice() {
        return jewelRmbPrice;
    }

    public void setJewelCjPrice(String jewelCjPrice) {
        this.jewelCjPrice = jewelCjPrice;
    }

    public void setJewelId(int jewelId) {
        this.jewelId = jewelId;
    }

    public void setJewelMainImg(String jewelMainImg) {
        this.jewelMainImg = jewelMainImg;
    }

    public void setJewelName(String jewelName) {
        this.jewelName = jewelName;
    }

    public void setJewelRmbPrice(String jewelRmbPrice) {
        this.jewelRmbPrice = jewelRmbPrice;
    }
}
