/*
 * A TextView styled as a small translucent pill with centered white text, which can bob up and
 * down without end or play an exit animation that shrinks and fades it. The constructor installs a
 * MissionStarClickListener; the static runRogueAnimation calls playRogueAnimation, which stops the
 * bobbing, starts a 600 ms scale-and-fade set, tells the Listener onFinished right away and
 * removes the click handler. setPivot sets the point the exit animation shrinks toward, and
 * setImageUrl loads an image through Glide into a PicTarget. record and shootCountPlayer are only
 * stored and handed back through accessors.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.qcloud.tim.uikit.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MissionStarView extends TextView {

    private float pivotX = 300.0F;
    private float pivotY = 300.0F;
    MediaPlayer shootCountPlayer;
    private Listener listener;

    /**
     * Only stored and returned by getRecord and setRecord; nothing in this class reads it.
     */
    private int record;

    public interface Listener {
        void onFinished();

        void onResult(int value , String text);
    }

    /**
     * Moves between -5 and 10 px vertically over 1 s and back again; REVERSE with
     * Integer.MAX_VALUE repeats keeps it going until another animation replaces it.
     */
    public void startShake() {//开始震动
        TranslateAnimation animation = new TranslateAnimation(0, 0, -5, 10);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(1000);
        animation.setRepeatCount(Integer.MAX_VALUE);
        animation.setRepeatMode(Animation.REVERSE);
        startAnimation(animation);
    }

    private void playRogueAnimation() {
        // Clears the bobbing first so its translation does not carry over into the exit animation.
        this.clearAnimation();
        LogUtils.a(new Object[]{"rogue", "starX=" + getX() + " starY=" + getY()});

        // With shareInterpolator true, the set's interpolator is applied to every animation added
        // to it.
        AnimationSet set = new AnimationSet(true);
        // The pivot is in this view's own pixel coordinates, 300,300 unless setPivot changed it;
        // the view shrinks to a tenth of its size toward that point.
        Animation scale = new ScaleAnimation(1.0F, 0.1F, 1.0F, 0.1F, pivotX, pivotY);
        scale.setDuration((long)600);
        Animation alpha = new AlphaAnimation(1.0F, 0.1F);
        alpha.setDuration((long)600);
        Animation translate = new TranslateAnimation(0.0F, 200.0F - getX(), 0.0F, 900.0F - getY());
        translate.setInterpolator(new AccelerateDecelerateInterpolator());
        translate.setDuration((long)600);

        set.addAnimation(alpha);
        set.addAnimation(scale);
        Animation.AnimationListener animationListener = new HideOnAnimationEndListener(this);
        set.setAnimationListener(animationListener);
        this.startAnimation(set);
        // onFinished fires as soon as the set starts, not when it ends; the end of the animation
        // is handled by HideOnAnimationEndListener.
        if (listener != null) {
            listener.onFinished();
        }

        // Removes the click handler so further clicks no longer reach MissionStarClickListener.
        setOnClickListener(null);
    }

    public static final MissionStarView.MissionStarCompanion Companion = new MissionStarView.MissionStarCompanion((DefaultConstructorMarker)null);

    /**
     * This getter and the setter below are the only code here that reads or writes
     * shootCountPlayer.
     */
    public static final MediaPlayer getShootCountPlayer(MissionStarView view) {
        return view.shootCountPlayer;
    }

    public static final void setShootCountPlayer(MissionStarView view, MediaPlayer player) {
        view.shootCountPlayer = player;
    }

    /**
     * Fixed value exposed through getPicWidth; nothing in this class uses it for layout.
     */
    private final int picWidth = 123;

    public MissionStarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // 设置文本居中

        setGravity(Gravity.CENTER);
        setTextSize(12);
        setTextColor(context.getResources().getColor(R.color.white));
        setBackgroundResource(R.drawable.bg_trans_black_radis);
        setGravity(Gravity.CENTER);//内容居中
        setLetterSpacing(0.06F);//字间距
        int horizontalPadding = QMUIDisplayHelper.dp2px(context, 12);
        int verticalPadding = QMUIDisplayHelper.dp2px(context, 4);
        setPadding(horizontalPadding , verticalPadding ,horizontalPadding , verticalPadding );
        // setHeight pins the view at exactly 28 dp tall, while the width wraps the text plus 12 dp
        // padding on each side.
        int height = QMUIDisplayHelper.dp2px(context, 28);

        setHeight(height);

        setOnClickListener(new MissionStarClickListener(this));
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; the marker
     * argument only serves as a signature tag.
     */
    public MissionStarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final void runRogueAnimation(MissionStarView view) {
        view.playRogueAnimation();
    }



    public final int getPicWidth() {
        return this.picWidth;
    }

    public final void setPivot(float x, float y) {
        pivotX = x;
        pivotY = y;
    }

    public final MissionStarView.Listener getListener() {
        return this.listener;
    }

    /**
     * The load completes asynchronously into PicTarget, and Glide.with(this) ties the request to
     * this view.
     */
    public final void setImageUrl(String imageUrl) {
        PicTarget target = new PicTarget(this);
        Glide.with(this).load(imageUrl).into(target);
    }

    public final void setListener(MissionStarView.Listener listener) {
        this.listener = listener;
    }

    public final int getRecord() {
        return this.record;
    }

    public final void setRecord(int record) {
        this.record = record;
    }

    public static final class MissionStarCompanion {
        private MissionStarCompanion() {
        }

        public MissionStarCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }


}
