/*
 * Gson TypeToken that captures List<UserAppRmd>, so JSON arrays deserialize into typed lists. It
 * also keeps a RemindAddAppActivity reference.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserAppRmd;

import java.util.List;

class AddAppRmdListToken extends TypeToken<List<UserAppRmd>> {
    final RemindAddAppActivity activity;
    AddAppRmdListToken(RemindAddAppActivity activity){
        this.activity = activity;
    }
}
