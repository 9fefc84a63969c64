/*
 * Order summary for one item, holding order and item ids, count, name, image, spec and several
 * price and fee fields. Prices and fees stay strings and are never parsed or summed here, so
 * totalFee is whatever its setter received and need not equal price times count plus postFee.
 */
package com.evvitix.android.model;

public class CreateOrderCenterBean {

    /**
     * String id, null until set.
     */
    private String orderId;
    /**
     * Kept beside jewelRmbPrice as a separate string; neither is converted from the other.
     */
    private String jewelPrice;
    private String jewelName;
    private String jewelRmbPrice;
    private int jewelId;
    /**
     * Plain int, 0 when never set; no check ties it to any fee.
     */
    private int jewelCount;
    private String colorJewelFee;
    private String totalFee;
    private String postFee;
    private String jewelSImg;
    private String specValue;

    public String getColorJewelFee() {
        return colorJewelFee;
    }

    public int getJewelCount() {
        return jewelCount;
    }

    public int getJewelId() {
        return jewelId;
    }

    public String getJewelName() {
        return jewelName;
    }

    public String getJewelPrice() {
        return jewelPrice;
    }

    public String getJewelRmbPrice() {
        return jewelRmbPrice;
    }

    public String getJewelSImg() {
        return jewelSImg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPostFee() {
        return postFee;
    }

    public String getSpecValue() {
        return specValue;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setColorJewelFee(String colorJewelFee) {
        this.colorJewelFee = colorJewelFee;
    }

    public void setJewelCount(int jewelCount) {
        this.jewelCount = jewelCount;
    }

    public void setJewelId(int jewelId) {
        this.jewelId = jewelId;
    }

    public void setJewelName(String jewelName) {
        this.jewelName = jewelName;
    }

    public void setJewelPrice(String jewelPrice) {
        this.jewelPrice = jewelPrice;
    }

    public void setJewelRmbPrice(String jewelRmbPrice) {
        this.jewelRmbPrice = jewelRmbPrice;
    }

    public void setJewelSImg(String jewelSImg) {
        this.jewelSImg = jewelSImg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }


}
