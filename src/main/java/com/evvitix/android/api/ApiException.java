/*
 * Empty Throwable subclass, checked because it extends neither Error nor RuntimeException.
 */
package com.evvitix.android.api;

public class ApiException extends Throwable {
}
