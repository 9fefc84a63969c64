/*
 * Subclasses Gson's TypeToken to capture List<Number>, so getType() returns the full generic type
 * for Gson parsing.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class NumberListTypeToken extends TypeToken<List<Number>> {
    final MorseCodePractiseActivity activity;

    NumberListTypeToken(MorseCodePractiseActivity activity) {
        this.activity = activity;
    }
}
