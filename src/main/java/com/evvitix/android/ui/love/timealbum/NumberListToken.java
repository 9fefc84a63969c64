/*
 * Gson type token for List<Number>, letting Gson deserialize a JSON array into that generic type.
 */
package com.evvitix.android.ui.love.timealbum;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class NumberListToken extends TypeToken<List<Number>> {
    final LoverTimeActivity activity;

    NumberListToken(LoverTimeActivity activity) {
        this.activity = activity;
    }
}
