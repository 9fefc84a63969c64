package com.evvitix.android.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    public int userSts;
    public String address; // 详细地址
    public int sex; // 性别
    public String nick; // 昵称
    /**
     * Defaults apply only when the object is built through this constructor path; a value assigned
     * afterwards, including null, replaces them.
     */
    public String headImage = "http://images.example/default/headpic.png"; // 头像
    public int evvitixId; // 账号id
    public int age; // 年龄
    public int eatingHabits; // 饮食习惯
    public int maritalSts; // 婚姻状况
    public int height = 160; // 身高
    public int weight; // 体重
    public String company;
    public String dim2Id;
    public String remark;
    public String wxNo;
    public String wxNick;
    public String openId;
    public String email;
    public String qqNo;
    public String twitterNo;
    public String facebookNo;
    public String phoneId;
    public String userName;
    public String userQrCode;
    public String password;
    public String pushId;
    public String token;
    public String countryCode;
    public boolean isReturnCashUser;
    public String birthday; // 出生年月
    public String regionCode; // 区域码
    public String reserv1; // 备用字段1
    public String backgroundImage; // 背景图片
    public String updateTime; // 更新时间
    public String createTime; // 创建时间
    public List<String> lifeBehavior; // 生活习惯

    /**
     * Falls back to a masked phone number only when nick is empty and phoneId is not.
     */
    public String getDealNick() {
        if (TextUtils.isEmpty(nick) && !TextUtils.isEmpty(phoneId)) {
            // Any phoneId containing a plus sign, or shorter than 11 characters, is returned whole,
            // without masking.
            if (phoneId.contains("+") || phoneId.length() < 11) {
                return phoneId;
            } else {
                // E.g. "13812345678" gives "138****5678", and characters past index 10 are dropped.
                return phoneId.substring(0, 3) + "****" + phoneId.substring(7, 11);
            }
        }
        return nick;
    }

    /**
     * Lower-case "id" accessor pair maps onto the openId field.
     */
    public String getOpenid() {
        return openId;
    }

    public String getWxNick() {
        return wxNick;
    }

    public void setOpenid(String openid) {
        this.openId = openid;
    }

    public void setWxNick(String wxNick) {
        this.wxNick = wxNick;
    }

}
