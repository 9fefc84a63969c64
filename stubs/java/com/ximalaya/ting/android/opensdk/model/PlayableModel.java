// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served; its catalogue is remote): the player plays local files or URLs with MediaPlayer.
package com.ximalaya.ting.android.opensdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayableModel implements Serializable {
    // The SDK's JSON name, which the app's server keeps for its tracks too.
    @SerializedName("id")
    private long dataId;
    private String kind = "track";

    public long getDataId() { return dataId; }
    public void setDataId(long dataId) { this.dataId = dataId; }
    public String getKind() { return kind; }
    public void setKind(String kind) { this.kind = kind; }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlayableModel && ((PlayableModel) o).dataId == dataId;
    }

    @Override
    public int hashCode() {
        return (int) (dataId ^ (dataId >>> 32));
    }
}
