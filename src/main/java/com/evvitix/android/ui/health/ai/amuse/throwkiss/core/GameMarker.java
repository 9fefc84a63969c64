/*
 * An empty marker interface with no methods to implement.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.core;

public interface GameMarker
{
}
