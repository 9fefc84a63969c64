/*
 * Result model that adds a list of ThrowKissScoreInfo entries to BaseModel.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.BaseModel;

import java.util.List;

public class ThrowKissRankModel extends BaseModel {
    public List<ThrowKissScoreInfo> allKissRankingList;
}
