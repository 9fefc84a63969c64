/*
 * Animates two streams of icons that enter from the left and right edges and move toward the
 * centre, where each one disappears. Each onDraw may spawn one icon per stream, advances every
 * icon, and draws those that have not reached the middle. Icons past the middle go into finished
 * and are removed, then another invalidate is posted while running is true. setVisibility drives
 * start and stop; stop sets the lists to null, so onDraw returns early. Bitmaps for the four
 * resources are decoded once in init and scaled to iconSize dp.
 */
package com.evvitix.android.ui.love.heartwrod.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class IconView extends View {

    private String tag = "IconViewTAG";

    private int iconSize = 35;
    /**
     * After init this becomes 1 dp in pixels, and it is used as the per-frame speed of every icon:
     * 3 px per frame on a density of 3.
     */
    private float scale = 1f;
    //且左右间隔 dp
    private float spacing = 15;

    private ArrayList<FloatingIcon> rightMoving;
    private ArrayList<FloatingIcon> leftMoving;
    private ArrayList<FloatingIcon> finished;
    /**
     * Keyed by drawable resource id, so drawIcon looks bitmaps up through the sprite's background
     * resource.
     */
    private HashMap<Integer, Bitmap> bitmaps;

    private boolean running = false;

    private Paint paint;

    private int[] iconResIds;
    private int leftIndex = 0;
    private int rightIndex = 0;

    public IconView(Context context) {
        super(context);
        init();
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private boolean initialized = false;

    private void drawIcon(Canvas canvas, FloatingIcon floatingIcon) {
        LogUtils.a(new Object[]{tag, "drawBitmap x = " + floatingIcon.getPositionX() + " , y = " + floatingIcon.getPositionY()});
        canvas.drawBitmap(bitmaps.get(floatingIcon.getBackgroundRes()), floatingIcon.getPositionX2(), floatingIcon.getPositionY2(), paint);
    }

    private void initPaint() {
        paint = new Paint();
    }

    private void init() {
        // Both constructors call init, and the flag keeps the bitmaps from being decoded twice.
        if (initialized) return;
        initialized = true;

        iconResIds = new int[4];
        iconResIds[0] = R.drawable.rain_drop_icon_1;
        iconResIds[1] = R.drawable.rain_drop_icon_2;
        iconResIds[2] = R.drawable.rain_drop_icon_3;
        iconResIds[3] = R.drawable.rain_drop_icon_4;

        bitmaps = new HashMap<Integer, Bitmap>();
        for (int iconId : iconResIds) {
            bitmaps.put(iconId, BitmapUtils.scale(BitmapUtils.getBitmap(getContext(), iconId), AppUtils.dpToPx(getContext(), iconSize), AppUtils.dpToPx(getContext(), iconSize)));
        }
        this.scale = AppUtils.dpToPx(getContext(), scale);
        spacing = AppUtils.dpToPx(getContext(), spacing);

        initPaint();
        clearLists();
    }

    private void spawnIcons() {
        LogUtils.a(new Object[]{tag, "onAddIcon"});
        // The right stream spawns when it is empty or its newest icon has moved past spacing from
        // the left edge. This keeps a gap of at least spacing between icons.
        if (rightMoving.size() == 0 || rightMoving.get(rightMoving.size() - 1).getPositionX2() > spacing) {
            FloatingIcon floatingIcon = createIcon(1);
            rightMoving.add(floatingIcon);
        }
        LogUtils.a(new Object[]{tag, "mRightMoveObjects.size = " + rightMoving.size()});

        // The left stream uses the mirror rule: it spawns once the newest icon's left edge is more
        // than spacing plus one width inside the right edge.
        if (leftMoving.size() == 0 || leftMoving.get(leftMoving.size() - 1).getPositionX2() < getWidth() - leftMoving.get(leftMoving.size() - 1).getWidth() - spacing) {
            FloatingIcon floatingIcon = createIcon(2);
            leftMoving.add(floatingIcon);
        }
        LogUtils.a(new Object[]{tag, "mLeftMoveObjects.size = " + leftMoving.size()});

    }

    private void clearLists() {
        if (rightMoving == null) {
            rightMoving = new ArrayList<>();
        } else {
            rightMoving.clear();
        }

        if (leftMoving == null) {
            leftMoving = new ArrayList<>();
        } else {
            leftMoving.clear();
        }
        if (finished == null) {
            finished = new ArrayList<>();
        } else {
            finished.clear();
        }
    }

    /**
     * @param direction 1：向右移动 2：向左移动
     */
    public FloatingIcon createIcon(int direction) {
        FloatingIcon floatingIcon = null;
        if (direction == 1) {
            rightIndex++;
            // Icons cycle through the four resources. The index is incremented before use, so the
            // first icon of each stream uses entry 1.
            if (rightIndex >= iconResIds.length) rightIndex = 0;
            floatingIcon = new FloatingIcon(getContext(), direction, iconResIds[rightIndex]);
        } else {
            leftIndex++;
            if (leftIndex >= iconResIds.length) leftIndex = 0;
            floatingIcon = new FloatingIcon(getContext(), direction, iconResIds[leftIndex]);
        }

        floatingIcon.setWidth(iconSize);
        floatingIcon.setHeight(iconSize);
        floatingIcon.setSpeed(this.scale);
        floatingIcon.setPositionX(getWidth() + floatingIcon.getWidth());
        // This value replaces the one set on the line above. Right-moving icons start one width
        // left of the view, and left-moving icons start at the right edge.
        floatingIcon.setPositionX(direction == 1 ? -floatingIcon.getWidth() : getWidth());
        return floatingIcon;
    }

    public void stop() {
        running = false;
        clearLists();
        // Null lists make onDraw return early, which ends the invalidate loop.
        rightMoving = null;
        leftMoving = null;
        finished = null;
    }

    public void start() {
        LogUtils.a(new Object[]{tag, "onStart"});
        clearLists();
        running = true;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtils.a(new Object[]{tag, "onDraw"});
        if (rightMoving == null) return;

        spawnIcons();

        for (FloatingIcon floatingIcon : rightMoving) {
            floatingIcon.update();
            // Right-moving icons finish once their x passes half the width; left-moving icons
            // finish once their right edge passes it.
            if (floatingIcon.getPositionX2() > getWidth() / 2) {
                finished.add(floatingIcon);
            } else {
                drawIcon(canvas, floatingIcon);
            }
        }

        for (FloatingIcon floatingIcon : leftMoving) {
            floatingIcon.update();
            if (floatingIcon.getPositionX2() + floatingIcon.getWidth() < getWidth() / 2) {
                finished.add(floatingIcon);
            } else {
                drawIcon(canvas, floatingIcon);
            }
        }
        // Removal happens after both loops, because removing during a for-each loop would throw
        // ConcurrentModificationException.
        rightMoving.removeAll(finished);
        leftMoving.removeAll(finished);
        finished.clear();
        if (running) postInvalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        // Becoming visible restarts the streams from empty lists, and any other visibility stops
        // them.
        if (visibility == View.VISIBLE) {
            start();
        } else {
            stop();
        }
        super.setVisibility(visibility);
    }

}
