/*
 * Gson type token for a list of SimpleUserInfo; the activity field plays no part in the resulting
 * type.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.SimpleUserInfo;

import java.util.List;

class SimpleUserListType extends TypeToken<List<SimpleUserInfo>> {
    final MorseCodeAddActivity activity;

    SimpleUserListType(MorseCodeAddActivity activity) {
        this.activity = activity;
    }
}
