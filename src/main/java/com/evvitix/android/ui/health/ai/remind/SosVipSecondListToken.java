/*
 * Gson TypeToken that captures List<UserVip>, so JSON arrays deserialize into typed lists. It also
 * keeps a RemindSOSActivity reference.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserVip;

import java.util.List;

class SosVipSecondListToken extends TypeToken<List<UserVip>> {
    final RemindSOSActivity activity;
    SosVipSecondListToken(RemindSOSActivity activity){
        this.activity = activity;
    }
}
