/*
 * Gson TypeToken that captures List<UserAppRmd>, so JSON arrays deserialize into typed lists. It
 * also keeps a RemindAppActivity reference.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserAppRmd;

import java.util.List;

class AppRmdListToken extends TypeToken<List<UserAppRmd>> {
    final RemindAppActivity activity;
    AppRmdListToken(RemindAppActivity activity){
        this.activity = activity;
    }
}
