/*
 * Result model carrying hitRate, maxScore, maxRanking and an isNewRecord flag that defaults to
 * false.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.BaseModel;

public class ThrowKissScoreModel extends BaseModel {
    public int hitRate;
    public int maxScore;
    public int maxRanking;
    public boolean isNewRecord;
}
