/*
 * Summary model holding score and count totals, an image reference and a list of items. Each
 * SweetWordItem orders newest first by createTime, so Collections.sort puts the latest item at
 * index 0.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.BaseModel;
import com.evvitix.android.base.BaseSerializable;

import java.util.List;

public class SweetWord extends BaseModel {

    public int loversWenId;
    public int totalScore;
    public int sendNum;
    public int recNum;
    public int privitySeq;
    public String loversHImage;
    public List<SweetWordItem> sweetWordList;


    public static class SweetWordItem extends BaseSerializable implements Comparable<SweetWordItem> {
        public int reqId;
        public int sweetId;
        public int score;
        public int privityDegree;
        public String reqLatitude;
        public String reqLongitude;
        public String rspLatitude;
        public String rspLongitude;
        public long createTime;

        // 按创建时间倒序
        @Override
        public int compareTo(SweetWordItem item) {
            // Compares the two times instead of subtracting them, so large long gaps cannot
            // overflow. Equal times give 0, and the stable sort keeps such items in their existing
            // order.
            return this.createTime == item.createTime ? 0 : this.createTime > item.createTime ? -1 : 1;
        }
    }

}
