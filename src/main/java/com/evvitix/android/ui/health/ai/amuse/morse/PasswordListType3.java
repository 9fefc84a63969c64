package com.evvitix.android.ui.health.ai.amuse.morse;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserEvvitixPasswordBean;

import java.util.List;

/**
 * Gson type token for a list of UserEvvitixPasswordBean. The activity field is unused by the token.
 */
class PasswordListType3 extends TypeToken<List<UserEvvitixPasswordBean>> {
    final MorseCodeAddActivity activity;

    PasswordListType3(MorseCodeAddActivity activity) {
        this.activity = activity;
    }
}
