/*
 * Public-field record of one media item's URL, name and integer length, built on BaseModel.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.BaseModel;

public class BuddhistScripturesBean extends BaseModel {

    public String mediaUrl;

    public String mediaName;

    public int mediaLength;
}
