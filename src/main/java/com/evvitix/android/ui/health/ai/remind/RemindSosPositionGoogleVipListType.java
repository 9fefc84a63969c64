/*
 * Captures the generic type List<UserVip> as a Gson TypeToken, so JSON arrays parse into typed
 * UserVip lists for RemindSOSPositionGoogleActivity.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserVip;

import java.util.List;

class RemindSosPositionGoogleVipListType extends TypeToken<List<UserVip>> {

    final RemindSOSPositionGoogleActivity activity;

    RemindSosPositionGoogleVipListType(RemindSOSPositionGoogleActivity remindSOSPositionActivity) {
        this.activity = remindSOSPositionActivity;
    }
}
