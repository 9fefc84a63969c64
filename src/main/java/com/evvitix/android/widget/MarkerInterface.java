/*
 * Declares an empty public interface with no methods.
 */
package com.evvitix.android.widget;

public interface MarkerInterface {
}
