/*
 * Draws a page indicator: pageCount short bars in a row centered horizontally in the view, each
 * painted gray first, with the bar at selectedIndex painted over at full opacity in the highlight
 * color. Bars at leftPosition and rightPosition get a partial highlight whose alpha is split by
 * positionOffset. setMaxPage and setSelectItem only change state and schedule a redraw through
 * postInvalidate, so both may be called off the UI thread. setSelectItem moves leftPosition and
 * rightPosition to -1, which matches no index, so after it only the selected bar is highlighted.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.AppUtils;

public class GuideNavigationView extends View {

    private int itemWidth;
    private int itemHeight;
    private int itemSpacing;
    private Paint selectedPaint;
    private Paint normalPaint;
    private int pageCount = 3;
    private int selectedIndex = 0;
    private float positionOffset = 1.0f;
    private float cornerRadius;
    private int leftPosition = 0;
    private int rightPosition = 0;
    public GuideNavigationView(Context context) {
        super(context);
        initDimens();
    }

    public GuideNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens();
    }

    private void initPaints() {
        normalPaint = new Paint();
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(Color.parseColor("#FFDCDFEF"));
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(Color.parseColor("#FFEF8E9C"));
    }

    private void initDimens() {
        itemWidth = AppUtils.dpToPx(getContext(), 20);
        itemHeight = AppUtils.dpToPx(getContext(), 4);
        itemSpacing = AppUtils.dpToPx(getContext(), 4);
        cornerRadius = AppUtils.dpToPx(getContext(),2);
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        // Each slot is itemWidth plus itemSpacing on both sides. With 3 pages, 20 dp bars and 4 dp
        // spacing at 3x density, slots are 84 px and 252 px in all, so a 1080 px view starts at
        // 414. The division is done in int before the float assignment.
        float offsetX = (getWidth() - (itemWidth + 2 * itemSpacing) * pageCount) / 2;
        for (int i = 0; i < pageCount; i++) {
            // Bar i skips its own leading spacing plus i full slots: for i = 1, 414 + 3*12 + 60 =
            // 510.
            float left = offsetX + (2 * i + 1) * itemSpacing + itemWidth * i;
            // The float-coordinate drawRoundRect overload is only used above KitKat; older
            // releases get square-cornered bars.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                canvas.drawRoundRect(left, 0, left + itemWidth, itemHeight, cornerRadius, cornerRadius, normalPaint);
            } else {
                canvas.drawRect(left, 0, left + itemWidth, itemHeight, normalPaint);
            }
            // The highlight is layered on the gray bar drawn just above, so a partly transparent
            // highlight blends into it instead of replacing it.
            if(i == leftPosition || i == rightPosition || i == selectedIndex){
                if(selectedIndex == i ){
                    selectedPaint.setAlpha(255);
                }else if (i == leftPosition){
                    // The left bar fades as positionOffset grows while the right bar gains: offset
                    // 0.25 gives 191 here and 63 for the right bar.
                    int alpha =  (int)(255 * (1- Math.abs(positionOffset)));
                    selectedPaint.setAlpha(alpha);
                }else if(i == rightPosition){
                   int alpha =  (int)(255 * Math.abs(positionOffset));
                    selectedPaint.setAlpha(alpha);
                }

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    canvas.drawRoundRect(left, 0, left + itemWidth, itemHeight, cornerRadius, cornerRadius, selectedPaint);
                } else {
                    canvas.drawRect(left, 0, left + itemWidth, itemHeight, selectedPaint);
                }
            }
            LogUtils.a(new Object[]{"GuidePageNavTAG" , "onDraw poisition = " + i + " , left = " + left + " , right = " +(left + itemWidth) + " , bottm = " + itemHeight + " , offset = " + offsetX});
        }
    }

    /**
     * offsetX is recomputed on the next draw, so the row stays centered for the new count.
     */
    public void setMaxPage(int size){
        this.pageCount = size;
        postInvalidate();

    }


    public void setSelectItem(int position){
        this.selectedIndex = position;
        leftPosition = -1;
        rightPosition = -1;
        postInvalidate();
    }
}
