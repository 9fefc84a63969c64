package com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite;

import android.content.Context;
import com.evvitix.android.R;

public class MovingSprite extends Sprite
{

    private double deltaX;
    private double deltaY;
    private double slope;
    private boolean reversed;

    /**
     * startX and startY are the start centre x and y, and targetX and targetY the target point.
     */
    public MovingSprite(Context context, int startX, int startY, boolean reversed, int targetX, int targetY)
    {
        super(context);
        setReversed(reversed);
        setWidth(22);
        setHeight(21);
        setPositionX(startX);
        setPositionY(startY);
        setBackgroundRes(reversed ? R.drawable.kiss_love_man : R.drawable.kiss_love_women);
        // A target left of the start is moved half a sprite width further left before the slope is
        // computed.
        if (targetX < getPositionX())
            targetX = (int)((float)targetX - (float)getWidth() * 1.0F / 2.0F);
        // slope of the line from the start position to the target point
        slope = (double)(getPositionY() - targetY) / (1.0D * (double)(getPositionX() - targetX));
    }

    @Override
    public void update()
    {
        // Calls the base setter directly, because the override would subtract half the width again
        // on every tick.
        super.setPositionX((int)((double)getPositionX() - getDeltaX()));
        setPositionY((int)((double)getPositionY() - getDeltaY()));
    }

    public void setDeltaX(double deltaX)
    {
        this.deltaX = deltaX;
    }

    public void setDeltaY(double deltaY)
    {
        this.deltaY = deltaY;
    }

    public void setReversed(boolean reversed)
    {
        this.reversed = reversed;
    }

    // takes the centre x and stores the left edge
    @Override
    public void setPositionX(int centreX)
    {
        // 22 dp is 66 px at density 3, so a centre of 100 becomes a stored left edge of 67.
        super.setPositionX((int)((float)centreX - (float)getWidth() * 1.0F / 2.0F));
    }

    public double getDeltaX()
    {
        return deltaX;
    }

    public double getDeltaY()
    {
        return deltaY;
    }

    public boolean isReversed()
    {
        return reversed;
    }
}
