/*
 * Maps one key/value pair of strings to a row of the local_data_model table through the LiteOrm
 * annotations, with the key as the primary key.
 */
package com.evvitix.android.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("local_data_model")
public class LocalDataMode {
    @Column(value = "local_id")
    public int id;

    /**
     * The key is assigned by the caller rather than generated, and the annotation forbids null.
     */
    @NotNull
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column(value = "local_key")
    public String localKey;

    @Column(value = "local_value")
    public String localValue;

    public LocalDataMode(String key, String value) {
        this.localKey = key;
        this.localValue = value;
    }
}
