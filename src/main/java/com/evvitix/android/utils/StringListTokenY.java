/*
 * Captures the generic type List<String> so Gson can deserialize string lists.
 */
package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListTokenY extends TypeToken<List<String>> {

    StringListTokenY() {
    }
}
