/*
 * Keeps one process-wide LiteOrm cascade database behind static helpers for save, replace,
 * delete-all, close and single-column queries; init must run first, since every other method uses
 * liteOrm directly.
 */
package com.evvitix.android.ui.health.sport.motionstep.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.List;

public class DbUtils {
    public static LiteOrm liteOrm;

    public static void init(Context context, String dbName) {
        String db = dbName +".db";
        // Only the first call opens a database; later calls, even with another dbName, keep the
        // existing instance.
        if (liteOrm == null) {
            liteOrm = LiteOrm.newCascadeInstance(context, db);
            liteOrm.setDebugged(true); 
            LogUtils.a(new Object[]{"TAG_StepService", "createDb liteOrm!=null"});
        }
    }

    public static <T> void save(T obj) {
        liteOrm.save(obj);
    }

    public static <T> void insertAndReplace(T obj) {
        liteOrm.update(obj, ConflictAlgorithm.Replace);
    }

    public static <T> void deleteAll(Class<T> deleteClazz) {
        liteOrm.deleteAll(deleteClazz);
    }

    public static void close() {
        liteOrm.close();
    }

    public static <T> List<T> queryByField(Class<T> clazz, String column, String[] value) {
        List<T> ts = liteOrm.query(
                new QueryBuilder(clazz).where(column + "=?", value));
        return ts;
    }
}
