/*
 * Gson type token that captures ArrayList<String>, an element type that erasure would otherwise
 * lose.
 */
package com.evvitix.android.ui.mountain;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
    StringListTypeToken() {
    }
}
