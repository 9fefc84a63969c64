/*
 * Groups an expiry time, a firstLand value, userSig and userToken strings, an ossEndpoint string
 * and three nested beans: UserInfoBean for profile fields, UserLoversInfoBean for the lovers link
 * and RspInfoBean for a result code with its description. Nothing here validates or derives
 * values; each getter hands back exactly what its setter last stored, which is 0, false or null on
 * a fresh object. Callers reach the nested beans through the outer getters and must null-check
 * them, since no constructor creates them.
 */
package com.evvitix.android.model;

import java.util.List;

public class UserLoginInfoBean {

    /**
     * Stored as a long; this class never compares it with the current time.
     */
    private long expireTime;
    /**
     * An int rather than a boolean; it reads 0 until set, so 0 and an unset value look the same.
     */
    private int firstLand;
    /**
     * Both strings are stored and returned unchanged and stay null until set.
     */
    private String userSig;
    private String userToken;
    /**
     * Until their setters run, getUserInfo, getUserLoversInfo and getRspInfo return null, so a
     * chained call such as getUserInfo().getNick() throws NullPointerException.
     */
    private UserInfoBean userInfo;
    private UserLoversInfoBean userLoversInfo;
    private RspInfoBean rspInfo;
    /**
     * Kept as a plain string; nothing here joins it with paths or checks its form.
     */
    private String ossEndpoint;

    public long getExpireTime() {
        return expireTime;
    }

    public int getFirstLand() {
        return firstLand;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * Returns the stored instance itself, so changes made through it are seen by every holder of
     * this outer object.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public UserLoversInfoBean getUserLoversInfo() {
        return userLoversInfo;
    }

    public RspInfoBean getRspInfo() {
        return rspInfo;
    }

    public String getOssEndpoint() {
        return ossEndpoint;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFirstLand(int firstLand) {
        this.firstLand = firstLand;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Replaces any earlier UserInfoBean reference without merging, so fields absent from the new
     * object are lost.
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserLoversInfo(UserLoversInfoBean userLoversInfo) {
        this.userLoversInfo = userLoversInfo;
    }

    public void setRspInfo(RspInfoBean rspInfo) {
        this.rspInfo = rspInfo;
    }

    public void setOssEndpoint(String ossEndpoint) {
        this.ossEndpoint = ossEndpoint;
    }

    /**
     * Profile fields as stored: strings for names and images, ints for sex, age, height and
     * similar, longs for the two times, and plain Object for fields whose type is left open.
     */
    public static class UserInfoBean {

        /**
         * Object-typed fields such as address, company and email hold whatever was assigned; their
         * getters return Object, so callers must check the runtime type before casting or a
         * ClassCastException follows.
         */
        private Object address;
        private int age;
        private String backgroundImage;
        private String birthday;
        private Object company;
        private String countryCode;
        private Object dim2Id;
        private int eatingHabits;
        private Object email;
        private Object facebookNo;
        /**
         * No default image is set here, unlike UserInfo's headImage, so this stays null until
         * assigned.
         */
        private String headImage;
        /**
         * Defaults to 0 here, whereas UserInfo starts its height field at 160.
         */
        private int height;
        private Object introduction;
        /**
         * Primitive, so it defaults to false and can never be null even though its getter and
         * setter use Boolean.
         */
        private boolean isReturnCashUser;
        private int maritalSts;
        private String nick;
        /**
         * Exposed through getOpenId and setOpenId, while UserInfo uses getOpenid and setOpenid for
         * its openId field.
         */
        private String openId;
        /**
         * Kept as a plain String and returned unchanged by getPassword; no hashing or masking
         * happens in this class.
         */
        private String password;
        /**
         * Stored whole; none of the masking in UserInfo.getDealNick is applied in this bean.
         */
        private String phoneId;
        private Object profession;
        private String pushId;
        private Object qqNo;
        private Object regionCode;
        private Object remark;
        private String reserv1;
        private String reserv2;
        private int sex;
        private int source;
        /**
         * Typed Object, while the outer class keeps userToken as a String, so the two are separate
         * values with separate types.
         */
        private Object token;
        private Object twitterNo;
        private Object userName;
        private String userQrCode;
        private int userSts;
        private Object userType;
        private Object wbNo;
        private int weight;
        private int evvitixId;
        private String wxNick;
        private Object wxNo;
        /**
         * The list reference is stored as given with no copy, so edits to the caller's list after
         * setLifeBehavior show through getLifeBehavior.
         */
        private List<String> lifeBehavior;
        /**
         * Both times are long here, while UserInfo in this package keeps updateTime and createTime
         * as String, so moving values between the two needs a conversion.
         */
        private long updateTime;
        private long createTime;

        public Object getAddress() {
            return address;
        }

        public int getAge() {
            return age;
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

        public Object getDim2Id() {
            return dim2Id;
        }

        public int getEatingHabits() {
            return eatingHabits;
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

        public int getHeight() {
            return height;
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

        public String getOpenId() {
            return openId;
        }

        public String getPassword() {
            return password;
        }

        public String getPhoneId() {
            return phoneId;
        }

        public Object getProfession() {
            return profession;
        }

        public String getPushId() {
            return pushId;
        }

        public Object getQqNo() {
            return qqNo;
        }

        public Object getRegionCode() {
            return regionCode;
        }

        public Object getRemark() {
            return remark;
        }

        public String getReserv1() {
            return reserv1;
        }

        public String getReserv2() {
            return reserv2;
        }

        /**
         * Boxes the primitive field, so the result is never null: a fresh bean returns
         * Boolean.FALSE.
         */
        public Boolean getReturnCashUser() {
            return isReturnCashUser;
        }

        public int getSex() {
            return sex;
        }

        public int getSource() {
            return source;
        }

        public Object getToken() {
            return token;
        }

        public Object getTwitterNo() {
            return twitterNo;
        }

        public Object getUserName() {
            return userName;
        }

        public String getUserQrCode() {
            return userQrCode;
        }

        public int getUserSts() {
            return userSts;
        }

        public Object getUserType() {
            return userType;
        }

        public Object getWbNo() {
            return wbNo;
        }

        public int getWeight() {
            return weight;
        }

        public int getEvvitixId() {
            return evvitixId;
        }

        public String getWxNick() {
            return wxNick;
        }

        public Object getWxNo() {
            return wxNo;
        }

        public List<String> getLifeBehavior() {
            return lifeBehavior;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setAge(int age) {
            this.age = age;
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

        public void setDim2Id(Object dim2Id) {
            this.dim2Id = dim2Id;
        }

        public void setEatingHabits(int eatingHabits) {
            this.eatingHabits = eatingHabits;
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

        public void setHeight(int height) {
            this.height = height;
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

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhoneId(String phoneId) {
            this.phoneId = phoneId;
        }

        public void setProfession(Object profession) {
            this.profession = profession;
        }

        public void setPushId(String pushId) {
            this.pushId = pushId;
        }

        public void setQqNo(Object qqNo) {
            this.qqNo = qqNo;
        }

        public void setRegionCode(Object regionCode) {
            this.regionCode = regionCode;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setReserv1(String reserv1) {
            this.reserv1 = reserv1;
        }

        public void setReserv2(String reserv2) {
            this.reserv2 = reserv2;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public void setTwitterNo(Object twitterNo) {
            this.twitterNo = twitterNo;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public void setUserQrCode(String userQrCode) {
            this.userQrCode = userQrCode;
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

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setEvvitixId(int evvitixId) {
            this.evvitixId = evvitixId;
        }

        public void setWxNick(String wxNick) {
            this.wxNick = wxNick;
        }

        public void setWxNo(Object wxNo) {
            this.wxNo = wxNo;
        }

        public void setLifeBehavior(List<String> lifeBehavior) {
            this.lifeBehavior = lifeBehavior;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Auto-unboxes its argument, so passing null throws NullPointerException instead of
         * clearing the flag.
         */
        public void setReturnCashUser(Boolean returnCashUser) {
            isReturnCashUser = returnCashUser;
        }
    }

    /**
     * Only loverSts is an int; every other field is Object, whereas UserLovers in this package
     * types them as int and UserInfo.
     */
    public static class UserLoversInfoBean {

        private Object ifSweet;
        /**
         * The one primitive here, so it reads 0 when never set rather than null.
         */
        private int loverSts;
        private Object loversBindDevice;
        private Object loversId;
        private Object loversLevel;
        /**
         * Typed Object, so profile data assigned here is not reachable through UserInfoBean
         * getters without a cast to whatever type was stored.
         */
        private Object loversUserInfo;
        private Object togetherNum;
        private Object totalScore;

        public Object getIfSweet() {
            return ifSweet;
        }

        public int getLoverSts() {
            return loverSts;
        }

        public Object getLoversBindDevice() {
            return loversBindDevice;
        }

        public Object getLoversId() {
            return loversId;
        }

        public Object getLoversLevel() {
            return loversLevel;
        }

        public Object getLoversUserInfo() {
            return loversUserInfo;
        }

        public Object getTogetherNum() {
            return togetherNum;
        }

        public Object getTotalScore() {
            return totalScore;
        }

        public void setIfSweet(Object ifSweet) {
            this.ifSweet = ifSweet;
        }

        public void setLoverSts(int loverSts) {
            this.loverSts = loverSts;
        }

        public void setLoversBindDevice(Object loversBindDevice) {
            this.loversBindDevice = loversBindDevice;
        }

        public void setLoversId(Object loversId) {
            this.loversId = loversId;
        }

        public void setLoversLevel(Object loversLevel) {
            this.loversLevel = loversLevel;
        }

        public void setLoversUserInfo(Object loversUserInfo) {
            this.loversUserInfo = loversUserInfo;
        }

        public void setTogetherNum(Object togetherNum) {
            this.togetherNum = togetherNum;
        }

        /**
         * Accepts any object, numbers or strings alike, so totalScore carries no fixed type.
         */
        public void setTotalScore(Object totalScore) {
            this.totalScore = totalScore;
        }
    }

    /**
     * A result code and its description; resultCode defaults to 0 and resultDesc to null, so an
     * untouched bean cannot be told apart from one set to 0.
     */
    public static class RspInfoBean {

        private int resultCode;
        private String resultDesc;

        public int getResultCode() {
            return resultCode;
        }

        public String getResultDesc() {
            return resultDesc;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public void setResultDesc(String resultDesc) {
            this.resultDesc = resultDesc;
        }
    }
}
