/*
 * Carries a result code and its description, both as strings, and is Serializable.
 */
package com.evvitix.android.model;

import java.io.Serializable;

public class PubRspInfo implements Serializable{
    public String resultCode;
    public String resultDesc;
}
