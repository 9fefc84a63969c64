/*
 * Serializable public fields for one record; isSelected starts false and the other fields are null
 * or 0 until assigned.
 */
package com.evvitix.android.model;

import java.io.Serializable;

public class UserVip implements Serializable {
    public int evvitixId;
    public String email;
    public String userName;
    public String phoneId;
    public String sortKey;
    public String company;
    public String companyPosition;
    public String remark;
    public String createTime;
    public boolean isSelected = false;
}
