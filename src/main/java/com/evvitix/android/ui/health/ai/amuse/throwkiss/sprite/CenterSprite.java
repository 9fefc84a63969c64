/*
 * A fixed 109 by 115 dp sprite with the jewelry_paotai image, centred horizontally on the screen.
 * Its update step is empty.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite;

import android.content.Context;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

public class CenterSprite extends Sprite
{

    public CenterSprite(Context context)
    {
        super(context);
        setWidth(109);
        setHeight(115);
        // Width must already be set, because left x = screen width/2 - width/2. For example, a
        // 1080 px screen and a 327 px width give 540 - 163.5 = 376.
        setPositionX((int)(1.0D * (double)AppUtils.getScreenWidth(context) / 2D - (double)getWidth() * 1.0D / 2D));
        setBackgroundRes(R.drawable.jewelry_paotai);
    }

    @Override
    public void update()
    {
    }
}
