/*
 * A RecyclerView whose horizontal fling velocity is multiplied by a factor set through
 * setflingScale before the normal fling runs; the vertical velocity is passed on unchanged.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    private double flingScale;
    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // flingScale starts at 0.0, so until setflingScale is called every horizontal fling
        // becomes zero; a scale of 0.5 turns 3000 into 1500, and the compound assignment truncates
        // back to int.
        velocityX *= flingScale;
        return super.fling(velocityX, velocityY);
    }

    public void setflingScale(double scale){
        flingScale = scale;
    }
}
