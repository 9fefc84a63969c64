/*
 * A Throwable carrying an integer code alongside its detail message, which getCode returns.
 */
package com.evvitix.android.base;

public class ApiException extends Throwable {

    private int code;

    public ApiException(String detailMessage, int code) {
        super(detailMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
