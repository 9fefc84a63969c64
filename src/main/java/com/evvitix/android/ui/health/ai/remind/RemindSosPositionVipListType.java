/*
 * Captures the generic type List<UserVip> as a Gson TypeToken, so JSON arrays parse into typed
 * UserVip lists for RemindSOSPositionActivity.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserVip;

import java.util.List;

class RemindSosPositionVipListType extends TypeToken<List<UserVip>> {

    final RemindSOSPositionActivity activity;

    RemindSosPositionVipListType(RemindSOSPositionActivity remindSOSPositionActivity) {
        this.activity = remindSOSPositionActivity;
    }
}
