/*
 * Gson TypeToken for List<DiamondCacheBean>, letting JSON arrays deserialize into lists of that
 * bean.
 */
package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.DiamondCacheBean;

import java.util.List;

final class DiamondCacheListTypeB extends TypeToken<List<DiamondCacheBean>> {
}
