/*
 * Plain holder of one love command, filled by Gson or setters. SweetWordSendCallback reads its
 * content for logging and its colorType to pick the light.
 */
package com.evvitix.android.model;

/**
 * A love command: its text, the pattern the ring plays ('1' and '2' per step) and the light
 * colour.
 */
public class CMDBean {

    private int id;
    private String content;
    /**
     * The step pattern as text, one character per step.
     */
    private String instruction;
    /**
     * Colour slot handed on to the device after a successful send.
     */
    private int colorType;
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
