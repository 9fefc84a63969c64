/*
 * Delivery address record with id, name, phone, province, city, district and detail address,
 * compared field by field in equals. The string fields start as empty strings, so a getter returns
 * null only after a setter was given null.
 */
package com.evvitix.android.model;

import kotlin.jvm.internal.Intrinsics;

public final class CheckRecvAddrBean {

    private int id;
    private String name    = "";
    private String phoneId = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String detailAddress = "";

    public final String getCity() {
        return city;
    }

    public final String getDetailAddress() {
        return detailAddress;
    }

    public final String getDistrict() {
        return district;
    }

    public final int getId() {

        return id;
    }

    public final String getName() {

        return name;
    }

    public final String getPhoneId() {

        return phoneId;
    }

    public final String getProvince() {

        return province;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public final void setProvince(String province) {
        this.province = province;
    }


    /**
     * Two beans are equal only when the other object is this class and all seven fields match;
     * Intrinsics.areEqual treats two nulls as equal and null against "" as different. Example: id
     * 5 on both and identical strings except city gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean flag = false;

        // instanceof is false for null, so equals(null) returns false without reaching the cast.
        if (obj instanceof CheckRecvAddrBean) {

            if (this.id == ((CheckRecvAddrBean)obj).id
                    && Intrinsics.areEqual(this.name, ((CheckRecvAddrBean)obj).name)
                    && Intrinsics.areEqual(this.phoneId, ((CheckRecvAddrBean)obj).phoneId)
                    && Intrinsics.areEqual(this.province, ((CheckRecvAddrBean)obj).province)
                    && Intrinsics.areEqual(this.city, ((CheckRecvAddrBean)obj).city)
                    && Intrinsics.areEqual(this.district, ((CheckRecvAddrBean)obj).district)
                    && Intrinsics.areEqual(this.detailAddress, ((CheckRecvAddrBean)obj).detailAddress)) {
                flag = true;
            }

        }
        return flag;
    }

}
