/*
 * Holds one weather report for a city: current conditions, air quality, wind and an optional
 * AlarmBean with warning details. Every value is kept as a String, even temperature, humidity and
 * PM2.5, so no parsing or unit handling happens here; each getter returns exactly what its setter
 * stored. alarm is the only non-String field and stays null when no warning has been set.
 */
package com.evvitix.android.model;

public class WeatherBean {

    private AlarmBean alarm; //天气预警
    private String air;      //空气质量
    private String air_level;    //空气质量等级
    private String air_pm25; //PM2.5
    private String air_tips; //当前空气质量的提示
    private String city;    //城市
    private String cityEn;  //城市英文名
    private String cityid;  //城市id
    private String country; //国家
    private String countryEn;   //国家英文名
    private String date;    //日期
    private String humidity;    //湿度
    private String pressure;    //气压
    private String tem; //当前温度
    private String update_time; //数据更新时间
    private String visibility;  //能见度
    private String wea; //天气情况
    private String wea_img; //天气情况对应图标
    private String week;    //星期
    private String win; //风向
    private String win_meter;    //风级
    private String win_speed;   //风速

    public String getAir() {
        return air;
    }

    public String getAir_level() {
        return air_level;
    }

    /**
     * PM2.5 is text as well, so comparing values as strings would put "100" before "25".
     */
    public String getAir_pm25() {
        return air_pm25;
    }

    public String getAir_tips() {
        return air_tips;
    }

    /**
     * Returns null when no warning was set, so callers must check before reading alarm_content and
     * the other fields.
     */
    public AlarmBean getAlarm() {
        return alarm;
    }

    public String getCity() {
        return city;
    }

    public String getCityEn() {
        return cityEn;
    }

    public String getCityid() {
        return cityid;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public String getDate() {
        return date;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getPressure() {
        return pressure;
    }

    /**
     * Temperature comes back as text; a caller that compares it must parse the string, and
     * Integer.parseInt throws on an empty or non-numeric value.
     */
    public String getTem() {
        return tem;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getWea() {
        return wea;
    }

    public String getWea_img() {
        return wea_img;
    }

    public String getWeek() {
        return week;
    }

    public String getWin() {
        return win;
    }

    public String getWin_meter() {
        return win_meter;
    }

    public String getWin_speed() {
        return win_speed;
    }

    /**
     * Setters accept null and empty strings without checks, so a missing value reads back as null.
     */
    public void setAir(String air) {
        this.air = air;
    }

    public void setAir_level(String air_level) {
        this.air_level = air_level;
    }

    public void setAir_pm25(String air_pm25) {
        this.air_pm25 = air_pm25;
    }

    public void setAir_tips(String air_tips) {
        this.air_tips = air_tips;
    }

    /**
     * Stores the given AlarmBean by reference, so later setter calls on that same object show up
     * through getAlarm.
     */
    public void setAlarm(AlarmBean alarm) {
        this.alarm = alarm;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityEn(String cityEn) {
        this.cityEn = cityEn;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }

    /**
     * Keeps the update time as text with no parsing, unlike the long timestamps used by other
     * beans in this package.
     */
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public void setWea_img(String wea_img) {
        this.wea_img = wea_img;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public void setWin_meter(String win_meter) {
        this.win_meter = win_meter;
    }
    public void setWin_speed(String win_speed) {
        this.win_speed = win_speed;
    }
    /**
     * Nested holder for one warning's content, level and type, all as strings; instances are plain
     * mutable objects with no checks on the values.
     */
    public static class AlarmBean {

        private String alarm_content;   //预警内容
        private String alarm_level; //预警等级
        private String alarm_type;  //预警类别

        public String getAlarm_content() {
            return alarm_content;
        }

        public String getAlarm_level() {
            return alarm_level;
        }

        public String getAlarm_type() {
            return alarm_type;
        }

        public void setAlarm_content(String alarm_content) {
            this.alarm_content = alarm_content;
        }

        /**
         * The level is stored as given; nothing here limits it to a fixed set of values.
         */
        public void setAlarm_level(String alarm_level) {
            this.alarm_level = alarm_level;
        }

        public void setAlarm_type(String alarm_type) {
            this.alarm_type = alarm_type;
        }
    }
}
