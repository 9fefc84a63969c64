/*
 * TypeToken subclass whose generic type is List<UserEvvitixPasswordBean>, so Gson can parse the
 * Morse password list into typed beans.
 */
package com.evvitix.android.ui.health.ai.amuse;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserEvvitixPasswordBean;

import java.util.List;

class PasswordListTypeToken extends TypeToken<List<UserEvvitixPasswordBean>> {

    final AmuseActivity activity;

    PasswordListTypeToken(AmuseActivity activity) {
        this.activity = activity;
    }
}
