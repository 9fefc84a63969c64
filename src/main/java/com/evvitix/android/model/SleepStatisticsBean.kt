/*
 * Holds sleep statistics as an immutable data class; every field is required and non-null, and
 * equality compares values.
 */
package com.evvitix.android.model

data class SleepStatisticsBean (
        val recDate: Long,
        val beginTime: String,
        val endTime: String,
        val totalTime: Int,
        val deepsleepTime: Int,
        val lightsleepTime: Int,
        val soberTime: Int,
        val sleepScore: Int,
        val sleepStatus: Int,
        val sleepDetail: String
)
