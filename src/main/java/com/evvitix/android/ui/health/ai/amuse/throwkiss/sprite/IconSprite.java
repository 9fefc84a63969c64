package com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite;

import android.content.Context;

public class IconSprite extends Sprite
{

    public IconSprite(Context context)
    {
        super(context);
        // Width and height are never set, so the size stays 0.
        setBackgroundRes(2131231808);
    }

    @Override
    public void update()
    {
    }
}
