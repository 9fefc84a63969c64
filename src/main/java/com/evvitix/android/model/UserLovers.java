/*
 * Public fields for a lovers record; each is an int except loversUserInfo, a UserInfo, unlike the
 * Object-typed fields of UserLoginInfoBean.UserLoversInfoBean.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.BaseModel;

public class UserLovers extends BaseModel {
    public int ifSweet;
    public int loverSts; // 情侣状态
    public int loversBindDevice;
    public int loversId; // 情侣ID
    public int loversLevel; // 情侣等级
    public int togetherNum;
    public int totalScore;
    public UserInfo loversUserInfo; // 情侣信息
}
