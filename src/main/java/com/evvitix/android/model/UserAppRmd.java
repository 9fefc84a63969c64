/*
 * Serializable record of public fields for one app: name, package name, URL scheme, image, type
 * and sort id.
 */
package com.evvitix.android.model;

import java.io.Serializable;

public class UserAppRmd implements Serializable{
    public String appName;
    public int appType;
    public String createTime;
    public String image;
    public String packageName;
    public String remark;
    public int sortId;
    public String urlScheme;
    public int evvitixId;
}
