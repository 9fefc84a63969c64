/*
 * Subclasses Gson's TypeToken so getType() returns List<UserEvvitixPasswordBean>, which lets Gson
 * build a list of that bean type rather than of untyped maps.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserEvvitixPasswordBean;

import java.util.List;

class PasswordBeanListTypeToken extends TypeToken<List<UserEvvitixPasswordBean>> {
    final MorseCodePractiseActivity activity;

    PasswordBeanListTypeToken(MorseCodePractiseActivity activity) {
        this.activity = activity;
    }
}
