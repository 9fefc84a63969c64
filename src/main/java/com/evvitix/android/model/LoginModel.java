/*
 * Public login-result fields on top of BaseModel, including a token, its expiry time and user
 * lover info.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.BaseModel;

public class LoginModel extends BaseModel {

    public int dsnState;
    public int entState;
    public int firstLand;
    public long expireTime;
    public String userToken;
    public String ossEndpoint;
    public UserLovers userLoversInfo;
}
