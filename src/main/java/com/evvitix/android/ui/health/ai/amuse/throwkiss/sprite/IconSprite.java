/*
 * A sprite drawn with the kiss_moonholebottom image. It sets no size or position here, and its
 * update step is empty.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite;

import android.content.Context;
import com.evvitix.android.R;

public class IconSprite extends Sprite
{

    public IconSprite(Context context)
    {
        super(context);
        setBackgroundRes(R.drawable.kiss_moonholebottom);
    }

    @Override
    public void update()
    {
    }
}
