/*
 * Empty abstract base that makes subclasses Serializable and gives them a public no-argument
 * constructor.
 */
package com.evvitix.android.base;

import java.io.Serializable;

public abstract class BaseSerializable implements Serializable {


    public BaseSerializable() {
    }



}
