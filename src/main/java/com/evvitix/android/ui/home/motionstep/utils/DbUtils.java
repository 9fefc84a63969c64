package com.evvitix.android.ui.home.motionstep.utils;

import android.content.Context;
import android.util.Log;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.List;

/**
 * LiteOrm的使用封装
 */
public class DbUtils {

    /**
     * Shared by every caller; stays null until init runs, so calling save, query, update,
     * deleteAll or close before init throws a NullPointerException.
     */
    public static LiteOrm liteOrm;

    public static <T> void save(T object) {
        liteOrm.save(object);
    }


    /**
     * 根据指定字段查询
     */
    public static <T> List<T> queryByField(Class<T> clasz, String field, String[] fieldVals) {
        // The field name is joined straight into the SQL text and only the values are bound, so
        // field must be a real column name.
        return liteOrm.query(new QueryBuilder<T>(clasz).where(field + "=?", fieldVals));
    }


    public static <T> void update(T object) {
        // Replace conflict handling means a row that clashes on a unique key is overwritten rather
        // than failing the update.
        liteOrm.update(object, ConflictAlgorithm.Replace);
    }


    /**
     * 删除所有
     */
    public static <T> void deleteAll(Class<T> voClass) {
        liteOrm.deleteAll(voClass);
    }


    /**
     * 初始化数据库
     * @param dbName 数据库名
     */
    public static void init(Context mContext,String dbName) {
        // The ".db" suffix is always appended, so callers pass the bare name, e.g. "steps" opens
        // "steps.db".
        dbName += ".db";
        // Only the first call after start or close creates the instance; later calls with a
        // different name keep the open database.
        if (liteOrm == null) {
            liteOrm = LiteOrm.newCascadeInstance(mContext, dbName);
            liteOrm.setDebugged(true);
            Log.d("TAG_StepService", "createDb liteOrm!=null");
        }
    }

    public static void close(){
        // liteOrm is reset to null here, so a later init call opens it again.
        liteOrm.close();
        liteOrm = null;
    }
}
