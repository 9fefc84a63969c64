/*
 * A fixed 91 by 91 dp sprite drawn with the kiss_lightq image. Its update step is empty, so it
 * never moves.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite;

import android.content.Context;
import com.evvitix.android.R;

public class BadgeSprite extends Sprite
{

    public BadgeSprite(Context context)
    {
        super(context);
        setWidth(91);
        setHeight(91);
        setBackgroundRes(R.drawable.kiss_lightq);
    }

    @Override
    public void update()
    {
    }
}
