/*
 * A text view that shows a gem drawable to the left of its label on a rounded background, floats
 * up and down, and on a shoot plays a shrink-and-fade animation. Clicks go to a
 * PlanetStarClickListener set in the constructor. The shoot path clears the click listener, so a
 * star can be shot only once unless a listener is set again. A Listener, if set, is told of the
 * shoot, and record holds a number kept for callers. The drawable can be replaced from a fixed
 * table by index, or loaded from a URL through Glide.
 */
package com.evvitix.android.widget.custom;

import com.blankj.utilcode.util.LogUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.tencent.qcloud.tim.uikit.R;

/**
 * A planet star
 */
public final class PlanetStarView extends TextView {

    public static final Companion Companion = new Companion(null);

    /**
     * Pivot of the scale animation, in pixels within the view, because the six-argument
     * ScaleAnimation constructor treats it as absolute. setPivot replaces the 300, 300 default.
     */
    private float pivotX = 300.0F;
    private float pivotY = 300.0F;
    private int imageRes = R.drawable.planet_amethyst;
    private Listener listener;
    private final int picWidth = 123;
    private long record ;
    MediaPlayer mediaPlayer;

    public interface Listener {
        void onShootFinished();
        void onRecordUpdated(long record,String action);
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * setImageRes takes an index into this table. Valid indexes are 0 to 11, and any other index
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] starDrawables = new int[]{
            R.drawable.planet_citrine,
            R.drawable.planet_amethyst,
            R.drawable.planet_peridot,
            R.drawable.planet_emerald,
            R.drawable.planet_aquamarine,
            R.drawable.planet_garnet,
            R.drawable.planet_opal,
            R.drawable.planet_diamond,
            R.drawable.planet_pearl,
            R.drawable.planet_sapphire,
            R.drawable.planet_turquoise,
            R.drawable.planet_ruby
    };

    /**
     * Clears any running float animation first, then scales from 1 to 0.1 around the pivot while
     * alpha fades from 1 to 0.1 over 600 ms; both run in one set that shares its interpolator.
     * startAnimation returns at once, so the listener hears onShootFinished when the animation
     * starts, before the set's AnimationListener gets its end callback.
     */
    final void playShootAnimation() {
        clearAnimation();
        LogUtils.a(new Object[]{"rogue", "starX=" + this.getX() + " starY=" + this.getY()});
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 0.1F, 1.0F, 0.1F, this.pivotX, this.pivotY);
        scaleAnimation.setDuration(600L);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.1F);
        alphaAnimation.setDuration(600L);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 200 - this.getX(), 0.0F, 900 - this.getY());
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(600L);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setAnimationListener(new ViewHideListener(this));
        this.startAnimation(animationSet);
        if (listener != null){
            listener.onShootFinished();
        }
        // Removing the click listener keeps a second tap from shooting the same star again.
        setOnClickListener(null);
    }

    public final void startFloating() {
        // Bobs vertically between -5 and +10 px. The maximum repeat count with reverse mode
        // makes it loop back and forth with no practical end.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, -5.0F, 10.0F);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(1000L);
        translateAnimation.setRepeatCount(Integer.MAX_VALUE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        this.startAnimation(translateAnimation);
    }

    public final void setPivot(float pivotX, float pivotY) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    /**
     * Fails fast on a null context, then installs the default gem as the left compound drawable.
     * setCompoundDrawables draws nothing useful unless bounds are set first, so the bounds are set
     * to the drawable's minimum size.
     */
    public PlanetStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        Drawable drawable = this.getResources().getDrawable(this.imageRes);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.setCompoundDrawables(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        this.setCompoundDrawablePadding(4);
        this.setGravity(Gravity.CENTER);
        this.setTextSize(12.0F);
        this.setTextColor(context.getResources().getColor(R.color.white));
        this.setBackgroundResource(R.drawable.corner_background);
        this.setGravity(Gravity.CENTER);
        this.setLetterSpacing(0.06F);
        this.setOnClickListener(new PlanetStarClickListener(this));
    }

    // Default-argument constructor: bit 2 drops attrs, bit 4 drops defStyleAttr
    public PlanetStarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 6 passes null attrs and style 0, while mask 2 keeps defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final Listener getListener() {
        return listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final int getPicWidth() {
        return picWidth;
    }

    public final long getRecord() {
        return record;
    }

    public final void setRecord(long record) {
        this.record = record;
    }

    /**
     * Bounds and padding are set again here because setCompoundDrawables does not size the new
     * drawable itself.
     */
    public final void setImageRes(int index) {
        Drawable drawable = this.getResources().getDrawable(starDrawables[index]);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.setCompoundDrawables(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        this.setCompoundDrawablePadding(4);
    }

    /**
     * Hands Glide a target built from this view and the first drawable in the table. The load runs
     * asynchronously and is tied to this view's lifecycle through Glide.with(this).
     */
    public final void setImageUrl(String url) {
        Drawable drawable = this.getResources().getDrawable(starDrawables[0]);
        DrawableCompoundTarget target = new DrawableCompoundTarget(this,drawable);
        com.bumptech.glide.Glide.with(this).load(url).into(target);
    }

    /**
     * Static entry points that run the shoot animation on a given star, or set its media player.
     */
    public static final void access$playShootAnimation(PlanetStarView starView) {
        starView.playShootAnimation();
    }

    public static final void access$setMediaPlayer$p(PlanetStarView starView, MediaPlayer mediaPlayer) {
        starView.mediaPlayer = mediaPlayer;
    }

    /**
     * Never returns null: an unset player goes to Intrinsics.throwUninitializedPropertyAccessException and then throws.
     */
    public static final MediaPlayer getMediaPlayer(PlanetStarView starView) {
        MediaPlayer mediaPlayer = starView.mediaPlayer;
        if(mediaPlayer != null) {
            return mediaPlayer;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shootCountBack");
            throw null;

        }
    }

}
