/*
 * Extends BaseModel with four public fields: a read count, a target count, a long record date and
 * a total duration.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.BaseModel;

public class PrayerRecordBean extends BaseModel{
	public int readTimes;
	public long recDate;
	public int targetTimes;
	public int totalDuration;
}
