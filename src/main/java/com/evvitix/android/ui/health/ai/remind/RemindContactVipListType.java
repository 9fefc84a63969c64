/*
 * Captures the generic type List<UserVip> as a Gson TypeToken, so JSON arrays parse into typed
 * UserVip lists for RemindContactActivity.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserVip;

import java.util.List;

class RemindContactVipListType extends TypeToken<List<UserVip>> {
    final RemindContactActivity activity;

    RemindContactVipListType(RemindContactActivity remindContactActivity) {
        this.activity = remindContactActivity;
    }
}
