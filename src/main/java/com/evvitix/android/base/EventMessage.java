/*
 * Pairs an EventType with an optional payload; the payload stays null when the one-argument
 * constructor is used.
 */
package com.evvitix.android.base;

public class EventMessage {

    public EventType type;//消息类型
    public Object data;

    public EventMessage(EventType type) {
        this.type = type;

    }

    public EventMessage(EventType type, Object data) {
        this.type = type;
        this.data = data;
    }
}
