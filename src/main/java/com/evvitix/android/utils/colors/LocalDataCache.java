/*
 * Stores string values under string keys in a local database table through DbUtils, with an
 * in-memory map in front to avoid repeated queries. getInstance creates one shared instance, and
 * only the Context from the first call is used. Reads, saves and clear are synchronized on that
 * instance so the map and the table change together.
 */
package com.evvitix.android.utils.colors;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.model.LocalDataMode;
import com.evvitix.android.ui.health.sport.motionstep.utils.DbUtils;

import java.util.List;
import java.util.WeakHashMap;

public class LocalDataCache {
    /**
     * WeakHashMap drops an entry once its key string is no longer referenced anywhere else.
     * getValue then reads the database again.
     */
    private WeakHashMap<String, String> cache;
    private static LocalDataCache instance;

    private LocalDataCache(Context context) {
        DbUtils.init(context, "basepedo");
        cache = new WeakHashMap<String, String>(50);
    }

    public static LocalDataCache getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalDataCache.class) {
                if (instance == null) {
                    instance = new LocalDataCache(context);
                }
            }
        }
        return instance;
    }

    private synchronized List<LocalDataMode> queryLocal(String key) {
        return DbUtils.queryByField(LocalDataMode.class,
                "local_key", new String[]{key});
    }

    /**
     * The default is cached along with the key, so it sticks. For example, getValue("k","a") with
     * no row returns "a", and a later getValue("k","b") also returns "a". The stored value is only
     * used when exactly one row matches.
     */
    public synchronized String getValue(String key, String defValue) {
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        List<LocalDataMode> localDataModes = queryLocal(key);
        if (localDataModes != null && localDataModes.size() == 1) {
            defValue = localDataModes.get(0).localValue;
        }
        cache.put(key, defValue);
        return defValue;
    }


    public synchronized void clear() {
        cache.clear();
        DbUtils.deleteAll(LocalDataMode.class);
    }

    /**
     * The map is updated before the database. An existing key is replaced and a new key is
     * inserted.
     */
    public synchronized void save(LocalDataMode localDataMode) {
        cache.put(localDataMode.localKey, localDataMode.localValue);
        boolean isUpdate = false;
        if (queryLocal(localDataMode.localKey).size() > 0) {
            isUpdate = true;
            DbUtils.insertAndReplace(localDataMode);
        } else {
            DbUtils.save(localDataMode);
        }
        LogUtils.a("SPUtilsTAG", "LocalDBManager insert => key = " + localDataMode.localKey + " , value = " + localDataMode.localValue + " , isUpdate = " + isUpdate);
    }

}
