/*
 * ImageView that overrides setPressed, which the view system calls as the touch state changes.
 * Pressed multiplies the image by gray to darken it; released clears the color filter, including
 * one set elsewhere.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.album;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Album thumbnail button of the camera screens: an ImageView that darkens while it is pressed.
 */
public class FilterImageView extends ImageView {

    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
    }
}
