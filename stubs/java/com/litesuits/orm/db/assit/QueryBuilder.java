// Stand-in for LiteOrm (com.litesuits.orm, not served): a query on one entity's table.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    private final Class<T> entity;
    private String where;
    private Object[] whereArgs;

    public QueryBuilder(Class<T> entity) {
        this.entity = entity;
    }

    /** A WHERE clause with "?" placeholders and their values. */
    public QueryBuilder<T> where(String where, Object... whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs;
        return this;
    }

    public Class<T> getQueryClass() {
        return entity;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        if (whereArgs == null) {
            return null;
        }
        String[] args = new String[whereArgs.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(whereArgs[i]);
        }
        return args;
    }
}
