package com.evvitix.android.ui.health.ai.amuse.morse;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserEvvitixPasswordBean;

import java.util.List;

/**
 * Gson type token for a list of UserEvvitixPasswordBean. The activity field is unused by the token.
 */
class PasswordListType extends TypeToken<List<UserEvvitixPasswordBean>> {
    final AmuseMorseCodeActivity activity;

    PasswordListType(AmuseMorseCodeActivity activity) {
        this.activity = activity;
    }
}
