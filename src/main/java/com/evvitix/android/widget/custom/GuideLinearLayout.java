/*
 * Turns horizontal drags into a page-switch offset for a guide screen of maxPage pages. While
 * dragging, onTouchEvent converts finger travel into an offset in [-1, 1] and reports it. On
 * release it decides whether currentPage changes and runs itself on a Handler every 10 ms,
 * stepping pageOffset by 0.05 toward a rest value and reporting each step. When the offset
 * settles, it announces the selected page. canScale blocks drags past the first and last page, and
 * the view consumes every touch event.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;

public class GuideLinearLayout extends LinearLayout implements Runnable {

    public interface OnScaleOffsetChangeListener {
        void onScaleOffsetChanged(float offset, int sourcePage, int targetPage);
        void onTouchDown(int page);
        void onPageSelected(int page);
    }

    private final int DIRECTION_BACK = -1;
    private final int DIRECTION_STOP = 0;
    private final int DIRECTION_FORWARD = 1;
    /**
     * Direction of the settle animation after release; DIRECTION_STOP means idle.
     */
    private int scrollDirection = DIRECTION_STOP;

    /**
     * pageOffset is the value animated after release; scaleOffset keeps the last drag offset and
     * also fixes where that animation ends.
     */
    private float pageOffset;
    private float scaleOffset;
    private float touchDownX;

    private Handler handler = new Handler();
    private int frameDelay = 10;
    private float scrollStep = 0.05f;

    private int maxPage = 3;
    private int currentPage = 0;
    private int lastNotifiedPage = 0;
    private int touchPage = 0;

    private OnScaleOffsetChangeListener listener;

    public GuideLinearLayout(Context context) {
        super(context);
    }

    public GuideLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * canScale uses this count to find the last page.
     */
    public void setMaxPage(int count){
        maxPage = count;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touchPage records the page in effect as this event starts, and the target page is
        // derived from it.
        touchPage = currentPage;
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                // A new touch during an animation keeps the old scaleOffset, so the running
                // animation's end points do not change.
                if(scrollDirection == DIRECTION_STOP){
                    scaleOffset = 0;
                }
                LogUtils.a("GuidePageTAG", "onTouchEvent=>ACTION_DOWN");
                if(listener != null && canScale()){
                    listener.onTouchDown(currentPage);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LogUtils.a("GuidePageTAG", "onTouchEvent=>ACTION_UP");
                if(scaleOffset != 0 && canScale()){
                    LogUtils.a("GuidePageTAG", "onTouchEvent=>ACTION_UP canScale");
                    pageOffset = scaleOffset;
                    // A drag at least half way to the right moves to the previous page; more than
                    // half way to the left moves to the next page. Example: 0.6 decrements
                    // currentPage and animates forward to 1, while 0.3 keeps the page and animates
                    // back to 0.
                    if(scaleOffset > 0 && scaleOffset >= 0.5){
                        currentPage--;
                    }
                    else if(scaleOffset < 0 && scaleOffset < -0.5){
                        currentPage++;
                    }
                    if(scaleOffset > 0 && scaleOffset < 0.5 || scaleOffset < 0 && scaleOffset < -0.5){
                        pageOffset = scaleOffset;
                        scrollDirection = DIRECTION_BACK;
                    }
                    else{
                        scrollDirection = DIRECTION_FORWARD;
                    }
                    // Starts the settle animation, and run reposts itself each frame until an end
                    // point is reached.
                    handler.postDelayed(this, frameDelay);
                }
                else{
                    // With no drag or a blocked direction, the current page is reported as
                    // selected at once.
                    LogUtils.a("GuidePageTAG", "onTouchEvent=>ACTION_UP NotCanScale");
                    if(listener!=null){
                        listener.onPageSelected(currentPage);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel is measured against 30% of the width: on a 1000 px view, a 150 px drag to
                // the left gives -0.5, and 300 px or more is clamped to -1.
                scaleOffset = (event.getX() - touchDownX)/(getWidth()*0.3f);
                if(scaleOffset < -1f){
                    scaleOffset = -1f;
                }
                else if(scaleOffset > 1f){
                    scaleOffset = 1f;
                }
                LogUtils.a("GuidePageTAG", "onTouchEvent=>ACTION_MOVE,scaleOffset = "+scaleOffset);
                if(listener != null && canScale()){
                    // The target page is the one before touchPage for a rightward drag and the one
                    // after it for a leftward drag.
                    listener.onScaleOffsetChanged(scaleOffset < -1 ? -1 : scaleOffset >1 ? 1 : scaleOffset, currentPage, scaleOffset > 0 ? touchPage-1 : touchPage+1);
                }

                break;
        }
        return true;
    }

    @Override
    public void run() {
        switch (scrollDirection){
            case DIRECTION_BACK:
                pageOffset -= scrollStep;
                // The back animation stops at 0 after a short rightward drag or at -1 after a long
                // leftward drag; -0.7 falls by 0.05 per frame until it passes -1.
                if((scaleOffset > 0 && pageOffset < 0) || (scaleOffset < 0 && pageOffset < -1)){
                    pageOffset = scaleOffset > 0 ? 0 : -1;
                    scrollDirection = DIRECTION_STOP;
                    if(listener != null && lastNotifiedPage != currentPage) {
                        LogUtils.a("GuidePageTAG", "currentPage=>"+currentPage);
                        lastNotifiedPage = -1;
                        listener.onPageSelected(currentPage);
                    }
                    return;
                }
                handler.postDelayed(this, frameDelay);
                break;
            case DIRECTION_FORWARD:
                pageOffset += scrollStep;
                // The forward animation stops at 1 after a long rightward drag or at 0 after a
                // short leftward drag.
                if((scaleOffset > 0 && pageOffset > 1) || (scaleOffset < 0 && pageOffset > 0)){
                    pageOffset = scaleOffset > 0 ? 1 : 0;
                    scrollDirection = DIRECTION_STOP;
                    if(listener != null && lastNotifiedPage != currentPage) {
                        LogUtils.a("GuidePageTAG", "currentPage=>"+currentPage);
                        lastNotifiedPage = -1;
                        listener.onPageSelected(currentPage);
                    }
                    return;
                }
                handler.postDelayed(this, frameDelay);
                break;
            case DIRECTION_STOP:
                // When idle, any queued frame is dropped, but the current pageOffset is still
                // reported once below.
                handler.removeCallbacks(this);
        }

        LogUtils.a("GuidePageTAG", "onTouchEvent=>autoMove, scaleOffset = "+(pageOffset));
        if(listener!=null) {
            // Every frame that is not a final one reports pageOffset, clamped to [-1, 1], with
            // touchPage and the page on the drag's side.
            listener.onScaleOffsetChanged(pageOffset < -1 ?  -1 : pageOffset > 1 ? 1 : pageOffset, touchPage, scaleOffset > 0 ? touchPage-1 : touchPage+1);
        }
    }

    // first page only scales forward, last page only backward, middle pages both ways
    private boolean canScale(){
        // With maxPage 3, page 1 is a middle page and any offset passes; page 0 passes only a
        // negative (leftward) offset, and a zero offset fails on both end pages.
        return currentPage == 0 && scaleOffset < 0 || currentPage == maxPage-1 && scaleOffset > 0 || !(currentPage ==0 || currentPage == maxPage-1);
    }

    public void setOnScaleOffsetChangeListener(OnScaleOffsetChangeListener listener) {
        this.listener = listener;
    }
}
