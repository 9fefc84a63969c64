/*
 * Holds the full detail of one order: the item fields, the buyer's name, phone and address, a
 * courier company and number, a left message, a pay type, a state code and several money amounts.
 * It repeats all ten fields of MyExchangBean.DataListBean under the same names and types, and adds
 * the rest. The two classes share no code and nothing converts one into the other, so a change to
 * a field in one is not carried into the other.
 */
package com.evvitix.android.model;

public class OrderDetailBean {

    private String jewelSImg;
    private String buyerPhone;
    /**
     * Every money amount here (colorJewelFee, jewelPrice, totalFee, postFee, jewelRmbPrice) is a
     * string, and none is parsed. totalFee is not computed from the others here; it is set on its
     * own through setTotalFee.
     */
    private String colorJewelFee;
    private String orderId;
    private String buyerAddress;
    private String jewelPrice;
    /**
     * state and payType are bare int codes with no named values in this class. Both read 0 until
     * set.
     */
    private int state;
    /**
     * leaveMessage, like the buyer and courier strings, stays null until set, and nothing here
     * replaces null with an empty string.
     */
    private String leaveMessage;
    private String courierNum;
    private int payType;
    /**
     * No lower bound is checked, so a count of 0 or a negative count is stored as given.
     */
    private int jewelCount;
    private String totalFee;
    private String postFee;
    private int jewelId;
    private String specValue;
    private String buyerName;
    /**
     * A long with no unit fixed here; it has the same type as createTime in
     * MyExchangBean.DataListBean.
     */
    private long createTime;
    private String courierCompany;
    private String jewelName;
    private String jewelRmbPrice;

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getColorJewelFee() {
        return colorJewelFee;
    }

    public String getCourierCompany() {
        return courierCompany;
    }

    public String getCourierNum() {
        return courierNum;
    }

    public long getCreateTime() {
        return createTime;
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

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPayType() {
        return payType;
    }

    public String getPostFee() {
        return postFee;
    }

    public String getSpecValue() {
        return specValue;
    }

    public int getState() {
        return state;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setColorJewelFee(String colorJewelFee) {
        this.colorJewelFee = colorJewelFee;
    }

    public void setCourierCompany(String courierCompany) {
        this.courierCompany = courierCompany;
    }

    public void setCourierNum(String courierNum) {
        this.courierNum = courierNum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
