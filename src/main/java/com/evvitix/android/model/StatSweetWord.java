/*
 * Gson-mapped record whose SerializedName keys equal the field names, so a field can be renamed
 * without changing its JSON key.
 */
package com.evvitix.android.model;

import com.google.gson.annotations.SerializedName;

public class StatSweetWord {

    @SerializedName("loversId")
    public int loversId;
    @SerializedName("statDate")
    public long statDate;
    @SerializedName("privityDegree")
    public String privityDegree;
    @SerializedName("score")
    public int score;
    @SerializedName("remark")
    public String remark;
    @SerializedName("createTime")
    public long createTime;

}
