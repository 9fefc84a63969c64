/*
 * Heart image whose setPosition receives each value of the "Position" animator in GiftFrameLayout,
 * applying its alpha and translation.
 */
package com.evvitix.android.ui.home.heartwrod.display;

import android.content.Context;
import android.widget.ImageView;

public class HeartImageView extends ImageView {
    public HeartImageView(Context context) {
        super(context);
    }

    public void setPosition(MotionWindowHelper positions) {
        setAlpha(positions.getAlpha());
        setTranslationX(positions.translationX);
        setTranslationY(positions.translationY);
    }
}
