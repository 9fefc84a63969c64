/*
 * Row type for the litesuits ORM table step. It holds an auto-incremented primary key plus the day
 * and three step figures, each stored in a text column named by its annotation.
 */
package com.evvitix.android.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("step")
public class StepData {
    /**
     * id主键
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    /**
     * 今天
     */
    @Column("today")
    private String today;
    /**
     * The step values are strings, so any arithmetic on them needs parsing. The reader must also
     * handle a null or non-numeric column value.
     */
    @Column("step")
    private String step;
    @Column("sensorStep")
    private String sensorStep;
    @Column("previousStep")
    private String previousStep;

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getSensorStep() {
        return sensorStep;
    }

    public void setSensorStep(String sensorStep) {
        this.sensorStep = sensorStep;
    }

    public String getPreviousStep() {
        return previousStep;
    }

    public void setPreviousStep(String previousStep) {
        this.previousStep = previousStep;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
