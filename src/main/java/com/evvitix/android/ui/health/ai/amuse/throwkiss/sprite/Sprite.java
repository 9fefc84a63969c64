/*
 * Base for the game's sprites. It holds a context, size, position, speed, enabled flag, background
 * drawable id and an optional View. Width and height are passed in dp and stored in px through
 * AppUtils.dpToPx, while position and speed are stored as given. createView builds a plain View of
 * the stored px size with the background drawable, so size and background must be set before it is
 * called. The view is kept only after it is passed to setView. Subclasses supply update().
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.evvitix.android.ui.health.ai.amuse.throwkiss.core.Updatable;
import com.evvitix.android.utils.AppUtils;

public abstract class Sprite
    implements Updatable
{

    private Bitmap bitmap;
    private int backgroundRes;
    private Context context;
    private boolean enabled;
    private int height;
    private int positionX;
    private int positionY;
    private int speed;
    private View view;
    private int width;

    public Sprite(Context context)
    {
        this.context = context;
    }

    /**
     * Takes dp. getHeight later returns the converted px value, which createView uses as the
     * layout height.
     */
    public void setHeight(int heightDp)
    {
        height = AppUtils.dpToPx(getContext(), heightDp);
    }

    public void setView(View view)
    {
        this.view = view;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public View createView()
    {
        FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(getWidth(), getHeight());
        View view = new View(getContext());
        view.setLayoutParams(layoutparams);
        view.setBackgroundResource(getBackgroundRes());
        return view;
    }

    public void setBackgroundRes(int backgroundRes)
    {
        this.backgroundRes = backgroundRes;
    }

    public Context getContext()
    {
        return context;
    }

    /**
     * Speed is a raw step per update with no conversion. PanelSprite passes a px value, while
     * ToggleSprite passes a plain 6.
     */
    public void setSpeed(int speed)
    {
        this.speed = speed;
    }

    public int getHeight()
    {
        return height;
    }

    public void setWidth(int widthDp)
    {
        width = AppUtils.dpToPx(getContext(), widthDp);
        refreshBitmap();
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    /**
     * Stored as given, without the dp conversion that width and height get.
     */
    public void setPositionX(int positionX)
    {
        this.positionX = positionX;
        refreshBitmap();
    }

    public int getBackgroundRes()
    {
        return backgroundRes;
    }

    public void setPositionY(int positionY)
    {
        this.positionY = positionY;
        refreshBitmap();
    }

    public View getView()
    {
        return view;
    }

    public int getSpeed()
    {
        return speed;
    }

    public int getWidth()
    {
        return width;
    }

    public int getPositionX()
    {
        return positionX;
    }

    public int getPositionY()
    {
        return positionY;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void refreshBitmap()
    {
        if (getBitmap() == null);
    }
}
