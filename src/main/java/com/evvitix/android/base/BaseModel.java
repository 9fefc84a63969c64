/*
 * Serializable base whose subclasses carry a PubRspInfo and a UserInfo field.
 */
package com.evvitix.android.base;

import com.evvitix.android.model.PubRspInfo;
import com.evvitix.android.model.UserInfo;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {

    public PubRspInfo rspInfo;
    public UserInfo userInfo;
}
