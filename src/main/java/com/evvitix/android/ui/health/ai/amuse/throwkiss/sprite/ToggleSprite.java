package com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite;

import android.content.Context;
import com.evvitix.android.R;

public class ToggleSprite extends Sprite
{

    private boolean selected;

    public ToggleSprite(Context context, boolean flag)
    {
        super(context);
        setWidth(44);
        setHeight(44);
        setSpeed(6);
        setSelected(flag);
        // The background is chosen once here and does not follow later setSelected calls.
        setBackgroundRes(flag ? R.drawable.blue : R.drawable.red);
    }

    @Override
    public void update()
    {
        // Falls 6 px on each update.
        setPositionY(getPositionY() + getSpeed());
    }

    @Override
    public void setHeight(int i)
    {
        super.setHeight(i);
        refreshBitmap();
    }

    public void setSelected(boolean flag)
    {
        selected = flag;
    }

    @Override
    public void setWidth(int i)
    {
        super.setWidth(i);
        refreshBitmap();
    }

    @Override
    public void setPositionX(int i)
    {
        super.setPositionX(i);
        refreshBitmap();
    }

    @Override
    public void setPositionY(int i)
    {
        super.setPositionY(i);
        refreshBitmap();
    }

    public boolean isSelected()
    {
        return selected;
    }
}
