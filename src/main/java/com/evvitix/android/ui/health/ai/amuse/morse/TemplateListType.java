package com.evvitix.android.ui.health.ai.amuse.morse;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.EvvitixPasswordTempateBean;

import java.util.List;

/**
 * Gson type token for a list of EvvitixPasswordTempateBean. The activity field is unused by the
 * token.
 */
class TemplateListType extends TypeToken<List<EvvitixPasswordTempateBean>> {
    final MorseCodeAddActivity activity;

    TemplateListType(MorseCodeAddActivity activity) {
        this.activity = activity;
    }
}
