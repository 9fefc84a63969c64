/*
 * A 44 by 44 dp sprite that falls, since each update adds its speed of 6 to positionY. The
 * selected flag given at construction picks the blue or red image. Calling setSelected later
 * changes only the flag, not the stored background.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite;

import android.content.Context;
import com.evvitix.android.R;

public class ToggleSprite extends Sprite
{

    private boolean selected;

    public ToggleSprite(Context context, boolean selected)
    {
        super(context);
        setWidth(44);
        setHeight(44);
        setSpeed(6);
        setSelected(selected);
        setBackgroundRes(selected ? R.drawable.blue : R.drawable.red);
    }

    @Override
    public void update()
    {
        // y grows by 6 on each step, for example 0, 6, 12, 18.
        setPositionY(getPositionY() + getSpeed());
    }

    @Override
    public void setHeight(int heightDp)
    {
        super.setHeight(heightDp);
        refreshBitmap();
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    @Override
    public void setWidth(int widthDp)
    {
        super.setWidth(widthDp);
        refreshBitmap();
    }

    @Override
    public void setPositionX(int positionX)
    {
        super.setPositionX(positionX);
        refreshBitmap();
    }

    @Override
    public void setPositionY(int positionY)
    {
        super.setPositionY(positionY);
        refreshBitmap();
    }

    public boolean isSelected()
    {
        return selected;
    }
}
