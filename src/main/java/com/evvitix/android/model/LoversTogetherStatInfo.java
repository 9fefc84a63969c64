/*
 * Gson maps each JSON key onto the public field named in its @SerializedName, so renaming a Java
 * field leaves the JSON key unchanged.
 */
package com.evvitix.android.model;

import com.google.gson.annotations.SerializedName;

public class LoversTogetherStatInfo {

    @SerializedName("privitySeq")
    public int privitySeq;

    @SerializedName("loversId")
    public int loversId;

    @SerializedName("loversTotal")
    public int loversTotal;

    @SerializedName("loversTotalLenght")
    public int loversTotalLenght;

    @SerializedName("length")
    public int length;

    @SerializedName("loversAvgLength")
    public int loversAvgLength;

    @SerializedName("togetherDate")
    public long togetherDate;
}
