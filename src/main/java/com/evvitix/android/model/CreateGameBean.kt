/*
 * Holds the settings for creating a game; every field has a default, so it can be built empty and
 * filled in later.
 */
package com.evvitix.android.model

data class CreateGameBean(
        var name: String? = null,
        var joinMoney: Int = 0,
        var stepNum: Int = 0,
        var startTime: Long? = null,
        var totalDayNum: Int = 0,
        var starIndex: Int = 0
)
