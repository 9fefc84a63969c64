package com.evvitix.android.model;

/**
 * The data of an answer that carries nothing beyond its result code and message.
 */
public class BaseRequestBean {
}
