/*
 * Pairs a loverSts code with a nested UserInfoBean profile. The outer class only stores and
 * returns both and adds no logic. UserInfoBean shares many field names with SimpleUserInfo but not
 * their types. address, company, email, regionCode and several others are Object here and String
 * there, and createTime is a long here but a String there, so copying between the two needs
 * explicit conversion.
 */
package com.evvitix.android.model;

public class SearchLoverBean {

    /**
     * This is a primitive int, so an unset status reads 0.
     */
    private int loverSts;
    /**
     * There is no default instance. getUserInfo returns null until setUserInfo is called, so
     * callers must check before reading nested fields.
     */
    private UserInfoBean userInfo;

    public int getLoverSts() {
        return loverSts;
    }

    /**
     * Returns the same UserInfoBean object that was set, so edits made through this reference
     * change the stored profile.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setLoverSts(int loverSts) {
        this.loverSts = loverSts;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Being a static nested class, it can be created without an outer SearchLoverBean instance and
     * used on its own.
     */
    public static class UserInfoBean {

        /**
         * Fields typed Object accept any value. A caller must check the runtime type before
         * casting, since nothing here fixes what is stored.
         */
        private Object address;
        private String backgroundImage;
        private String birthday;
        private Object company;
        private String countryCode;
        /**
         * Unlike birthday, which is kept as text, createTime is a long and reads 0 when never set.
         */
        private long createTime;
        private Object dim2Id;
        private Object email;
        private Object facebookNo;
        private String headImage;
        private Object introduction;
        /**
         * Primitive ints (maritalSts, sex, userSts, evvitixId) read as 0 when absent, which cannot
         * be told apart from a real 0.
         */
        private int maritalSts;
        private String nick;
        private String phoneId;
        private Object profession;
        private String qqNo;
        private Object regionCode;
        private Object remark;
        private String reserv2;
        private int sex;
        private Object twitterNo;
        private String userName;
        private int userSts;
        private Object userType;
        private Object wbNo;
        /**
         * evvitixId is an int here, so an absent value cannot be told apart from 0.
         */
        private int evvitixId;
        private String wxNo;

        /**
         * Returns the stored Object unchanged, giving back whatever was passed to setAddress, or
         * null.
         */
        public Object getAddress() {
            return address;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public String getBirthday() {
            return birthday;
        }

        public Object getCompany() {
            return company;
        }

        public String getCountryCode() {
            return countryCode;
        }

        /**
         * Returns the primitive, so a missing creation time appears as 0 rather than null.
         */
        public long getCreateTime() {
            return createTime;
        }

        /**
         * dim2Id is Object here but String in SimpleUserInfo, so cast it according to what was
         * actually stored.
         */
        public Object getDim2Id() {
            return dim2Id;
        }

        public Object getEmail() {
            return email;
        }

        public Object getFacebookNo() {
            return facebookNo;
        }

        public String getHeadImage() {
            return headImage;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public int getMaritalSts() {
            return maritalSts;
        }

        public String getNick() {
            return nick;
        }

        public String getPhoneId() {
            return phoneId;
        }

        public Object getProfession() {
            return profession;
        }

        /**
         * qqNo and wxNo are Strings here, unlike the Object-typed wbNo, twitterNo and facebookNo.
         */
        public String getQqNo() {
            return qqNo;
        }

        public Object getRegionCode() {
            return regionCode;
        }

        public Object getRemark() {
            return remark;
        }

        public String getReserv2() {
            return reserv2;
        }

        public int getSex() {
            return sex;
        }

        public Object getTwitterNo() {
            return twitterNo;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserSts() {
            return userSts;
        }

        /**
         * Like the other Object getters, this gives back the raw stored value with no conversion.
         */
        public Object getUserType() {
            return userType;
        }

        public Object getWbNo() {
            return wbNo;
        }

        public int getEvvitixId() {
            return evvitixId;
        }

        public String getWxNo() {
            return wxNo;
        }

        /**
         * Accepts any object, including null. No type or format check is made.
         */
        public void setAddress(Object address) {
            this.address = address;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCompany(Object company) {
            this.company = company;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        /**
         * Takes a long. There is no overload that accepts a formatted date string.
         */
        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDim2Id(Object dim2Id) {
            this.dim2Id = dim2Id;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setFacebookNo(Object facebookNo) {
            this.facebookNo = facebookNo;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public void setMaritalSts(int maritalSts) {
            this.maritalSts = maritalSts;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPhoneId(String phoneId) {
            this.phoneId = phoneId;
        }

        public void setProfession(Object profession) {
            this.profession = profession;
        }

        public void setQqNo(String qqNo) {
            this.qqNo = qqNo;
        }

        public void setRegionCode(Object regionCode) {
            this.regionCode = regionCode;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setReserv2(String reserv2) {
            this.reserv2 = reserv2;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTwitterNo(Object twitterNo) {
            this.twitterNo = twitterNo;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserSts(int userSts) {
            this.userSts = userSts;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        public void setWbNo(Object wbNo) {
            this.wbNo = wbNo;
        }

        public void setEvvitixId(int evvitixId) {
            this.evvitixId = evvitixId;
        }

        /**
         * Like every other setter here, it only assigns the field, with no validation or change
         * notification.
         */
        public void setWxNo(String wxNo) {
            this.wxNo = wxNo;
        }
    }
}
