/*
 * Holds one user product record: its identifiers, location strings, model, type and state codes,
 * timestamps, and the switch settings listed in userProdSwitchList.
 */
package com.evvitix.android.model

data class UserProdBean(
    val source: Int,
    val evvitixSn: String,
    val longitude: String,
    val latitude: String,
    val evvitixId: Int,
    val name: String,
    val macAddress: String,
    val prodModelnum: String,
    val prodType: Int,
    val state: Int,
    val createTime: Long,
    val updateTime: Long,
    val remark: String,
    val icon: Any,
    val supportList: String,
    val userProdSwitchList: List<UserProdSwitched>
)
