/*
 * Hosts a ring icon, a placeholder source view and a container where floating heart images are
 * spawned. A RingSpawnRunnable posted on this view calls removeFadedHearts and spawnHeart every
 * spawnInterval ms while running is true. Each heart follows a MotionPath, driven by an
 * ObjectAnimator on its "Position" property. collapse slides the icon away, stops spawning and,
 * through RingCollapseListener, starts the pulses. expand slides the icon back, and
 * RingRestoreListener and RingRestartListener then fix its margin and restart spawning. The helper
 * classes read the package-private fields directly.
 */
package com.evvitix.android.ui.love.heartwrod.publish;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.base.ViewAnimationListener;
import com.evvitix.android.ui.love.heartwrod.drag.ShakeController;
import com.evvitix.android.ui.love.heartwrod.display.HeartImageView;
import com.evvitix.android.ui.love.heartwrod.display.MotionPath;
import com.evvitix.android.ui.love.heartwrod.display.PathPoint;
import com.evvitix.android.ui.love.heartwrod.display.PointEvaluator;
import com.evvitix.android.utils.AnimationHelper;
import com.evvitix.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EmailRingLayout extends FrameLayout {

    /**
     * Created by startSpawning, which is the only method that first posts spawnTask. spawnHeart
     * adds to this list, so it needs startSpawning to have run first.
     */
    private List<HeartImageView> hearts;

    private FrameLayout container;

    private View sourceView;

    /**
     * Delay in milliseconds between two spawned hearts.
     */
    long spawnInterval = 800;

    private long ringDuration = 3000;

    /**
     * 控制图标摆动的动画任务
     */
    private ShakeController shakeController;

    /**
     * Set to 100 dp in pixels by initViews. It is both the slide distance of the ring icon and the
     * horizontal swing of each heart path.
     */
    float swingDistance;

    View ringIcon;

    boolean burstMode = false;

    /**
     * Counts the hearts spawned since startBurst; RingSpawnRunnable stops reposting once it
     * reaches burstLimit.
     */
    int burstCount = 0;

    int burstLimit = 5;

    /**
     * Checked by RingSpawnRunnable before it spawns a heart and reposts itself.
     */
    boolean running = true;

    private Runnable spawnTask = new RingSpawnRunnable(this);

    public EmailRingLayout(Context context) {
        super(context);
        initViews();
    }

    public EmailRingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 添加一个桃心
     * @param ringStyle 用来设置桃心的属性
     */
    final void spawnHeart(RingStyle ringStyle) {
        ImageView heartImageView = new HeartImageView(getContext());
        heartImageView.setImageResource(R.drawable.ic_publish_wish_default);

        // Base size is 30 by 27 dp times the style scale; a scale of 0.7 gives 21 by 18.9 dp.
        int imageWidth = (int) (AppUtils.dpToPx(getContext(), 30f) * ringStyle.getScale());
        int imageHeight = (int) (AppUtils.dpToPx(getContext(), 27f) * ringStyle.getScale());
        LayoutParams params = new LayoutParams(imageWidth ,imageHeight);
        // The heart starts at the placeholder's top and at its current horizontal translation.
        params.topMargin = sourceView.getTop();
        params.leftMargin = (int) sourceView.getTranslationX();
        heartImageView.setLayoutParams(params);

        heartImageView.setRotation(ringStyle.getRotate());
        heartImageView.setAlpha(ringStyle.getAlpha());

        hearts.add((HeartImageView) heartImageView);
        container.addView(heartImageView);

        MotionPath path = new MotionPath();
        // The path starts swingDistance to the left of the container centre. The last two segment
        // arguments differ by mode: in normal mode they swing right of the centre, less half the
        // icon width, at height 0; in burst mode they are the container centre.
        PathPoint startPoint = PathPoint.of(container.getWidth() / 2 - this.swingDistance, 0);
        startPoint.setAlpha(ringStyle.getAlpha());
        path.addPoint(startPoint);
        if (!burstMode) {
            // 结束位置在水平方向上稍微多移动一点距离。
            path.addSegment(container.getWidth() / 2, -container.getHeight() / 2,
                    container.getWidth() / 2 + swingDistance - ringIcon.getWidth() / 2,
                    0f);
        } else {
            burstCount ++;
            path.addSegment(container.getWidth() / 2, -container.getHeight() / 2,
                    container.getWidth() / 2, container.getHeight() / 2);
        }

        // PointEvaluator interpolates between the path points. Burst hearts take 2500 ms, and the
        // others take ringDuration (3000 ms).
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(heartImageView, "Position", new PointEvaluator(), path.getPoints().toArray());
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(burstMode ? 2500 : ringDuration);
        objectAnimator.start();
    }

    final void removeFadedHearts() {
        // 删除消失的 Heart
        for (HeartImageView imageView : hearts) {
            // Hearts with alpha 0 are detached from the container. They stay in the list until
            // startSpawning or stopSpawning clears it.
            if (imageView.getAlpha() == 0) {
                container.removeView(imageView);
            }
        }
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_email_ring, this);
        // new Handler() binds to the looper of the thread that builds this view.
        shakeController = new ShakeController(new Handler());

        swingDistance = AppUtils.dpToPx(getContext(), 100f);

        container = (FrameLayout) findViewById(R.id.ring_heart_container);
        sourceView = findViewById(R.id.ring_head_placer);
        ringIcon = findViewById(R.id.ring_icon);
    }

    /**
     * 启动脉冲波动画
     */
    final void startPulse() {
        // The bottom pulse fades in and out forever, reversing each cycle. The ring_cycle pulse is
        // started 800 ms later by PulseRunnable.
        final View pulse = findViewById(R.id.ring_bottom_pulse);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        AnimationHelper.startAnimation(pulse, animation, 800, new ViewAnimationListener(pulse));

        postDelayed(new PulseRunnable(this), 800);
    }

    public void showRing() {
        ((ImageView)findViewById(R.id.ring_icon)).setImageResource(R.drawable.ic_publish_wish_want);
        shakeController.start(findViewById(R.id.ring_icon));
    }

    public void hideRing() {
        shakeController.stop();
        ((ImageView)findViewById(R.id.ring_icon)).setImageResource(R.drawable.ic_publish_wish_click);
    }

    public void collapse() {
        // 先停止摇摆。
        shakeController.stop();
        stopSpawning();
        // Slides the icon by -swingDistance over 300 ms. RingCollapseListener then resets its
        // margin and starts the pulse.
        AnimationHelper.translateView(ringIcon, 0, -swingDistance, 0, 0, new RingCollapseListener(this), 300);

        // 原始角标的收回。
        AnimationHelper.fadeView(sourceView, 1,  0, null, 300);
    }

    public void expand() {
        shakeController.stop();
        // Mirrors collapse. RingRestoreListener turns the finished slide into a left margin, and
        // RingRestartListener restarts spawning once the source view has faded in while sliding
        // left.
        AnimationHelper.translateView(ringIcon, 0, swingDistance, 0, 0, new RingRestoreListener(this), 300);

        AnimationSet sourceAnim = new AnimationSet(true);
        sourceAnim.addAnimation(new AlphaAnimation(0, 1));
        sourceAnim.addAnimation(new TranslateAnimation(0, -swingDistance, 0, 0));
        AnimationHelper.startAnimation(sourceView, sourceAnim, 300, new RingRestartListener(this, sourceView));
    }

    public void startBurst() {
        // Changes only the path and count of later hearts. The pending spawn task keeps its
        // schedule.
        burstMode = true;
        burstCount = 0;
    }

    public void stopBurst() {
        burstMode = false;
        // startSpawning clears the list and reposts the task, so spawning resumes even after the
        // burst limit has ended the chain.
        startSpawning();
    }

    public void startSpawning() {
        if (hearts == null) {
            hearts = new ArrayList<>();
        } else {
            hearts.clear();
        }
        running = true;
        // Removing any pending task before posting keeps a single spawn chain, so repeated calls
        // do not double the rate.
        removeCallbacks(spawnTask);
        post(spawnTask);
    }

    public void stopSpawning() {
        running = false;
        removeCallbacks(spawnTask);
        if (hearts != null) {
            hearts.clear();
        }
        // Removes every heart view, including those still animating.
        container.removeAllViews();
    }

    public void reset() {
        stopSpawning();
        sourceView.clearAnimation();
        sourceView.setVisibility(GONE);
        // Returns the icon to margin 0, the same rest position RingCollapseListener sets, and
        // hides the source view and both pulses.
        LayoutParams params = (LayoutParams) ringIcon.getLayoutParams();
        shakeController.stop();
        ringIcon.clearAnimation();
        params.leftMargin = 0;
        ringIcon.setLayoutParams(params);

        findViewById(R.id.ring_cycle).clearAnimation();
        findViewById(R.id.ring_cycle).setVisibility(GONE);
        findViewById(R.id.ring_bottom_pulse).clearAnimation();
        findViewById(R.id.ring_bottom_pulse).setVisibility(GONE);
    }
}
