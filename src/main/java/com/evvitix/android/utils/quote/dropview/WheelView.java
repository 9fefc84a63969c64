/*
 * Picker wheel that draws the items of a DropDownItems adapter as if on a rotating drum and
 * records the item resting between its two divider lines. updateLayout derives item height, arc
 * length, radius, view height and divider positions from the measured text, and both onMeasure and
 * setAdapter run it. Dragging changes scrollY directly; flings and releases start tasks on a
 * single-thread executor, and any running task is cancelled before a new one is scheduled. onDraw
 * turns scrollY into a centre index and an angle for each visible row, and sets currentItem while
 * drawing the row that lies between the dividers.
 */
package com.evvitix.android.utils.quote.dropview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Wheel view.
 */
public class WheelView extends View {
    /**
     * These codes match the values of Gravity.LEFT and Gravity.RIGHT, so gravity set from those
     * constants selects left or right alignment.
     */
    private static final int TEXT_ALIGN_LEFT = 3;
    private static final int TEXT_ALIGN_RIGHT = 5;
    private static final double PI = Math.PI;
    /**
     * Gap in pixels between the right edge of the centred text and the label.
     */
    private static final int LABEL_OFFSET = 15;
    /**
     * Sizes are in dp; setTextSizes multiplies them by the screen density.
     */
    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final int DEFAULT_LABEL_SIZE = 12;
    // Timer
    ScheduledExecutorService executor = Executors
            .newSingleThreadScheduledExecutor();
    OnWheelChangedListener onItemSelectedListener;
    Paint normalPaint;// 普通字体的画笔（未选中）
    Paint selectedPaint;// 选中字体画笔（选中）
    Paint labelPaint;// 标签画笔
    Paint dividerPaint;// 分割线画笔
    /**
     * Handle to the running fling or settle task; cancelScheduledTask clears it so that only one
     * runs at a time.
     */
    private ScheduledFuture<?> scheduledTask;
    /**
     * Set only in onDraw, from the adapter index of the item drawn wholly between the dividers.
     */
    private int currentItem;// 当前所选条目索引
    private int labelSize = DEFAULT_LABEL_SIZE;// 标签字体大小
    float lineSpacing = 1.4F;// 每行条目文字距离的倍数
    // Adapter
    DropDownItems adapter;

    Handler handler;
    Context context;

    int arcLength;// 指滚动条目最长弧长,绘制时需要从此长度中分配每个条目的可用高度（1/2）
    int textHeight;// item 文字高度
    boolean cyclic;
    float centerTextY;// 用于处理居中逻辑
    /**
     * Pixels scrolled away from initPosition; positive values move toward later items.
     */
    int scrollY; // 滚动的距离
    /**
     * 可见条目数
     */
    int visibleItems = 9;
    /**
     * -1 until updateLayout picks a default; setCurrentItem sets it and zeroes scrollY, so
     * scrolling is always measured from this index.
     */
    int initPosition;// 初始时的位置
    int viewWidth;
    float dividerTop;// 上分割线纵坐标
    float dividerBottom;// 下分割线纵坐标
    int textSize;// 普通条目字体大小
    int normalTextColor;// 普通条目文字颜色
    int selectedTextColor;// 选中项文字颜色
    private String label;// 选中项旁显示的标签

    private int gravity = Gravity.CENTER;// 条目文字的对齐方式
    private int selectedTextX = 0;// 选中文字的x轴
    private int normalTextX = 0;// 普通文字的x轴
    private GestureDetector gestureDetector;
    /**
     * Distance handed to the next WheelScrollTask: set from the tap position in onTouchEvent, or
     * to the nearest item boundary in animateScroll.
     */
    private int pendingScroll = 0;// 待滚动的距离
    private float lastTouchY = 0;// 最后一次手指触控Y轴的坐标
    private int dividerColor;// 分割线颜色
    private int dividerInset = 0;// 自定义分割线两端的边距
    private boolean showDividerLines = false;// 是否显示自定义的分割线
    /**
     * Time of the last ACTION_DOWN, used on release to tell a tap from a drag.
     */
    long downTime = 0;
    int itemOffset;
    int drawIndex;

    int measuredHeight;

    int radius;

    int maxTextWidth;

    float itemHeight;

    /**
     * Width spec from the last onMeasure; updateLayout reads the width from it, so viewWidth is 0
     * before the first measure.
     */
    int measureSpec;

    public WheelView(Context context) {
        this(context, null);
    }


    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Resource colors are loaded first so that XML attributes, when present, only override
        // them; initPaints then uses the final values.
        normalTextColor = getResources()
                .getColor(R.color.main_font_gray_color);
        selectedTextColor = getResources()
                .getColor(R.color.order_dark);
        dividerColor = getResources()
                .getColor(R.color.line_color);

        if (attrs != null) {
            TypedArray typedArray = context
                    .obtainStyledAttributes(attrs, R.styleable.wheelview, 0, 0);
            gravity = typedArray.getInt(2,
                    Gravity.CENTER);
            normalTextColor = typedArray.getColor(5,
                    normalTextColor);
            selectedTextColor = typedArray.getColor(4,
                    selectedTextColor);
            dividerColor = typedArray.getColor(0, dividerColor);
            dividerInset = typedArray.getInt(1, 0);
            showDividerLines = typedArray.getBoolean(3, false);
        }
        init(context);
    }

    /**
     * 获取条目的文字，兼容任意类型（String、Integer、Map、List等）
     *
     * @param item 此处使用的是Object类型
     */
    private String getItemText(Object item) {
        // toString is the fallback; an item with a public no-argument getPickerViewText method
        // shows that method's result instead, and any failure to find or call it keeps the
        // fallback.
        String itemText = item.toString();
        try {
            Class<?> clz = item.getClass();
            Method method = clz.getMethod("getPickerViewText");
            itemText = method.invoke(item).toString();
        } catch (Exception e) {
        }
        return itemText;
    }

    private void init(Context context) {
        this.context = context;
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        // With initPosition at -1, updateLayout later chooses the start item; setTextSizes has to
        // run after initPaints because it writes into the paints.
        cyclic = true;
        textSize = 0;
        scrollY = 0;
        initPosition = -1;
        initPaints();
        setTextSizes(DEFAULT_TEXT_SIZE, DEFAULT_LABEL_SIZE);
    }

    private void updateSelectedTextX(String text) {
        Rect bounds = new Rect();
        selectedPaint.getTextBounds(text, 0, text.length(), bounds);
        // Example: width 300 and text 80 wide give x 110 when centred, 0 for left and 220 for
        // right; any other gravity leaves the previous x.
        switch (gravity) {
            case TEXT_ALIGN_LEFT:
                selectedTextX = 0;
                break;
            case Gravity.CENTER:
                selectedTextX = (int) ((viewWidth - bounds.width()) * 0.5);
                break;
            case TEXT_ALIGN_RIGHT:
                selectedTextX = (viewWidth - bounds.width());
                break;
            default:
                break;
        }
    }

    /**
     * Measured with normalPaint, which is not widened by 1.1 like selectedPaint, so normal and
     * selected text can start at different x.
     */
    private void updateNormalTextX(String text) {
        Rect bounds = new Rect();
        normalPaint.getTextBounds(text, 0, text.length(), bounds);
        switch (gravity) {
            case TEXT_ALIGN_LEFT:
                normalTextX = 0;
                break;
            case Gravity.CENTER:
                normalTextX = (int) ((viewWidth - bounds.width()) * 0.5);
                break;
            case TEXT_ALIGN_RIGHT:
                normalTextX = (viewWidth - bounds.width());
                break;
            default:
                break;
        }
    }

    private void initPaints() {
        // normal item text paint
        normalPaint = new Paint(); // 普通字绘制的画笔
        normalPaint.setColor(normalTextColor);
        normalPaint.setAntiAlias(true);
        normalPaint.setTypeface(Typeface.MONOSPACE);
        normalPaint.setTextSize(textSize);
        // selected item text paint
        selectedPaint = new Paint(); // 选中字绘制的画笔
        selectedPaint.setColor(selectedTextColor);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setTextScaleX(1.1F);
        selectedPaint.setTypeface(Typeface.MONOSPACE);
        selectedPaint.setTextSize(textSize);
        // label paint
        labelPaint = new Paint();
        labelPaint.setColor(selectedTextColor); // 标签单位文字的画笔
        labelPaint.setAntiAlias(true);
        labelPaint.setTextScaleX(1.1F);
        labelPaint.setTypeface(Typeface.MONOSPACE);
        labelPaint.setTextSize(labelSize);
        // divider paint
        dividerPaint = new Paint(); // 分隔线绘制的画笔
        dividerPaint.setColor(dividerColor);
        dividerPaint.setAntiAlias(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * 测量最大条目文字的高度与宽度
     */
    private void measureItems() {
        Rect bounds = new Rect();
        // The paint with the larger text size is used, so rows fit both item and label text.
        Paint paint = labelPaint.getTextSize() > normalPaint.getTextSize()
                ? labelPaint : normalPaint;
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            String itemText = getItemText(adapter.getItem(i));
            paint.getTextBounds(itemText, 0, itemText.length(), bounds);
            // 最大宽度
            if (bounds.width() > maxTextWidth) {
                maxTextWidth = bounds.width();
            }
            // Height comes from a fixed two-character sample rather than from the item, so every
            // row gets the same height whatever its text.
            paint.getTextBounds("星期", 0, 2, bounds);
            int tempHeight = bounds.height();
            if (tempHeight > textHeight) {
                textHeight = tempHeight;
            }
        }
        // Example: textHeight 40 and lineSpacing 1.4 give itemHeight 56.
        itemHeight = lineSpacing * textHeight;// 计算每行的总大小
    }

    private void updateLayout() {
        if (adapter == null) {
            return;
        }
        measureItems();
        // Example with 9 visible items and itemHeight 56: arcLength is 448, height 2 * 448 / PI ≈
        // 285 and radius 448 / PI ≈ 142, so the rows lie on a half circle whose arc is eight rows
        // long.
        arcLength = ((int) (itemHeight * (visibleItems - 1)));
        measuredHeight = (int) ((arcLength * 2) / PI);
        radius = ((int) (arcLength / PI));
        viewWidth = MeasureSpec.getSize(measureSpec);

        // init value
        dividerTop = ((measuredHeight - itemHeight) / 2.0F);
        dividerBottom = ((measuredHeight + itemHeight) / 2.0F);
        centerTextY = ((measuredHeight + textHeight) / 2.0F - 6.0F);
        // A cyclic wheel starts near the middle: 10 items give (10 + 1) / 2 = 5.
        if (initPosition == -1) {
            if (cyclic) {
                initPosition = (adapter.getItemsCount() + 1) / 2;
            } else {
                initPosition = 0;
            }
        }
        drawIndex = initPosition;
    }

    /**
     * cancel(true) can interrupt a step that is already running; the field is cleared only when a
     * live task was cancelled.
     */
    public void cancelScheduledTask() { // cancel time task
        if (scheduledTask != null && !scheduledTask.isCancelled()) {
            scheduledTask.cancel(true);
            scheduledTask = null;
        }
    }

    protected final void startScroll(float velocityY) {
        // The fling task starts at once and repeats every 5 ms, after any earlier task has been
        // stopped.
        cancelScheduledTask();
        scheduledTask = executor
                .scheduleWithFixedDelay(new WheelFlingTask(this, velocityY), 0L, 5L,
                        TimeUnit.MILLISECONDS);
    }

    /**
     * 设置普通文字字体大小与标签字体大小
     */
    public final void setTextSizes(float textSizeDP, float labelSizeDP) {
        if (textSizeDP > 0.0F) {
            // dp become pixels: 16 dp at density 2 gives 32 px. A non-positive text size leaves
            // both sizes unchanged.
            textSize = (int) (context.getResources().getDisplayMetrics().density * textSizeDP);
            labelSize = (int) (context.getResources().getDisplayMetrics().density * labelSizeDP);
            normalPaint.setTextSize(textSize);
            labelPaint.setTextSize(labelSize);
            selectedPaint.setTextSize(textSize);
        }

    }


    void animateScroll(ScrollState scrollState) {
        cancelScheduledTask();

        // CLICK keeps the tap-based pendingScroll set in onTouchEvent; FLING and DAGGLE replace it
        // with the shortest move to an item boundary.
        if (scrollState == ScrollState.FLING ||
             scrollState == ScrollState.DAGGLE) { // 点击不做调整
            // Example with itemHeight 56: scrollY 130 leaves offset 18, at most half an item, so
            // pendingScroll is -18, the distance to 112; scrollY 150 leaves 38, so pendingScroll
            // is 18, the distance to 168. Adding itemHeight before the second modulo turns a
            // negative remainder, such as -18 for scrollY -130, into 38.
            float itemHeightTemp = scrollY % itemHeight; // 获取偏移量
            int itemOffset = (int) ((itemHeightTemp + itemHeight) % itemHeight);
            pendingScroll = itemOffset;
            if (itemOffset > itemHeight / 2.0F) {
                pendingScroll = (int) (itemHeight - itemOffset);
            } else {
                pendingScroll = -itemOffset;
            }
        }
        // Schedule update 每0.01秒调整一次
        scheduledTask = executor.scheduleWithFixedDelay(new WheelScrollTask(this, pendingScroll), 0L,
                10L, TimeUnit.MILLISECONDS);
    }


    protected final void notifyItemSelectedDelayed() {
        if (onItemSelectedListener != null) {
            // Posted on the view, so the notification runs on the UI thread 200 ms later; nothing
            // is posted when no listener is set.
            postDelayed(new ItemSelectRunnable(this), 200L);
        }
    }

    public final DropDownItems getAdapter() {
        return adapter;
    }

    public final int getCurrentItem() {
        return currentItem;
    }


    /**
     * 获取Item个数
     *
     * @return the item count
     */
    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }

        int drawedCount = visibleItems; // 可见条目个数

        // 要绘制的条目
        Object[] drawingItems = new Object[drawedCount];
        float totalScollY = scrollY;

        // 当前滚动到第几项了
        itemOffset = (int) (totalScollY / itemHeight);// 获取偏移量
        try {
            drawIndex = initPosition + itemOffset % adapter.getItemsCount();
        } catch (ArithmeticException e) {
            System.out.println("出错了！adapter.getItemsCount() == 0，联动数据不匹配");
        }

        if (!cyclic) { // 不支持轮回
            if (drawIndex < 0) {
                drawIndex = 0;
            }
            if (drawIndex > adapter.getItemsCount() - 1) {
                drawIndex = adapter.getItemsCount() - 1;
            }
        } else {
            // Wrap example with 10 items: drawIndex -3 becomes 7 and 12 becomes 2.
            if (drawIndex < 0) {
                drawIndex = adapter.getItemsCount() + drawIndex;
            }
            if (drawIndex > adapter.getItemsCount() - 1) {
                drawIndex = drawIndex - adapter.getItemsCount();
            }
        }


        int scrollOffsetY = (int) (totalScollY % itemHeight);

        // 根据坐标算出item
        for (int i = 0; i < drawedCount; i++) {
            // Row i shows the item i - visibleItems / 2 places from drawIndex, so with 9 rows row
            // 4 is drawIndex itself and rows 0 and 8 lie four items before and after it.
            int index = drawIndex - (drawedCount / 2 - i);
            // Cyclic rows wrap once and are clamped if they are still out of range; non-cyclic
            // rows past either end get an empty string, so the ends show blank rows.
            if (cyclic) { // 可以循环滚动
                if (index < 0) {
                    index = index + adapter.getItemsCount();
                    if (index < 0) {
                        index = 0;
                    }
                }
                if (index > adapter.getItemsCount() - 1) {
                    index = index - adapter.getItemsCount();
                    if (index > adapter.getItemsCount() - 1) {
                        index = adapter.getItemsCount() - 1;
                    }
                }
                drawingItems[i] = adapter.getItem(index);
            } else { // 不可循环滚动置空
                if (index < 0) {
                    drawingItems[i] = "";
                } else if (index > adapter.getItemsCount() - 1) {
                    drawingItems[i] = "";
                } else {
                    drawingItems[i] = adapter.getItem(index);
                }
            }
        }
        // draw divider 绘制上下两条横线
        canvas.drawLine(0.0F, dividerTop, viewWidth, dividerTop, dividerPaint);
        canvas.drawLine(0.0F, dividerBottom, viewWidth, dividerBottom, dividerPaint);
        //当showDividerLines 为true表示分割线用自定义的,默认为false
        if (showDividerLines) {
            // Custom lines are 1 dp thick and inset by dividerInset dp at both ends; otherwise the
            // whole band between the dividers is filled with the divider color.
            dividerPaint.setStrokeWidth(AppUtils.dpToPx(context, 1.0F));
            canvas.drawLine(AppUtils.dpToPx(context, dividerInset), dividerTop,
                    viewWidth - AppUtils.dpToPx(context, dividerInset),
                    dividerTop, dividerPaint);
            canvas.drawLine(AppUtils.dpToPx(context, dividerInset), dividerBottom,
                    viewWidth - AppUtils.dpToPx(context, dividerInset),
                    dividerBottom, dividerPaint);
        } else {
            canvas.drawRect(0.0F, dividerTop, viewWidth, dividerBottom,
                    dividerPaint);
        }

        // draw item text
        for (int i = 0; i < visibleItems; i++) {
            canvas.save();
            // L = Rω = R(arc(itemHeight*i-(totalScollY %
            // itemHeight)))/R=arc(itemHeight*i-(totalScollY % itemHeight));
            float itemLength = textHeight * lineSpacing;
            // 求弧度,弧度乘以半径即为指定角度时绘画需要的弧长
            double angle =
                    (double) (itemLength * i - scrollOffsetY) * PI / arcLength;
            // 计算实际的偏移量当条目在顶端或者低端时，位移偏移量小一些（具体缩放范围在下面限制，此处模拟成圆周上的弧长计算）
            // 弧度转化成角度(大于90度的直接不画)
            float translateY = (float) (90D - angle / PI * 180D);

            // angle runs from 0 to PI across arcLength, and translateY maps it to 90 down to -90
            // degrees. Example with itemLength 56, arcLength 448 and no scroll offset: row 4 gets
            // angle PI/2 and translateY 0, the centre, while rows 0 and 8 get 90 and -90 and are
            // skipped.
            if (translateY >= 90 || translateY <= -90) {
                // 如果转过弧度大于等于90度或者小于等于-90度，就不绘制
                canvas.restore();
                continue;
            }
            String contentText = getItemText(drawingItems[i]);
            // 计算开始绘制点的X坐标
            if (label != null) {
                // The label is drawn before the row's translate, so for every visible row it lands
                // at the same spot beside the centre; with custom dividers it is placed after a
                // fixed sample width, so it does not shift from item to item.
                float measureText = 0;
                if (showDividerLines) { // 测量一个默认长度
                    measureText = selectedPaint.measureText("30000");
                } else {
                    measureText = selectedPaint.measureText(contentText);// 实际文本长度
                }
                // 文本宽度不大于0时不绘制单位文字
                if (showDividerLines || measureText > 0) {
                    // 绘制单位文字
                    canvas.drawText(label, viewWidth / 2 + measureText / 2 + LABEL_OFFSET, centerTextY - 10,
                            labelPaint);
                }
            }

            // Recomputed for each row because centred x depends on the width of each item's text.
            updateSelectedTextX(contentText); // 更新选中项X轴
            updateNormalTextX(contentText); // 更新普通项X轴
            // 计算绘制点的Y坐标
            float translateYDouble = (float) ((radius - Math.cos(angle) * radius
                    - Math.sin(angle) * textHeight / 2D));
            // The row's top sits at radius minus the cosine projection, less half the text height
            // scaled by sine, and the canvas is squashed by sin(angle) so that rows flatten toward
            // the edges. Example: angle PI/2, radius 142 and textHeight 40 give 142 - 0 - 20 = 122
            // at scale 1, which fits between dividers 114.5 and 170.5 and is drawn as selected.
            canvas.translate(0.0F, translateYDouble);
            canvas.scale(1.0F, (float) Math.sin(angle));
            // A row that crosses a divider is drawn twice with complementary clips: the part
            // outside in the normal paint at 0.8 scale, the part inside in the selected paint, so
            // the style changes at the line.
            if (translateYDouble <= dividerTop
                    && textHeight + translateYDouble >= dividerTop) { // 字条目跨过上分隔线
                // 上分割线以上部分按普通样式绘制（缩小0.8）
                canvas.save();
                canvas.clipRect(0.0F, 0.0F, viewWidth,
                        dividerTop - translateYDouble);
                float scaleAngle = (float) Math.sin(angle) * 0.8F;
                canvas.scale(1.0F, scaleAngle);
                canvas.drawText(contentText, normalTextX, textHeight,
                        normalPaint);
                canvas.restore();
                // 上分割线以下部分按选中样式绘制
                canvas.save();
                canvas.clipRect(0.0F, dividerTop - translateYDouble, viewWidth,
                        (int) itemLength);
                float scaleAngle2 = (float) Math.sin(angle) * 1.0F;
                canvas.scale(1.0F, scaleAngle2);
                canvas.drawText(contentText, selectedTextX, textHeight - 6.0F,
                        selectedPaint);
                canvas.restore();
            } else if (translateYDouble <= dividerBottom
                    && textHeight + translateYDouble >= dividerBottom) { // 字条目跨过下分隔线
                canvas.save();
                // 下分割线以上部分按选中样式绘制
                canvas.clipRect(0.0F, 0.0F, viewWidth,
                        dividerBottom - translateYDouble);
                float scaleAngle = (float) Math.sin(angle) * 1.0F;
                canvas.scale(1.0F, scaleAngle);
                canvas.drawText(contentText, selectedTextX, textHeight - 6.0F,
                        selectedPaint);
                canvas.restore();
                canvas.save();
                // 下分割线以下部分按普通样式绘制（缩小0.8）
                canvas.clipRect(0.0F, dividerBottom - translateYDouble,
                        viewWidth, (int) itemLength);
                float scaleAngle2 = (float) Math.sin(angle) * 0.8F;
                canvas.scale(1.0F, scaleAngle2);
                canvas.drawText(contentText, normalTextX, textHeight,
                        normalPaint);
                canvas.restore();
            } else if (translateYDouble >= dividerTop
                    && textHeight + translateYDouble <= dividerBottom) { // 字条目在两条分隔线之间，按选中样式绘制
                canvas.clipRect(0, 0, viewWidth, (int) itemLength);
                canvas.drawText(contentText, selectedTextX, textHeight - 6.0F,
                        selectedPaint);
                // 记录当前选中项
                int selectedIndex = adapter.indexOf(drawingItems[i]);
                if (selectedIndex != -1) {
                    currentItem = selectedIndex;
                    System.out.println("selectitem" + currentItem);
                }
            } else { // 字条目在外面，只画缩小0.8的范围OK
                // Rows clear of both dividers use only the normal paint at 0.8 scale.
                canvas.save();
                canvas.clipRect(0, 0, viewWidth, (int) itemLength);
                float scaleAngle2 = (float) Math.sin(angle) * 0.8F;
                canvas.scale(1.0F, scaleAngle2);
                canvas.drawText(contentText, normalTextX, textHeight,
                        normalPaint);
                canvas.restore();
            }
            // Pairs with the save at the top of the loop and undoes this row's translate and
            // scale.
            canvas.restore();
        }
    }

    /**
     * Measure the view size
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is kept; the height is always the one derived from the item
        // geometry, whatever the parent asks for.
        measureSpec = widthMeasureSpec;
        updateLayout();
        setMeasuredDimension(viewWidth, measuredHeight);
    }


    /**
     * 触摸监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first; its result decides below whether a release is left
        // to the fling handling or snapped here.
        boolean eventConsumed = gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                // Pressing stops any running fling or settle task, so the finger takes over at
                // once.
                cancelScheduledTask();
                lastTouchY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:

                float moveY = lastTouchY - event.getRawY();// 触摸点的移动距离
                lastTouchY = event.getRawY();
                // Moving the finger up by 20 px raises scrollY by 20, toward later items.
                scrollY += moveY;
                // The range runs from initPosition items back to the last item ahead. Within 0.3
                // of an item from either end, the bound becomes the scrollY from before this move,
                // so any move further out is undone; elsewhere scrollY is clamped to the range.
                if (!cyclic) { // 不能循环滚动 到了边界后抗拒滚动30%
                    float top = -initPosition * itemHeight;
                    float bottom = (adapter.getItemsCount() - 1 - initPosition) * itemHeight;
                    if (scrollY - itemHeight * 0.3 < top) {
                        top = scrollY - moveY; // 此处恢复没移动之前的位移占比0.3以免到了边界不能再滑动了
                    } else if (scrollY + itemHeight * 0.3 > bottom) {
                        bottom = scrollY - moveY;
                    }
                    if (scrollY < top) {
                        scrollY = (int) top;
                    } else if (scrollY > bottom) {
                        scrollY = (int) bottom;
                    }
                }
                break;

            default:
                // Handles every other action, including up and cancel, and only when the detector
                // did not consume the event.
                if (!eventConsumed) { // Fling指手势 onFling
                    float y = event.getY();// 当前触摸点
                    // The touch y becomes an arc length along the drum and then a row. Example:
                    // radius 142, itemHeight 56 and y 142 give L ≈ 223 and lineIndex (223 + 28) /
                    // 56 = 4, the middle of 9 rows, so pendingScroll is just minus the current
                    // offset.
                    double L = Math.acos((radius - y) / radius)
                            * radius;// 圆周长度
                    float itemHeightTemp = scrollY % itemHeight; // 获取偏移量（scrollY等于偏移量 表示已经滚动的距离
                    float itemOffset = (itemHeightTemp + itemHeight) % itemHeight;
                    // 滚动条目数
                    int lineIndex = (int) ((L + itemHeight / 2.0F) / itemHeight);
                    // 计算所处的条目位置的Y偏移量
                    pendingScroll = (int) (((lineIndex - visibleItems / 2)
                            * itemHeight) - itemOffset);
                    // 按下超过120毫秒视为拖动，否则视为点击
                    ScrollState state = System.currentTimeMillis() - downTime > 120 ? ScrollState.DAGGLE : ScrollState.CLICK;
                    // Presses longer than 120 ms count as drags and are snapped to the nearest
                    // item in animateScroll; shorter ones keep the tap-based pendingScroll.
                    animateScroll(state);
                }
                break;
        }

        // Redrawn after every event, so changes to scrollY from dragging show at once.
        invalidate();

        return true;
    }

    final public void setAdapter(DropDownItems adapter) {
        this.adapter = adapter;
        // Remeasures items and the wheel geometry for the new data, and asks for a new layout
        // since the wheel's size follows them, before redrawing.
        updateLayout();
        requestLayout();
        invalidate();
    }

    /**
     * Selects by moving the start index and zeroing scrollY instead of scrolling; currentItem
     * follows only once that row is drawn between the dividers.
     */
    final public void setCurrentItem(int index) {
        initPosition = index;
        scrollY = 0;
        invalidate();
    }


    /**
     * Takes effect on the next draw and touch; an initPosition that updateLayout already chose is
     * not recomputed.
     */
    final public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }


    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Line spacing feeds itemHeight in updateLayout, so the view height changes too and a new
     * layout is requested.
     */
    public void setLineSpacingMultiplier(float lineSpacSingMultiplier) {
        lineSpacing = lineSpacSingMultiplier;
        updateLayout();
        requestLayout();
        invalidate();
    }

    final public void setOnItemSelectedListener(OnWheelChangedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Used by animateScroll: FLING and DAGGLE snap to the nearest item, while CLICK keeps the
     * pendingScroll it was given.
     */
    public enum ScrollState {
        CLICK(), // 点击
        FLING(),  // 快速滑动
        DAGGLE(); // 长时间拖动
    }

}
