/*
 * Gson type token for a list of Number; the activity field plays no part in the resulting type.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class NumberListType extends TypeToken<List<Number>> {
    final MorseCodeAddActivity activity;

    NumberListType(MorseCodeAddActivity activity) {
        this.activity = activity;
    }
}
