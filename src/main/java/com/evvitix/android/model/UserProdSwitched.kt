package com.evvitix.android.model

/**
 * A switch setting ties back to its product through evvitixId and evvitixSn, which match the same
 * fields in UserProdBean.
 */
data class UserProdSwitched(
        val evvitixId: Int,
        val evvitixSn: String,
        val switchType: Int,
        val switchValue: Int
)
