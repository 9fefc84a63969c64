/*
 * Models one memorial day: its date, content, reminder settings and whether the date is solar
 * (dateType 0) or lunar (any other value). getDay gives the days until the next occurrence unless
 * a non-negative diffDays was set. compareTo sorts on userType, importance and getDay. getDayDesc
 * formats the date through DateUtils or the lunar calendar. Because getDay reads the clock on each
 * call, the results depend on when they are computed.
 */
package com.evvitix.android.model;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evvitix.android.R;
import com.evvitix.android.utils.DateUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping fields can stop stored serialized copies from being read back.
 */
public class MemorialModel implements Serializable, Comparable<MemorialModel> {

    // 纪念日id
    private int id = -1;

    private int type = 1;
    /**
     * 纪念日内容
     */
    private String content;
    /**
     * 首饰灯提醒
     */
    private int ifJewelRemind = 1;
    /**
     * 首饰灯颜色
     */
    private int jewelLightColor = 1;
    /**
     * 首饰灯震动
     */
    private int ifJewelShock = 1;
    /**
     * 纪念日代表时间
     */
    private long memorialDate = System.currentTimeMillis();


    /**
     * 提前几天提醒
     */
    private int advanceRemindDay;

    /**
     * compareTo puts higher values ahead of lower ones within the same userType.
     */
    private int ifImportant;

    /**
     * 0公历1农历
     */
    private int dateType;

    private String icon;

    /**
     * Defaults to 0. compareTo sorts lower values first, and only 0 lets getDay move a past solar
     * date forward.
     */
    private int userType = 0;

    /**
     * 差天 非负表示计算后的
     */
    private int diffDays = -1;

    private int evvitixId;

    private String phoneId;

    private int state;

    public MemorialModel() {

    }

    public MemorialModel(String content) {
        this.content = content;
    }

    /**
     * Sorts by userType ascending, then ifImportant descending, then getDay ascending; only a full
     * tie returns 0. For example, with equal userType, A (ifImportant 1, 10 days) against B
     * (ifImportant 0, 3 days) returns -1, so A sorts first even though it is further away.
     */
    @Override
    public int compareTo(MemorialModel another) {
        if (userType > another.userType) return 1;
        if (userType == another.userType) {
            if (getIfImportant() < another.getIfImportant()) {
                return 1;
            } else if (getIfImportant() == another.getIfImportant()) {
                if (getDay() > another.getDay()) {
                    return 1;
                } else if (getDay() == another.getDay()) return 0;
            }
        }
        return -1;
    }

    public int getAdvanceRemindDay() {
        return advanceRemindDay;
    }

    public String getContent() {
        return content;
    }

    public int getDateType() {
        return dateType;
    }

    /**
     * 根据日期类型计算 距下次纪念日多少天
     */
    public @SuppressLint("WrongConstant")
    int getDay() {
        // A non-negative diffDays set by a caller short-circuits the whole calculation. getDay
        // never stores its own result there, so every other call recomputes from the clock.
        if (this.getDiffDays() >= 0) {
            return this.getDiffDays();
        }
        // Only 0 selects the solar path; every other dateType is treated as lunar.
        if (getDateType() == 0) {
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            calendar.setTime(new Date(this.getMemorialDate()));
            // Only userType 0 with a past date moves to this year's date, or next year's once that
            // has passed. Other user types keep the stored year, so the result can be negative.
            if (getUserType() == 0 && getMemorialDate() < System.currentTimeMillis()) {//由于计算的是日历中的日期，因此此处如果不是同一天，要调整其对应的年
                calendar.set(Calendar.YEAR, currentYear);
                if (calendar.getTimeInMillis() < System.currentTimeMillis()) calendar.set(Calendar.YEAR, currentYear + 1);
            }

            // 8.64E07 is the number of milliseconds in a day, and ceil rounds up any part of a
            // day. At noon, with the target at 00:00 two days later, 1.5 becomes 2; a target
            // earlier the same day gives a fraction above -1, which becomes 0.
            return (int) Math.ceil((calendar.getTime().getTime() - System.currentTimeMillis()) * 1.0 / 8.64E07);

        } else {  //农历
            // YEAR is read before setTime, so currentYear comes from the calendar's state at
            // construction, not from the memorial date.
            ChineseCalendar chineseCalandar = new ChineseCalendar();
            int currentYear = chineseCalandar.get(Calendar.YEAR);
            chineseCalandar.setTime(new Date(this.getMemorialDate()));
            // CHINESE_YEAR (801) 是该日历类自定义的字段
            chineseCalandar.set(ChineseCalendar.CHINESE_YEAR, currentYear);
            Calendar updateCal = Calendar.getInstance();
            updateCal.setTime(chineseCalandar.getTime());
            updateCal.set(Calendar.YEAR, currentYear);
            updateCal.set(Calendar.MONTH, chineseCalandar.get(Calendar.MONTH));
            updateCal.set(Calendar.DAY_OF_MONTH, chineseCalandar.get(Calendar.DAY_OF_MONTH));
            // If this year's solar date has already passed, this lunar year's date is used when it is
            // still ahead (a late lunar month falls in the next solar year), else next lunar year's.
            if (updateCal.getTime().getTime() < System.currentTimeMillis()) {
                if (chineseCalandar.getTime().getTime() < System.currentTimeMillis()) {
                    chineseCalandar.set(ChineseCalendar.CHINESE_YEAR, currentYear + 1);
                }
                updateCal.setTime(chineseCalandar.getTime());
            }
            // The int cast truncates toward zero: 1.5 days gives 1 and -0.5 gives 0.
            return (int) ((updateCal.getTime().getTime() - System.currentTimeMillis()) * 1.0 / 8.64E07);
        }
    }

    /**
     * 每个纪念日描述
     */
    public String getDayDesc(Context mContext) {
        // Uses the same rule as getDay: 0 gives the formatted solar date, and any other dateType
        // gives the lunar description.
        if (getDateType() == 0) {
            return getDayGongliDesc(mContext);
        } else {
            return getDayNongliDesc(mContext);
        }
    }

    /**
     * 纪念日公历描述
     */
    public String getDayGongliDesc(Context mContext) {
        return DateUtils.formatDate(getMemorialDate(), mContext.getResources().getString(R.string.fmt_date_ymd_q));
    }

    /**
     * 纪念日农历描述
     */
    public String getDayNongliDesc(Context mContext) {
        // Converts the stored instant to the lunar calendar and lets the library build the text;
        // unlike getDay, the current year plays no part.
        ChineseCalendar chineseCalandar = new ChineseCalendar();
        chineseCalandar.setTime(new Date(this.getMemorialDate()));
        return chineseCalandar.getLunarDateDesc();
    }

    public int getDiffDays() {
        return diffDays;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIfImportant() {
        return ifImportant;
    }

    public int getIfJewelRemind() {
        return ifJewelRemind;
    }

    public int getIfJewelShock() {
        return ifJewelShock;
    }

    public int getJewelLightColor() {
        return jewelLightColor;
    }

    public long getMemorialDate() {
        return memorialDate;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public int getState() {
        return state;
    }

    /**
     * 计算自纪念日起已过多少天
     */
    public int getTotalDays() {
        // Both calendars pass through the same DateUtils.clearTimeOfDay call before the
        // subtraction, and the int cast truncates toward zero. A memorial date after today gives
        // zero or a negative count, not an error.
        Calendar currentTime = Calendar.getInstance();
        DateUtils.clearTimeOfDay(currentTime);
        Calendar setTime = Calendar.getInstance();
        setTime.setTimeInMillis(getMemorialDate());
        DateUtils.clearTimeOfDay(setTime);
        return (int) ((currentTime.getTimeInMillis() - setTime.getTimeInMillis()) * 1.0 / 8.64E07);
    }

    public int getType() {
        return type;
    }

    public int getUserType() {
        return userType;
    }

    public int getEvvitixId() {
        return evvitixId;
    }

    public void setAdvanceRemindDay(int advanceRemindDay) {
        this.advanceRemindDay = advanceRemindDay;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setDiffDays(int diffDays) {
        this.diffDays = diffDays;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfImportant(int ifImportant) {
        this.ifImportant = ifImportant;
    }

    public void setIfJewelRemind(int ifJewelRemind) {
        this.ifJewelRemind = ifJewelRemind;
    }

    public void setIfJewelShock(int ifJewelShock) {
        this.ifJewelShock = ifJewelShock;
    }

    public void setJewelLightColor(int jewelLightColor) {
        this.jewelLightColor = jewelLightColor;
    }

    public void setMemorialDate(long memorialDate) {
        this.memorialDate = memorialDate;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setEvvitixId(int evvitixId) {
        this.evvitixId = evvitixId;
    }
}
