/*
 * A Sprite that moves horizontally by a fixed speed on each update: rightwards when direction is
 * 1, leftwards otherwise. IconView reads the position and speed kept in the fields suffixed 2 for
 * drawing and culling.
 */
package com.evvitix.android.ui.love.heartwrod.publish;

import android.content.Context;

import com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite.Sprite;

public class FloatingIcon extends Sprite {

    private float speed2;
    private float positionX2;
    private float positionY2;

    private int direction; //1：R  2：L

    public FloatingIcon(Context context, int direction, int backgroundRes) {
        super(context);
        setBackgroundRes(backgroundRes);
        setDirection(direction);
    }

    @Override
    public void update() {
        // With positionX2 at 10 and a speed of 3, direction 1 gives 13 and direction 2 gives 7.
        setPositionX(getDirection() == 1 ? getPositionX2() + getSpeed2() : getPositionX2() - getSpeed2());
    }

    public void setSpeed(float speed) {
        this.speed2 = speed;
    }

    /**
     * Writes only positionX2, which update and getPositionX2 read.
     */
    public void setPositionX(float positionX) {
        this.positionX2 = positionX;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }

    public float getSpeed2() {
        return speed2;
    }

    public float getPositionX2() {
        return positionX2;
    }

    public float getPositionY2() {
        return positionY2;
    }
}
