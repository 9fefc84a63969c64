/*
 * Hosts the gift animation and coordinates the helper listeners and runnables in this package,
 * which all hold a reference to it and read its package-private fields. giftEnterAnimator drops
 * the box along a curve, and GiftAnimatorListener then starts heart spawning, a floating loop and
 * the ring. Ring fill steps come from startRingProgress or a click on the ring; when the ring is
 * full, onAnimEnd stops shaking, hearts and floating. onLayout must run first, because
 * layoutFrames supplies the heart paths and the drop offsets.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftFrameLayout extends FrameLayout
        implements View.OnClickListener, RingProgressBar.OnStatusChangeListener {

    /**
     * Tag passed to LogUtils by this frame and by every listener that logs.
     */
    String logTag = "GiftViewTAG";
    private int ringPadding = 2;

    int offsetY;
    int offsetX;
    /**
     * Given in dp here and converted to pixels in initViews; GiftAnimatorListener uses it as the
     * float loop's step size.
     */
    int moveDistance = 12;
    /**
     * Six heart paths built by layoutFrames; they stay null until the first layout that changes
     * size.
     */
    HeartPath[] frames;
    /**
     * Set when the drop begins and cleared by GiftOpenListener once the box opens, so repeated
     * calls to giftEnterAnimator while a gift is in progress are ignored.
     */
    boolean giftOpening = false;
    /**
     * Pool of frame indexes not yet used in the current round of hearts; RandomHeartRunnable
     * creates it and refills it.
     */
    List<Integer> availableIndexes;
    private List<View> heartViews;

    View giftBox;
    RingProgressBar ringBar;
    ImageView topFlap, bottomFlap, balloonView;
    ObjectAnimator floatAnimator;
    OnGiftOpenListener giftOpenListener;
    /**
     * Turned off by onAnimEnd, which ends the shake loop on its next tick; onAnimStart and
     * resetViews turn it back on.
     */
    private boolean shakeEnabled = true;

    /**
     * /////////////////////// 定时器 与 监听器 //////////////////////////////////
     */
    Runnable shakeTask = new ShakeRunnable(this);
    Runnable randomHeartTask = new RandomHeartRunnable(this);
    private Animator.AnimatorListener enterEndListener = new GiftAnimatorListener(this);
    Animator.AnimatorListener floatEndListener = new FloatEndListener(this);
    Animation.AnimationListener bannerListener = new BannerListener(this);
    Animation.AnimationListener bannerFadeListener = new BannerFadeListener(this);
    Animator.AnimatorListener heartListener = new GiftFloatListener(this);
    Animator.AnimatorListener ringFadeListener = new RingFadeListener(this);
    Animation.AnimationListener ringShowListener = new RingShowListener(this);
    Animation.AnimationListener fadeOutListener = new FadeOutListener(this);
    Animation.AnimationListener flyListener = new GiftOpenListener(this);
    /**
     * hideListener receives the end of the gift_ring_to_gift fade started by GiftOpenListener.
     */
    Animation.AnimationListener hideListener = new HideListener(this);

    public GiftFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    /**
     * 生成飘浮的心
     */
    final void spawnHeart(HeartPath frame) {
        //创建心形图片
        ImageView heartView = new HeartImageView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The heart starts at the box's horizontal centre and one third of gift_wrapper's height
        // below the box's top. getX and getY include the box's current float translation.
        params.leftMargin = (int) (giftBox.getX() + (giftBox.getWidth() / 2));
        params.topMargin = (int) (giftBox.getY() + (findViewById(R.id.gift_wrapper).getHeight() / 3));
        heartView.setLayoutParams(params);
        heartView.setImageResource(R.drawable.red_heart);
        // Each path carries its own tilt, so a heart keeps one rotation for its whole flight.
        heartView.setRotation(frame.getRotation());
        ((FrameLayout) findViewById(R.id.frame_wrapper)).addView(heartView);
        //存入当前显示的View集合中
        heartViews.add(heartView);
        //执行动画
        ObjectAnimator animatior = ObjectAnimator.ofObject(heartView,
                "Position", new PathEvaluator(), frame.getPath().getPoints().toArray());
        animatior.setInterpolator(new DecelerateInterpolator());
        animatior.setDuration(3000);
        animatior.start();
    }


    private void initViews() {
        FrameLayout.inflate(getContext(), R.layout.custom_view_gift, this);
        //礼物盒
        giftBox = findViewById(R.id.gift_box);
        // ringPadding is converted from 2 dp to pixels here.
        ringPadding = AppUtils.dpToPx(getContext(), ringPadding);
        //礼物进度条
        ringBar = (RingProgressBar) findViewById(R.id.gift_progress);
        ringBar.setOnStatusChangeListener(this);
        //标语 - 本地化处理
        ImageView banner = (ImageView) findViewById(R.id.gift_header_img);
        // Loads the locale-specific banner image, falling back to the default piaodai drawable.
        banner.setImageResource(AppUtils.getLocalizedDrawableId(getContext(), "piaodai", R.drawable.piaodai));

        heartViews = new ArrayList<>();
        moveDistance = AppUtils.dpToPx(getContext(), moveDistance);
        //气球
        balloonView = new ImageView(getContext());
        balloonView.setImageResource(R.drawable.gift_balloon);
        balloonView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        balloonView.setVisibility(INVISIBLE);
        ((FrameLayout) findViewById(R.id.frame_wrapper)).addView(balloonView);

        bottomFlap = new ImageView(getContext());
        bottomFlap.setImageResource(R.drawable.gift_bottom);
        bottomFlap.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bottomFlap.setVisibility(INVISIBLE);
        ((FrameLayout) findViewById(R.id.frame_wrapper)).addView(bottomFlap);

        topFlap = new ImageView(getContext());
        topFlap.setImageResource(R.drawable.gift_top);
        topFlap.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        topFlap.setVisibility(INVISIBLE);
        ((FrameLayout) findViewById(R.id.frame_wrapper)).addView(topFlap);
    }

    /**
     * 设置飘浮心形的轨迹路径
     */
    private void layoutFrames() {
        frames = new HeartPath[6];
        // Width is half the frame plus 25 dp; the height is half the frame, and each path pair
        // climbs by one third less than the pair before it.
        int frameWidth = this.getWidth() / 2 + AppUtils.dpToPx(getContext(), 25.0f);
        //将容器的高度分3段
        int frameHeight = this.getHeight() / 2;
        for (int i = 0; i < 6; i += 2) {
            int multi_rotation = i / 2;
            int divisor = multi_rotation + 1;
            // With a height of 600, frameHeight is 300, so the three pairs rise 300, 200 and 100
            // px and tilt by 22.5, 45 and 67.5 degrees.
            int interval = frameHeight - (frameHeight / 3) * (divisor - 1);
            float rotation = 22.5f * divisor;
            // 输出循环信息
            LogUtils.a(logTag, "onChildLayout interval = " + interval + " , rotate = " + rotation + " , position = " + divisor);

            // 顺时针轨迹点
            {
                // Even slots curve to the right; the odd slot right after mirrors the same points
                // on x and the rotation to the left.
                frames[i] = new HeartPath(rotation, new Point(0, 0), new Point(frameWidth / 2, interval * -1),
                        new Point(frameWidth / 2, 0), new Point(frameWidth, interval * -1));
            }
            // 逆时针轨迹点
            {
                frames[i + 1] = new HeartPath(rotation * -1, new Point(0, 0), new Point((frameWidth / 2) * -1, interval * -1),
                        new Point((frameWidth / 2) * -1, 0), new Point(frameWidth * -1, interval * -1));
            }
        }
        //  计算在飞下时的偏移量
        offsetY = (int) (((this.getHeight() * 1.0 - giftBox.getHeight() * 1.0) / 2));
        offsetX = (int) (((this.getWidth() * 1.0 - giftBox.getWidth() * 1.0) / 2));
    }

    /**
     * 移除不可见的 View - 回收资源
     */
    final void removeFinishedHearts() {
        // Hearts are removed only once their x position, translation included, leaves the range
        // from 0 to the frame width.
        for (int i = 0; i < heartViews.size(); i++) {
            View view = heartViews.get(i);
            //  超出容器的左右外边，需要从容器中移除
            if (view.getX() < 0 || view.getX() > getWidth()) {
                //  移除该View下挂载的动画
                view.clearAnimation();
                //  从界面中移除
                ((FrameLayout) findViewById(R.id.frame_wrapper)).removeView(view);
                // 从集合中移除
                heartViews.remove(i);
                // After a removal the next heart shifts down into slot i, so the index steps back
                // to avoid skipping it.
                i--;
            }
        }
    }

    /**
     * 抖动摇摆的计时器
     */
    final void shakeRing() {
        // The shake loop ends here instead of being removed, so a pending shakeTask that has
        // already been posted simply does nothing.
        if (!shakeEnabled) {
            return;
        }
        // Swings the ring between -10 and 10 degrees around its bottom centre for 10 ms per pass.
        // Five reverse repeats give six passes, about 60 ms in all.
        Animation animation = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(10);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(5);
        // A new listener on each burst reschedules shakeTask 750 ms after the burst ends, which
        // keeps the shake loop going.
        animation.setAnimationListener(new RingRotateEndListener(this));
        ringBar.startAnimation(animation);
    }

    // RingProgressBar.OnStatusChangeListener methods
    @Override
    public void onAnimEnd() {
        LogUtils.a(logTag, "Ring == onAnimEnd");
        shakeEnabled = false;
        ringBar.clearAnimation();
        removeCallbacks(shakeTask);
        removeCallbacks(randomHeartTask);
        // Assumes floatAnimator is already set; GiftAnimatorListener creates it before the ring
        // can be filled.
        floatAnimator.cancel();
    }

    @Override
    public void onAnimStart() {
        // Called from RingProgressBar.setProgress at each fill step, so each click re-enables
        // shaking until the ring is full.
        shakeEnabled = true;
        LogUtils.a(logTag, "Ring == onAnimStart");
    }

    /**
     * 开始环形进度条
     */
    public void startRingProgress() {
        ringBar.startProgress();
    }

    /**
     * 重置控件
     */
    public void resetViews() {
        // Returns the frame to the closed-gift state. The ring's setVisibility also resets its
        // fill to empty.
        shakeEnabled = true;

        // 设置容器内隐藏 与显示
        giftBox.setVisibility(View.INVISIBLE);
        balloonView.setVisibility(View.INVISIBLE);
        topFlap.clearAnimation();
        topFlap.setVisibility(View.INVISIBLE);
        bottomFlap.setVisibility(View.INVISIBLE);
        ringBar.setVisibility(View.INVISIBLE);

        findViewById(R.id.gift_to_ring).setVisibility(View.INVISIBLE);
        findViewById(R.id.gift_flap).setVisibility(View.VISIBLE);
        findViewById(R.id.gift_wrapper).setVisibility(View.VISIBLE);
        findViewById(R.id.gift_inner).setVisibility(View.VISIBLE);
        findViewById(R.id.gift_outer).setVisibility(View.VISIBLE);
        findViewById(R.id.gift_bottom).setVisibility(View.VISIBLE);
        findViewById(R.id.gift_ring_to_gift).setVisibility(View.VISIBLE);
    }

    /**
     * 礼物盒进入动画
     */
    public void giftEnterAnimator() {
        LogUtils.a(logTag, "giftEnterAnimator");
        // Only one gift plays at a time; GiftOpenListener clears the flag once the box has opened.
        if (giftOpening) {
            return;
        }
        giftOpening = true;
        resetViews();
        clearAnimation();
        findViewById(R.id.gift_header_img).clearAnimation();
        findViewById(R.id.gift_header_img).setVisibility(INVISIBLE);
        //添加抛物线
        MotionPath mp = new MotionPath();
        // The box starts above its rest position, translated up by offsetY plus its own height.
        // With offsetY 300 and a height of 200, targetY is -500.
        int targetY = offsetY * -1 - giftBox.getHeight();
        mp.moveTo(offsetX, targetY);
        // targetY / 4 is integer division before doubling: -500 gives -250 for the first control y
        // and -125.0 for the second. The curve ends at zero translation.
        mp.addCurve(offsetX * 2, targetY / 4 * 2, (offsetX * -1) * 2, targetY / 4.0f, 0, 0);
        //执行动画盒子的动画
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(this, "GiftView", new PathEvaluator(),
                mp.getPoints().toArray());
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setDuration(3000);
        objectAnimator.addListener(enterEndListener);
        // 开始播放动画
        objectAnimator.start();
    }

    @Override
    public void onClick(View v) {
        // Behaviour is chosen by the clicked view's id: the wrapper cancels the float loop, the
        // ring advances one fill step, and any other id restarts the drop.
        if (v.getId() == R.id.gift_wrapper) {
            if (floatAnimator == null) {
                return;
            }
            floatAnimator.cancel();
        } else if (v.getId() == R.id.gift_progress) {
            ringBar.startProgress();
        } else {
            giftEnterAnimator();
        }
    }

    //  ========= Override FrameLayout methods ==========
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Paths and offsets are rebuilt only when the size changes, because they scale with the
        // frame's width and height.
        if (changed) {
            layoutFrames();
        }
    }

    // getter and setter methods
    public void setBalloomOut(PathPoint point) {
        LogUtils.a(logTag, "setBalloomOut");
        // Moves the balloon by translation only, so its layout position stays fixed.
        balloonView.setTranslationX(point.x);
        balloonView.setTranslationY(point.y);
    }

    /**
     * Setter reached by the "GiftView" animator property used for both the drop and the float
     * loop; it moves the box by translation.
     */
    public void setGiftView(PathPoint point) {
        LogUtils.a(logTag, "setGiftView == (" + point.x + " , " + point.y + ")");
        giftBox.setTranslationX(point.x);
        giftBox.setTranslationY(point.y);
    }

    public void setOnGiftOpenListener(OnGiftOpenListener listener) {
        this.giftOpenListener = listener;
    }


    /**
     * 打开礼物的监听器
     */
    public interface OnGiftOpenListener {
        void onGiftOpen();
    }


}
