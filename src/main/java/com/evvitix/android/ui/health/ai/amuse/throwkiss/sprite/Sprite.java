package com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.evvitix.android.ui.health.ai.amuse.throwkiss.core.Updatable;
import com.evvitix.android.utils.AppUtils;

/**
 * Base for game objects: width and height are stored in px after conversion from dp, while
 * positions and speed are stored as given.
 */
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

    public Sprite(Context context1)
    {
        context = context1;
    }

    public void setHeight(int i)
    {
        // The argument is in dp, so getHeight returns px; 115 dp is 115 px only at density 1.
        height = AppUtils.dpToPx(getContext(), i);
    }

    public void setView(View view1)
    {
        view = view1;
    }

    public void setEnabled(boolean flag)
    {
        enabled = flag;
    }

    /**
     * The created view gets the current px size, so width and height must be set before this call.
     */
    public View createView()
    {
        FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(getWidth(), getHeight());
        View view1 = new View(getContext());
        view1.setLayoutParams(layoutparams);
        view1.setBackgroundResource(getBackgroundRes());
        return view1;
    }

    public void setBackgroundRes(int i)
    {
        backgroundRes = i;
    }

    public Context getContext()
    {
        return context;
    }

    public void setSpeed(int i)
    {
        speed = i;
    }

    public int getHeight()
    {
        return height;
    }

    public void setWidth(int i)
    {
        width = AppUtils.dpToPx(getContext(), i);
        refreshBitmap();
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public void setPositionX(int i)
    {
        positionX = i;
        refreshBitmap();
    }

    public int getBackgroundRes()
    {
        return backgroundRes;
    }

    public void setPositionY(int i)
    {
        positionY = i;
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
        // Does nothing yet; subclasses still call it after each geometry change.
        if (getBitmap() == null);
    }
}
