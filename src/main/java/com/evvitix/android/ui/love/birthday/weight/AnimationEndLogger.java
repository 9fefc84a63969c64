/*
 * Animation listener for MemorialChoiceWindow that ignores start and repeat and, when an animation
 * ends, writes a fixed two-part message to the log through LogUtils.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.view.animation.Animation;

import com.blankj.utilcode.util.LogUtils;

class AnimationEndLogger implements Animation.AnimationListener {
    final MemorialChoiceWindow window;

    AnimationEndLogger(MemorialChoiceWindow window) {
        this.window = window;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Fires once per completed run of the animation it is attached to; it only logs and
        // changes no window state.
        LogUtils.a(new Object[]{"rogue", "onAnimationEnd"});
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
