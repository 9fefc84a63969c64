/*
 * Gson TypeToken that captures List<String> for deserializing JSON string arrays.
 */
package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListTypeA extends TypeToken<List<String>> {
}
