/*
 * Hosts a gift animation: a gift view flies in along a curved path, a ring progress bar fills in
 * steps and shakes, and heart images fly out along precomputed paths and are dropped once they
 * leave the bounds. Each layout change runs computePositions, whose keyframes and offsets are
 * later read by addHeart and playGiftEnter. Animators reach setGiftView and
 * HeartImageView.setPosition through ObjectAnimator property names. The ring reports back through
 * StatusListener, and onProgressEnd stops the shake, drops pending hide and fade tasks and cancels
 * the animator field. Listener fields are built once, each holding this layout.
 */
package com.evvitix.android.ui.home.heartwrod.display;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.utils.DensityUtils;
import com.evvitix.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class GiftFrameLayout extends FrameLayout implements View.OnClickListener, RingProgressBar.StatusListener {
    //横向最大偏移量
    int offsetX;
    //纵向最大偏移量
    int offsetY;
    /**
     * Starts as 2 dp; init overwrites it with the pixel value, so after construction it holds
     * pixels.
     */
    private int baseSize = 2;
    /**
     * Converted from dp to pixels in init the same way, e.g. 12 dp is 36 px at density 3.
     */
    int spacing = 12;
    //是否进入过动画，没动画一次只能进入一次
    boolean entered = false;
    //动画对象
    ObjectAnimator animator;
    //气球集合
    private List<View> balloons;
    /**
     * The inflated flt_gift container; the entry animation moves it by translation, and its size
     * sets offsetX and offsetY.
     */
    View giftView;
    //发光
    ImageView glowView;
    //闪光
    ImageView shineView;
    RingProgressBar ringProgressBar;
    //气球
    ImageView balloonView;
    GiftOpenListener giftOpenListener;
    //是否转动圈显示
    private boolean ringRunning = true;

    /**
     * Six paths from computePositions, in mirrored right and left pairs, rebuilt on every layout
     * change.
     */
    Keyframe[] keyframes;
    List<Integer> frameIndices;

    public interface GiftOpenListener {
        void onGiftOpened();
    }

    public GiftFrameLayout(Context context) {
        super(context);
        init();
    }

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    String tag = "GiftViewTAG";

    /**
     * 显示气球 并 added  realtime list
     *
     * @param keyframe 关键帧
     */
    final void addHeart(Keyframe keyframe) {
        // The heart is anchored by margin near giftView's horizontal center and a third of the way
        // down iv_gift; the animator then sets translations, so its values move the heart relative
        // to this anchor.
        HeartImageView heartImageView = new HeartImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = (int) (giftView.getX() + giftView.getWidth() / 2);
        layoutParams.topMargin = (int) (giftView.getY() + findViewById(R.id.iv_gift).getHeight() / 3);
        heartImageView.setLayoutParams(layoutParams);
        heartImageView.setImageResource(R.drawable.gift_ic_big_heart);
        // Positive rotation for right-going keyframes and negative for left-going ones, so the
        // heart leans toward its side.
        heartImageView.setRotation(keyframe.getRotation());
        ((FrameLayout) findViewById(R.id.rela_container)).addView(heartImageView);
        // Tracked so removeOffscreenHearts can find and detach it; nothing else in this class
        // removes it from the container.
        balloons.add(heartImageView);

        //气球动画
        ObjectAnimator valueAnimator = ObjectAnimator.ofObject(heartImageView, "Position",
                new PointEvaluator(), keyframe.getPath().getPoints().toArray());
        // The property name "Position" makes the animator call setPosition on the heart with each
        // value from PointEvaluator; the decelerate interpolator slows it near the end of the 3000
        // ms.
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(3000);
        valueAnimator.start();
    }

    /**
     * onProgressEnd removes any pending posts of this and fadeTask from this view's message queue.
     */
    Runnable hideTask = new HideRunnable(this);

    Runnable fadeTask = new FadeRunnable(this);

    private void init() {
        // Inflates the layout straight into this FrameLayout, so every findViewById below searches
        // its children.
        inflate(getContext(), R.layout.widget_gift_frame, this);
        giftView = findViewById(R.id.flt_gift);
        baseSize = DensityUtils.dpToPx(getContext(), baseSize);
        ringProgressBar = findViewById(R.id.ring);
        // Registering here routes the ring's start and end events to onProgressStart and
        // onProgressEnd.
        ringProgressBar.setOnStatusChangeListener(this);

        ImageView icon = findViewById(R.id.iv_icon);
        icon.setImageResource(DensityUtils.getResourceId(getContext(), "piaodai", R.drawable.wq_topic_pictureselectordefault));

        balloons = new ArrayList<>();
        spacing = DensityUtils.dpToPx(getContext(), spacing);

        // Three overlay images go into rela_container hidden, in the order balloon, shine, glow;
        // FrameLayout draws later children on top, so glow covers shine and shine covers the
        // balloon.
        balloonView = new ImageView(getContext());
        balloonView.setImageResource(R.drawable.bg_hp_icon);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        balloonView.setLayoutParams(layoutParams);
        balloonView.setVisibility(INVISIBLE);
        ((FrameLayout) findViewById(R.id.rela_container)).addView(balloonView);

        shineView = new ImageView(getContext());
        shineView.setImageResource(R.drawable.bg_light_shine);
        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shineView.setLayoutParams(layoutParams1);
        shineView.setVisibility(INVISIBLE);
        ((FrameLayout) findViewById(R.id.rela_container)).addView(shineView);

        glowView = new ImageView(getContext());
        glowView.setImageResource(R.drawable.gift_img_7723);
        LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        glowView.setLayoutParams(layoutParams2);
        glowView.setVisibility(INVISIBLE);
        ((FrameLayout) findViewById(R.id.rela_container)).addView(glowView);
    }


    private void computePositions() {

        // Three passes of the loop fill six slots: each pass writes a right-going keyframe at i
        // and its mirror at i + 1 with negated x and rotation.
        keyframes = new Keyframe[6];
        //屏幕宽度偏移量
        int offsetWidth = (getWidth() / 2) + DensityUtils.dpFloatToPx(getContext(), 25f);

        int offsetHeight = getHeight() / 2;
        for (int i = 0; i < 6; i += 2) {

            int position = i / 2 + 1;


            // position runs 1, 2, 3 and startY drops by a third of half the height each time:
            // height 1920 gives offsetHeight 960, so startY is 960, 640 and 320 with rotations
            // 22.5, 45 and 67.5 degrees.
            int startY = offsetHeight - ((offsetHeight / 3) * (position - 1));
            float rotate = 45 / 2f * position;
            Logger.debug(tag, "onChildLayout interval = " + startY + " , rotate = " + rotate + " , position = " + position);
            // With those numbers the first keyframe gets points (0,0), (307,-960), (307,0) and
            // (615,-960); y is negated because screen y grows downward, so the last point lies up
            // and to the right.
            keyframes[i] = new Keyframe(rotate, new Point(0, 0), new Point(offsetWidth / 2, -1 * startY), new Point(offsetWidth / 2, 0), new Point(offsetWidth, -1 * startY));
            keyframes[i + 1] = new Keyframe(-1f * rotate, new Point(0, 0), new Point(-1 * offsetWidth / 2, -1 * startY), new Point(-1 * offsetWidth / 2, 0), new Point(-1 * offsetWidth, -1 * startY));
        }

        // Half the free space around giftView on each axis, e.g. width 1080 and gift width 300
        // give offsetX 390; playGiftEnter starts the gift from these offsets.
        offsetY = (int) ((getHeight() - giftView.getHeight()) * 1.0 / 2);
        offsetX = (int) ((getWidth() - giftView.getWidth()) * 1.0 / 2);
    }

    /**
     * 移除超出边界的气球
     */
    final void removeOffscreenHearts() {
        for (int i = 0; i < balloons.size(); i++) {
            View view = balloons.get(i);
            // getX is relative to the parent, so this drops hearts whose left edge has gone past
            // either side of this layout's width.
            if (view.getX() < 0f || view.getX() > getWidth()) {
                view.clearAnimation();
                ((FrameLayout) findViewById(R.id.rela_container)).removeView(view);
                balloons.remove(i);
                // Step back because remove shifted the next heart into slot i; without it that
                // heart would be skipped.
                i--;
            }
        }
    }

    private Animator.AnimatorListener giftEnterListener = new GiftEnterListener(this);

    Animator.AnimatorListener giftExitListener = new GiftExitListener(this);

    Animation.AnimationListener ringStartListener = new RingStartListener(this);

    Animation.AnimationListener ringEndListener = new RingEndListener(this);

    Animator.AnimatorListener balloonListener = new BalloonListener(this);

    Animator.AnimatorListener balloonEndListener = new BalloonEndListener(this);

    //圆圈抖动回调
    Animation.AnimationListener shakeListener = new MotionStepCallback(this);

    Animation.AnimationListener rotateEndListener = new RotateEndCallback(this);

    Animation.AnimationListener pathListener = new PathListener(this);

    Animation.AnimationListener pathEndListener = new PathEndListener(this);

    //圆圈抖动
    final void startRingShake() {
        // Once onProgressEnd clears ringRunning the shake stops; resetGift and onProgressStart set
        // it again.
        if (!ringRunning) {
            return;
        }
        // Swings between -10 and 10 degrees around the ring's bottom center; with repeat count 5
        // in reverse mode it plays 6 passes of 10 ms, about 60 ms, then reports to
        // RingShakeListener.
        RotateAnimation rotateAnimation = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        rotateAnimation.setDuration(10);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(5);
        rotateAnimation.setAnimationListener(new RingShakeListener(this));
        ringProgressBar.startAnimation(rotateAnimation);
    }

    @Override
    public void onProgressEnd() {
        Logger.debug(tag, "Ring == onAnimEnd");
        ringRunning = false;
        // Ends the shake at once and drops queued hide and fade posts so neither runs after the
        // ring is full.
        ringProgressBar.clearAnimation();
        removeCallbacks(hideTask);
        removeCallbacks(fadeTask);
        animator.cancel();
    }

    @Override
    public void onProgressStart() {
        ringRunning = true;
        Logger.debug(tag, "Ring == onAnimStart");
    }

    public void startRing() {
        ringProgressBar.startProgress();
    }

    public void resetGift() {
        // Lets startRingShake run again; the overlay images are hidden and the inflated gift parts
        // made visible for the next round.
        ringRunning = true;
        giftView.setVisibility(INVISIBLE);
        balloonView.setVisibility(INVISIBLE);
        glowView.clearAnimation();
        glowView.setVisibility(INVISIBLE);
        shineView.setVisibility(INVISIBLE);
        ringProgressBar.setVisibility(View.INVISIBLE);
        findViewById(R.id.flt_shine).setVisibility(INVISIBLE);
        findViewById(R.id.iv_shine).setVisibility(VISIBLE);
        findViewById(R.id.iv_gift).setVisibility(VISIBLE);
        findViewById(R.id.iv_glow).setVisibility(VISIBLE);
        findViewById(R.id.iv_hp_icon).setVisibility(VISIBLE);
        findViewById(R.id.tv_gift).setVisibility(VISIBLE);
        findViewById(R.id.iv_light).setVisibility(VISIBLE);
    }

    public void playGiftEnter() {
        Logger.debug(tag, "giftEnterAnimator");
        // entered is never cleared in this class, so only the first call animates and every later
        // call, including those from onClick, returns here.
        if (entered) {
            return;
        }
        entered = true;
        resetGift();
        clearAnimation();
        findViewById(R.id.iv_icon).clearAnimation();
        findViewById(R.id.iv_icon).setVisibility(INVISIBLE);

        //移动礼物
        PathBuilder pathBuilder = new PathBuilder();
        // The path starts above the top edge: endY is offsetY plus the gift height upward, e.g.
        // offsetY 810 and height 300 give -1110, and it ends at translation (0,0), the gift's
        // laid-out place.
        int endY = -1 * offsetY - giftView.getHeight();
        pathBuilder.moveTo((float) offsetX
                , (float) endY);
        // Control points swing to twice offsetX right then left; endY / 4 * 2 is integer math, so
        // -1110 gives -277 * 2 = -554, while the second control uses float division and gets
        // -277.5.
        pathBuilder.cubicTo((float) offsetX * 2,
                (float) (endY / 4 * 2),
                (float) (-1 * offsetX) * 2,
                (float) endY / 4,
                (float) 0, (float) 0);

        // The property name "GiftView" makes the animator call setGiftView on this layout with
        // each evaluated value.
        ObjectAnimator animator = ObjectAnimator.ofObject(this,
                "GiftView", new PointEvaluator(), pathBuilder.getPoints().toArray());
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(3000);
        animator.addListener(giftEnterListener);
        animator.start();

    }

    @Override
    public void onClick(View view) {
        // Tapping the gift cancels the animator field if set, tapping the ring advances it one
        // progress step, and any other clicked view replays the entry.
        if (view.getId() == R.id.iv_gift) {
            if (animator == null) {
                return;
            }
            animator.cancel();
        } else if (view.getId() == R.id.ring) {
            ringProgressBar.startProgress();
        } else {
            playGiftEnter();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Keyframes and offsets depend on this layout's and giftView's sizes, so they are rebuilt
        // only when the bounds change.
        if (changed) {
            computePositions();
        }
    }


    public void setBalloomOut(MotionWindowHelper positions) {
        Logger.debug(tag, "setBalloomOut");
        // Values arrive as translations from the balloon's laid-out place in rela_container.
        balloonView.setTranslationX(positions.translationX);
        balloonView.setTranslationY(positions.translationY);
    }

    public void setGiftView(final MotionWindowHelper positions) {
        Logger.debug(tag, "setGiftView == (" + positions.translationX + " , " + positions.translationY + ")");
        giftView.setTranslationX(positions.translationX);
        giftView.setTranslationY(positions.translationY);
    }

    public void setOnGiftOpenListener(GiftOpenListener giftOpenListener) {
        this.giftOpenListener = giftOpenListener;
    }
}
