/*
 * Callers pass getType() from an instance to Gson to get a typed list of password templates. The
 * activity passed to the constructor is only stored and has no effect on the captured type.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.EvvitixPasswordTempateBean;

import java.util.List;

/**
 * Subclassing TypeToken keeps the generic List<EvvitixPasswordTempateBean> type for Gson.
 */
class PasswordTemplateListTypeToken extends TypeToken<List<EvvitixPasswordTempateBean>> {
    final MorseCodePractiseActivity activity;

    PasswordTemplateListTypeToken(MorseCodePractiseActivity activity) {
        this.activity = activity;
    }
}
