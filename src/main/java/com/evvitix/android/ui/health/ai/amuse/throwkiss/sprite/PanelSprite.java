/*
 * A 310 by 340 dp panel, anchored at the bottom centre and lifted 50 dp, that grows into view. Its
 * view starts out GONE. setVisibility(VISIBLE) resets the height to 50 dp and shows the panel.
 * Each update then adds speed, which is 30 dp in px, to the height and sets alpha to height
 * divided by full height. Once the height reaches the full height, the panel hides itself.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

public class PanelSprite extends Sprite
{

    public PanelSprite(Context context)
    {
        super(context);
        setSpeed(AppUtils.dpToPx(context, 30F));
        setPositionY(AppUtils.dpToPx(context, 50F));
        setWidth(310);
        setHeight(340);
        setBackgroundRes(R.drawable.kiss_holelight);
        setView(createView());
    }

    @Override
    public void update()
    {
        android.widget.FrameLayout.LayoutParams layoutparams = (android.widget.FrameLayout.LayoutParams)getView().getLayoutParams();
        // Alpha tracks growth; for example, a height of 510 px out of 1020 px gives alpha 0.5.
        if (layoutparams.height < getHeight())
        {
            layoutparams.height += getSpeed();
            getView().setLayoutParams(layoutparams);
            float alpha = (float)layoutparams.height * 1.0F / (float)getHeight();
            getView().setAlpha(alpha);
            return;
        } else
        {
            setVisibility(View.GONE);
            return;
        }
    }

    @Override
    public View createView()
    {
        View view = super.createView();
        android.widget.FrameLayout.LayoutParams layoutparams = (android.widget.FrameLayout.LayoutParams)view.getLayoutParams();
        // The bottom margin is read from positionY, and the base view takes width and height. So
        // the constructor has to set all three before calling createView.
        layoutparams.setMargins(0, 0, 0, getPositionY());
        // Bottom centre; the bottom margin lifts it 50 dp.
        layoutparams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(layoutparams);
        view.setVisibility(View.GONE);
        return view;
    }

    /**
     * Any value other than VISIBLE, including INVISIBLE, is turned into GONE. Showing always
     * restarts the growth from 50 dp.
     */
    public void setVisibility(int visibility)
    {
        View view;
        if (visibility == View.VISIBLE)
        {
            ((android.widget.FrameLayout.LayoutParams)getView().getLayoutParams()).height = AppUtils.dpToPx(getContext(), 50F);
            view = getView();
        } else
        {
            view = getView();
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }
}
