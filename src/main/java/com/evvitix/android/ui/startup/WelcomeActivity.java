/*
 * Runs a swipeable welcome screen with three pages. Horizontal swipes in onTouchEvent move
 * currentIndex between 0 and 2. Each step between neighbouring pages starts a scale-and-translate
 * AnimationSet on the thumbnail, checks the matching radio button and cross-fades the title and
 * hint texts. The background animations, a continuous thumbnail rotation and three moving icons,
 * start once in initViews. The back key is ignored.
 */
package com.evvitix.android.ui.startup;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.TabPanelBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeActivity extends AndiosBaseActivity<TabPanelBinding> {
    /**
     * Static entry point; callers use launcher.start to open this screen for a result.
     */
    public static final Companion launcher = new Companion(null);
    /**
     * Length in ms of the page-change scale and translate animations; the quick variants use 1 ms
     * instead.
     */
    private final long animationDuration = 1000;
    /**
     * X position of the last ACTION_DOWN, compared with the ACTION_UP position to find the swipe
     * direction.
     */
    private float touchStartX;
    /**
     * Page now shown, kept within 0..2 by the bounds checks in onTouchEvent.
     */
    private int currentIndex;
    /**
     * Page shown at touch down; together with currentIndex it picks which transition runs on
     * release.
     */
    private int previousIndex;

    /**
     * Grows the view from 1x to 2.2x around its centre over animationDuration and keeps the end
     * state; used for the moves to page 1 and page 3.
     */
    private final ScaleAnimation exitWithAnimation() {
        ScaleAnimation animationSet = new ScaleAnimation(1f, 2.2f, 1f, 2.2f, ScaleAnimation.RELATIVE_TO_SELF,
                .5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animationSet.setDuration(animationDuration);
        animationSet.setFillAfter(true);
        return animationSet;
    }

    /**
     * Moves the view vertically from -0.4 to +0.3 of its own height, a drop of 0.7 heights, and
     * keeps the end position; paired with the 2.2x enlarge.
     */
    private TranslateAnimation createTranslateAnimation() {
        TranslateAnimation translateAnimation_down = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, .0f, TranslateAnimation.RELATIVE_TO_SELF,
                .0f, TranslateAnimation.RELATIVE_TO_SELF, -.4f, TranslateAnimation.RELATIVE_TO_SELF, .3f);
        translateAnimation_down.setDuration(animationDuration);
        translateAnimation_down.setFillAfter(true);
        return translateAnimation_down;
    }

    /**
     * Same scale and pivot as exitWithAnimation but only 1 ms long, so startRotation can set the
     * thumbnail's enlarged starting state without a visible transition.
     */
    private ScaleAnimation createQuickEnlargeAnimation() {
        // 创建一个快速放大的 ScaleAnimation
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 2.2f, 1f, 2.2f, ScaleAnimation.RELATIVE_TO_SELF,
                .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(1); // 设置动画时长为 1 毫秒，表示快速放大
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    /**
     * Same offsets as createTranslateAnimation in 1 ms, giving the lowered starting position that
     * matches the page 1 state.
     */
    private TranslateAnimation createQuickTranslateAnimation() {
        // 创建一个快速移动到目标位置的 TranslateAnimation
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, .0f, TranslateAnimation.RELATIVE_TO_SELF,
                .0f, TranslateAnimation.RELATIVE_TO_SELF, -.4f, TranslateAnimation.RELATIVE_TO_SELF, .3f);
        translateAnimation.setDuration(1); // 设置动画时长为 1 毫秒，表示快速移动
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * Mirror of exitWithAnimation, used for both transitions into page 2, so the thumbnail is at
     * normal size there.
     */
    private ScaleAnimation createShrinkAnimation() {
        // 创建一个缩小的 ScaleAnimation
        ScaleAnimation animationSet = new ScaleAnimation(2.2f, 1f, 2.2f, 1f, ScaleAnimation.RELATIVE_TO_SELF,
                .5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);// 从 2.2 缩小到 1
        animationSet.setDuration(animationDuration); // 使用统一的动画时长
        animationSet.setFillAfter(true);
        return animationSet;
    }

    /**
     * Mirror of createTranslateAnimation, from +0.3 back to -0.4 of the view height, used with the
     * shrink step into page 2.
     */
    private TranslateAnimation createReturnTranslateAnimation() {
        // 创建一个返回性的 TranslateAnimation
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, .0f, TranslateAnimation.RELATIVE_TO_SELF,
                .0f, TranslateAnimation.RELATIVE_TO_SELF, .3f, TranslateAnimation.RELATIVE_TO_SELF, -.4f);// 从自身下方返回
        translateAnimation.setDuration(animationDuration); // 使用统一的动画时长
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * A property animator turns the thumbnail through 360 degrees every 60 * 10 * 60 = 36000 ms,
     * linearly and without end. Separately, a view animation set puts it in the enlarged, lowered
     * page 1 state in 1 ms.
     */
    private void startRotation() {
        // 创建旋转动画
        ObjectAnimator rotation = ObjectAnimator.ofFloat(binding.thumbnail, "rotation", 0f, 360f);
        rotation.setDuration(60 * 10 * 60);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.start(); // 开始旋转动画

        // Passing true makes the children share one interpolator; fillAfter keeps the final
        // transform once the 1 ms set ends.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        ScaleAnimation enlargeAnimation = createQuickEnlargeAnimation();
        TranslateAnimation shiftAnimation = createQuickTranslateAnimation();
        animationSet.addAnimation(enlargeAnimation);
        animationSet.addAnimation(shiftAnimation);

        binding.thumbnail.startAnimation(animationSet); // 开始缩放动画
    }

    private void startCloudAnimations() {
        // Drifts from 80 px right to the width from ScreenUtils.getScreenWidth() plus 80 px left; 30 * 10 * 100
        // = 30000 ms per pass, restarting from the start each time.
        TranslateAnimation animation = new TranslateAnimation(80.0f, -(ScreenUtils.getScreenWidth() + 80.0f), 0.0f, 0.0f);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(30 * 10 * 100);
        animation.setRepeatCount(Animation.INFINITE);
        binding.badgeIcon.startAnimation(animation);


        // The second icon starts 200 px right and ends the screen width plus 80 px left, taking 10
        // * 400 * 10 = 40000 ms per pass and restarting from the start each time.
        TranslateAnimation animation2 = new TranslateAnimation(200.0f, -ScreenUtils.getScreenWidth() -80, 0.0f, 0.0f);
        animation2.setInterpolator(new AccelerateDecelerateInterpolator());
        animation2.setDuration(10 * 400 *10);
        animation2.setRepeatCount(Animation.INFINITE);
        binding.rightIcon.startAnimation(animation2);


        // The third icon moves from 20 px right to 20 px left while dropping 10 px over 3000 ms.
        // REVERSE repeat then plays it backward, so it sways back and forth without jumping.
        TranslateAnimation animation3 = new TranslateAnimation(20.0f, -20.0f, 0.0f, 10.0f);
        animation3.setInterpolator(new AccelerateDecelerateInterpolator());
        animation3.setDuration(3 * 1000);
        animation3.setRepeatCount(Animation.INFINITE);
        animation3.setFillAfter(true);
        animation3.setRepeatMode(Animation.REVERSE);
        binding.leftIcon.startAnimation(animation3);
    }

    /**
     * Page 3 to page 2: shrinks and raises the thumbnail from the enlarged, lowered state, with
     * WelcomeRadioAnimationListener attached to the scale step only.
     */
    private void animateBackToPage2() {
        // 创建一个新的 AnimationSet
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);

        // 使用缩小动画
        ScaleAnimation scaleAnimation = createShrinkAnimation();
        scaleAnimation.setAnimationListener(new WelcomeRadioAnimationListener(this));

        // 使用返回性平移动画
        TranslateAnimation translateAnimation = createReturnTranslateAnimation();

        // 添加动画到 AnimationSet
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        // 应用动画到 thumbnail
        binding.thumbnail.startAnimation(animationSet);

        // 淡入淡出切换文本
        fadeSwitchText(R.string.welcome_title2, R.string.welcome_hint2);
    }

    /**
     * Page 1 to page 2: the same shrink and raise as animateBackToPage2. The only difference is
     * that LabelShowAnimationListener is attached in place of WelcomeRadioAnimationListener.
     */
    private void animateForwardToPage2() {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);

        ScaleAnimation scaleAnimation = createShrinkAnimation();
        scaleAnimation.setAnimationListener(new LabelShowAnimationListener(this));

        TranslateAnimation translateAnimation = createReturnTranslateAnimation();

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        binding.thumbnail.startAnimation(animationSet);

        fadeSwitchText(R.string.welcome_title2, R.string.welcome_hint2);
    }

    /**
     * Page 2 to page 1: enlarges and lowers the thumbnail back to the state startRotation set,
     * with LabelHideAnimationListener on the scale step.
     */
    private void animateToPage1() {
        // 创建一个新的 AnimationSet
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);

        // 使用放大动画
        ScaleAnimation scaleAnimation = exitWithAnimation();
        scaleAnimation.setAnimationListener(new LabelHideAnimationListener(this));

        // 使用平移动画
        TranslateAnimation translateAnimation = createTranslateAnimation();

        // 添加动画到 AnimationSet
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        // 应用动画到 thumbnail
        binding.thumbnail.startAnimation(animationSet);

        // 淡入淡出切换文本
        fadeSwitchText(R.string.welcome_title1, R.string.welcome_hint1);
    }

    /**
     * Page 2 to page 3: the same enlarge and lower as page 1, but both children carry listeners,
     * the scale one for showing buttons and the translate one for hiding the label.
     */
    private void animateToPage3() {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);

        ScaleAnimation scaleAnimation = exitWithAnimation();
        scaleAnimation.setAnimationListener(new WelcomeShowButtonsAnimationListener(this));

        TranslateAnimation translateAnimation = createTranslateAnimation();
        translateAnimation.setAnimationListener(new WelcomeHideLabelAnimationListener(this));

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        binding.thumbnail.startAnimation(animationSet);

        fadeSwitchText(R.string.welcome_title3, R.string.welcome_hint3);
    }

    /**
     * The texts change only after the 500 ms fade-out ends, through WelcomeTextAnimationListener, and then
     * fade back in over 500 ms.
     */
    private void fadeSwitchText(final int newTitleId, final int newHintId) {
        // 创建淡出动画
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        // 500 ms out plus 500 ms in makes the text swap last 1000 ms, the same as
        // animationDuration for the thumbnail.
        fadeOut.setDuration(500);

        // 创建淡入动画
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(500);

        // 设置动画监听器，在淡出结束后更新文本并开始淡入动画
        fadeOut.setAnimationListener(new WelcomeTextAnimationListener(this, fadeIn, newTitleId, newHintId));

        // 启动淡出动画
        binding.titleText.startAnimation(fadeOut);
        binding.hintText.startAnimation(fadeOut);
    }

    /**
     * Layout resource handed to the base activity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return (R.layout.activity_new_welcome);
    }

    /**
     * Starts the background animations and the thumbnail's initial state, and sends clicks on
     * subtitleText to SkipClickListener2.
     */
    @Override
    protected void initViews() {
        startCloudAnimations();
        startRotation();
        binding.subtitleText.setOnClickListener(new SkipClickListener2(this));
    }

    /**
     * After the base setup, makes the status bar transparent, turns off fitsSystemWindows and
     * hides the action bar if there is one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        applyFitsSystemWindows(false);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A null event throws through Intrinsics.throwNpe() before any state changes.
        if (event == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records where the swipe starts and which page was showing at that moment.
                touchStartX = event.getX();
                previousIndex = currentIndex;
                break;
            case MotionEvent.ACTION_UP:
                // offset is positive for a right-to-left swipe. Down at x 400 and up at x 300
                // gives 100, above 50, so the next page; a 30 px move in either direction changes
                // nothing.
                float offset = touchStartX - event.getX();
                LogUtils.a("rogue", "offset = " + offset);
                if (offset > 50) {
                    LogUtils.a("rogue", "next page");
                    // The bounds checks keep currentIndex in 0..2, so swiping past the first or
                    // last page leaves the index unchanged and no animation runs.
                    if (currentIndex < 2) {
                        currentIndex++;
                    }
                } else if (offset < -50) {
                    LogUtils.a("rogue", "pre page");
                    if (currentIndex > 0) {
                        currentIndex--;
                    }
                }
                // Reset so that an ACTION_UP with no fresh ACTION_DOWN measures its offset from x
                // 0.
                touchStartX = 0;

                LogUtils.a("rogue", "currentIndex = " + currentIndex);

                // Each swipe changes the index by at most one within 0..2, so the only possible
                // changes are the four neighbour pairs below; every other case is an equal index
                // and falls into this no-op.
                if (previousIndex == currentIndex) {
                    //NO-OP
                } else if (previousIndex == 0 && currentIndex == 1) {
                    animateForwardToPage2();
                    RadioButton radioButton2 = binding.radioTwo;
                    Intrinsics.checkExpressionValueIsNotNull(radioButton2, "dataBinding.radio2");
                    radioButton2.setChecked(true);

                } else if (previousIndex == 1 && currentIndex == 0) {
                    animateToPage1();
                    RadioButton radioButton1 = binding.radioOne;
                    Intrinsics.checkExpressionValueIsNotNull(radioButton1, "dataBinding.radio1");
                    radioButton1.setChecked(true);
                } else if (previousIndex == 1 && currentIndex == 2) {
                    animateToPage3();
                    RadioButton radioButton3 = binding.radioThree;
                    Intrinsics.checkExpressionValueIsNotNull(radioButton3, "dataBinding.radio3");
                    radioButton3.setChecked(true);

                } else if (previousIndex == 2 && currentIndex == 1) {
                    animateBackToPage2();
                    RadioButton radioButton2 = binding.radioTwo;
                    Intrinsics.checkExpressionValueIsNotNull(radioButton2, "dataBinding.radio2");
                    radioButton2.setChecked(true);
                }

                // Keeps previousIndex equal to the page now shown once the transition has started.
                previousIndex = currentIndex;
                break;

            default:
                break;
        }
        // The event is handed to the superclass in every case, and its return value is passed back
        // unchanged.
        return super.onTouchEvent(event);
    }

    /**
     * Empty and without a super call, so the back key does not close the welcome screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Holder for the static start helper; the public marker constructor simply delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Opens WelcomeActivity with startActivityForResult, so code is the request code the
         * caller later sees in onActivityResult. A null context throws before the intent is built.
         */
        public final void start(Activity context, int code) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, WelcomeActivity.class);
            context.startActivityForResult(intent, code);
        }

    }
}
