/*
 * Stores one resolved location: coordinates, address text, region names and codes, a creation time
 * and two integer tags. Each constructor stamps the creation time with the current clock, so the
 * timestamp marks when the object was built unless copy or setCreateTime replaces it. copy moves
 * every field from one instance onto another existing instance. getLocationMode turns a mode
 * constant into a text label.
 */
package com.evvitix.android.model;

/**
 * 位置的数据pojo，以及复制对象方法copy()
 */

public class WenLocation {
    /**
     * Values stored in locationMode; MODE_GAODE is the one the no-argument constructor passes on.
     */
    public static final int MODE_GAODE = 1;
    public static final int MODE_GOOGLE = 2;
    private String address;
    private String addressURL;
    private String country;
    private String province;
    private String citycode;
    private String city;
    private String district;
    private String adcode;
    private long createTime;
    private String towncode;
    private String township;
    private double latitude;
    private double longitude;
    private int locationWhere;
    private int locationMode;

    public WenLocation() {
        this(MODE_GAODE);
    }

    public WenLocation(int locationMode) {
        // The creation time is in milliseconds since the epoch, read from System.currentTimeMillis
        // at construction.
        this.setCreateTime(System.currentTimeMillis());
        // The mode is stored as given, with no check that it matches one of the MODE_ constants.
        this.setLocationMode(locationMode);
    }

    /**
     * 将from的各字段复制到to .
     *
     * @param from
     * @param to
     * @return to，任一参数为null时返回null.
     */
    public static WenLocation copy(WenLocation from, WenLocation to) {
        // Both arguments are checked before any field is written, so a null on either side leaves
        // to untouched and returns null.
        if (null == from) return null;
        if (null == to) return null;
        // Fields are assigned one by one onto the existing to object, which is also the return
        // value; the String fields end up referring to the same String objects as from.
        to.setAddress(from.getAddress());
        to.setLatitude(from.getLatitude());
        to.setLongitude(from.getLongitude());
        to.setAddressURL(from.getAddressURL());
        // Copying createTime overwrites the time that to was stamped with at construction, so
        // afterwards to reports when from was made.
        to.setCreateTime(from.getCreateTime());
        to.setCountry(from.getCountry());
        to.setProvince(from.getProvince());
        to.setCitycode(from.getCitycode());
        to.setCity(from.getCity());
        to.setDistrict(from.getDistrict());
        to.setAdcode(from.getAdcode());
        to.setTownship(from.getTownship());
        to.setTowncode(from.getTowncode());
        to.setLocationWhere(from.getLocationWhere());
        to.setLocationMode(from.getLocationMode());
        return to;
    }

    /**
     * Maps a mode to a label: MODE_GOOGLE (2) gives "MODE_GOOGLE", while MODE_GAODE (1) and any
     * other value, such as 0 or 7, reach the shared default branch and give "MODE_BAIDU".
     */
    public static String getLocationMode(int mode) {
        switch (mode) {
            case WenLocation.MODE_GOOGLE:
                return "MODE_GOOGLE";
            case WenLocation.MODE_GAODE:
            default:
                return "MODE_BAIDU";
        }
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressURL() {
        return addressURL;
    }

    public String getCity() {
        return city;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getCountry() {
        return country;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLocationMode() {
        return locationMode;
    }

    public int getLocationWhere() {
        return locationWhere;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getTowncode() {
        return towncode;
    }

    public String getTownship() {
        return township;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressURL(String addressURL) {
        this.addressURL = addressURL;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationMode(int locationMode) {
        this.locationMode = locationMode;
    }

    public void setLocationWhere(int locationWhere) {
        this.locationWhere = locationWhere;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTowncode(String towncode) {
        this.towncode = towncode;
    }

    public void setTownship(String township) {
        this.township = township;
    }
}
