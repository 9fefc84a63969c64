/*
 * Captures the generic type List<UserVip> as a Gson TypeToken, so JSON arrays can be parsed into
 * typed UserVip lists for RemindContactListActivity.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserVip;

import java.util.List;

class RemindContactListVipListType extends TypeToken<List<UserVip>> {

    final RemindContactListActivity activity;

    RemindContactListVipListType(RemindContactListActivity remindContactListActivity) {
        this.activity = remindContactListActivity;
    }
}
