// Stand-in for LiteOrm (com.litesuits.orm, not served): how a primary key gets its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The key is set by the app. */
    BY_MYSELF,
    /** The database numbers the rows. */
    AUTO_INCREMENT
}
