/*
 * Heart image whose "Position" setter lets an ObjectAnimator move it and fade it along a path.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.content.Context;
import android.widget.ImageView;

public class HeartImageView extends ImageView {
    public HeartImageView(Context context) {
        super(context);
    }

    public void setPosition(PathPoint point) {
        // Alpha is taken from the point, so a path can fade the heart as it moves.
        setAlpha(point.getAlpha());
        setTranslationX(point.x);
        setTranslationY(point.y);
    }
}
