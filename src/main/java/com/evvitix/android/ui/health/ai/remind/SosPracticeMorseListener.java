/*
 * Updates RemindSOSPracticeActivity as MorseLayout reports a practice run. On start it hides the
 * result icon and greys out the tip control. On a retry step it shows a tip. On end it restores
 * the control and shows a success or failure icon, shaking the layout on failure.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.view.MorseLayout;

class SosPracticeMorseListener implements MorseLayout.OnMorsePracticeListener {
    final RemindSOSPracticeActivity activity;

    SosPracticeMorseListener(RemindSOSPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPracticeStart() {
        // 隐藏结果提示图标
        activity.statusImage.setVisibility(View.GONE);
        // 禁用提示按钮
        activity.findViewById(R.id.tv_morse_pratice_tip).setEnabled(false);
        // Alpha 0.5 makes the disabled tip look inactive, and onPracticeEnd sets it back to 1.
        activity.findViewById(R.id.tv_morse_pratice_tip).setAlpha(0.5F);
    }

    @Override
    public void onPracticeStep(int stepIndex) {
        // A step index of -1 is the only value acted on here; other steps pass silently.
        if (stepIndex == -1) {
            activity.showToastRes(R.string.morse_practise_retry_tip);
        }
    }

    @Override
    public void onPracticeAnswer(int stepIndex, int model) {
        // Answers are only logged in this listener.
        com.blankj.utilcode.util.LogUtils.d("onMorsePraticeStatusChange position = " + stepIndex + " , status = " + model);
    }

    @Override
    public void onPracticeEnd(boolean allCorrect) {
        // 显示提示按钮
        activity.findViewById(R.id.tv_morse_pratice_tip).setEnabled(true);
        activity.findViewById(R.id.tv_morse_pratice_tip).setAlpha(1F);
        // 显示结果提示图标
        activity.statusImage.setVisibility(View.VISIBLE);
        activity.statusImage.setImageResource((allCorrect) ? R.drawable.morse_pratice_success : R.drawable.morse_pratice_failed);
        // The shake runs only when the run was not all correct, and it is applied to the container
        // that holds the Morse layout.
        if (!allCorrect) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake);
            activity.findViewById(R.id.ll_morse_layout_container).startAnimation(animation);
        }
    }

}
