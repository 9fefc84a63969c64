package com.evvitix.android.model;

import java.io.Serializable;

/**
 * Serializable user profile with public fields. sex and maritalSts use the codes noted beside
 * them, and createTime is kept as a string.
 */
public class SimpleUserInfo implements Serializable {

    public String userName;// 昵称
    public String nick;// 别名
    public String phoneId;// 绑定手机号
    public String email;// 电子邮箱住址
    public String countryCode;// 国家码
    public String regionCode;// 地区编码
    public String headImage;
    public String wxNo;// 微信号
    public String qqNo;// QQ号
    public int sex;// 0：男  1：女  2:不公开
    public int maritalSts;// 0：未设置，1：单身，2：已婚
    public String birthday;
    public String address;// 居住地址
    public String company;// 公司
    public String dim2Id;
    public String createTime;
    public String wbNo;// 微博号
    public String twitterNo;// 推特号
    public String facebookNo;// facebook号
    public int evvitixId;//主表和子表外键关联
    /**
     * Status codes: 1 normal, -1 logically deleted.
     */
    public int userSts;// 1：正常；--1：admin;-1逻辑删除
    public String remark;// 备注1：机身名称

}
