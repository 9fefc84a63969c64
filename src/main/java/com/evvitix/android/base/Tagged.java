/*
 * Empty marker interface with no members; implementing it adds no behaviour.
 */
package com.evvitix.android.base;

public interface Tagged {
}
