/*
 * Vertical index bar that draws each label followed by a unit string and turns touches into the
 * label under the finger. A touch maps its y to a label index in proportion to the view height;
 * each change of index goes once to the listener, is shown in an optional overlay TextView and is
 * highlighted in red on the next draw. Lifting the finger clears the highlight and hides the
 * overlay. Until setShowLables supplies labels, nothing is drawn and touches are swallowed.
 */
package com.evvitix.android.utils.quote.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import java.util.List;

/**
 * 侧边字母导航条
 */
public class SideBar extends View {
    private List<String> letters;
    private int selectedIndex = -1; // 选中项的索引
    private Paint paint = new Paint();
    private TextView overlayView;
    private OnTouchingLetterChangedListener listener;
    private String unit; // 文字后面的单位

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        unit = getContext().getResources().getString(R.string.sidebar_unit);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true consumes the event even with no labels, so it does not reach views
        // underneath.
        if (letters == null) {
            return true;
        }
        int action = event.getAction();
        float y = event.getY(); // 触摸点的y坐标
        int oldSelectedIndex = selectedIndex;
        OnTouchingLetterChangedListener temp = listener;
        // 获取字母所在的索引
        int index = (int) (y / getHeight() * letters.size());
        switch (action) {
            case MotionEvent.ACTION_UP:
                // 将当前View设为透明
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (overlayView != null) {
                    overlayView.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                setBackgroundResource(R.drawable.sidebar_background);
                // 当前触摸处于另一个字母内
                if (oldSelectedIndex != index && index >= 0 && index < letters.size()) {
                    if (temp != null) {
                        temp.onTouchingLetterChanged(letters.get(index));
                    }
                    if (overlayView != null) {
                        overlayView.setText(letters.get(index)); // 更新显示于TextView的字母
                        overlayView.setVisibility(View.VISIBLE);
                    }
                    selectedIndex = index;
                    invalidate();
                }

                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters == null || letters.size() == 0) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // 计算每个字母的高度
        float single_height = (height * 1.0f - (height * 1.0f / letters.size()) / 2) / letters.size();
        for (int index = 0; index < letters.size(); index++) {
            String item = letters.get(index);
            item = item + unit;

            paint.setColor(Color.rgb(23, 122, 216));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(20);
            // 选中字母高亮
            if (index == selectedIndex) {
                paint.setColor(Color.parseColor("#c60000"));
                paint.setFakeBoldText(true);
            }
            float x = paint.measureText(item);
            // 获取每个字母的中心点坐标
            float xPos = width / 2 - x / 2;
            float yPos = single_height + (index * single_height);
            canvas.drawText(item, xPos, yPos, paint);
            // Resetting drops the red bold highlight before the next label, which is why color,
            // typeface and size are set again on each pass.
            paint.reset();
        }
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * postInvalidate lets this be called from a thread other than the UI thread.
     */
    public void setShowLables(List<String> letters) {
        this.letters = letters;
        postInvalidate();
    }

    public void setTextView(TextView textView) {
        this.overlayView = textView;
    }

    public interface OnTouchingLetterChangedListener {
        // 触摸一个字母时的回调
        public void onTouchingLetterChanged(String letter);
    }

}
