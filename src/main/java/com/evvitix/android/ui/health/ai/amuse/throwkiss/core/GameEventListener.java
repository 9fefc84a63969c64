/*
 * Callbacks for game events: start, round end, game over and reset; touch down and up at a Point;
 * and a paused flag.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.core;

import android.graphics.Point;

public interface GameEventListener
{

    public abstract void onGameOver();

    public abstract void onGameStart();

    public abstract void onPointDown(Point point);

    public abstract void onPointUp(Point point);

    public abstract void onReset();

    public abstract void onRoundEnd();

    public abstract void setPaused(boolean flag);
}
