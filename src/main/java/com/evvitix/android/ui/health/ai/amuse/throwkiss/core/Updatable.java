/*
 * Declares a single update() step, which each Sprite subclass implements.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.core;

public interface Updatable
{

    public abstract void update();
}
