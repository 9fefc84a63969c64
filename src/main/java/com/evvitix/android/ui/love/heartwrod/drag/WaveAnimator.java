/*
 * Configures a DynamicWave view and animates it through an AnimatorSet. The constructor first
 * applies fixed shape and ratio settings and then builds the set. startAnimation turns the wave on
 * and starts the set; stopAnimation ends it.
 */
package com.evvitix.android.ui.love.heartwrod.drag;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.evvitix.android.widget.custom.view.DynamicWave;

import java.util.ArrayList;
import java.util.List;

public class WaveAnimator {
    private DynamicWave waveView;
    private AnimatorSet animatorSet;

    private int shapeType = 1;

    public WaveAnimator(DynamicWave waveView) {
        shapeType = 1;
        this.waveView = waveView;
        configureWave();
        createAnimators();
    }

    private void createAnimators() {
        List<Animator> animators = new ArrayList<>();

        // ObjectAnimator reaches setWaveShiftRatio by its property name and sweeps it from 0 to 1
        // every 5000 ms, restarting from 0 each cycle, so the wave moves at a constant rate.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(5000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);
        ObjectAnimator waterLevel = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.0001f, 0.05f);
        waterLevel.setRepeatCount(ValueAnimator.INFINITE);
        waterLevel.setRepeatMode(ValueAnimator.REVERSE);
        waterLevel.setDuration(5000);
        waterLevel.setInterpolator(new LinearInterpolator());

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    private void configureWave() {
        // shapeType is set to 1 before this call, so the square setup applies: no border and
        // ratios of 0.5 for wave length and water level.
        if (shapeType == 1) {
            waveView.setBorder(0, 0);
            waveView.setWaveLengthRatio(0.5f);
            waveView.setAmplitudeRatio(0.1f);
            waveView.setWaveShiftRatio(0.1f);
            waveView.setWaterLevelRatio(0.5f);
            waveView.setShapeType(DynamicWave.ShapeType.SQUARE);
        } else {

            waveView.setShapeType(DynamicWave.ShapeType.CIRCLE);

            waveView.setWaveLengthRatio(0.5f);
            waveView.setWaterLevelRatio(0.2f);
        }
    }

    public void stopAnimation() {
        if (animatorSet != null) {
            // end() moves the running animators to their end values instead of leaving them
            // mid-cycle.
            animatorSet.end();
        }
    }

    public void startAnimation() {
        waveView.setShowWave(true);
        if (animatorSet != null) {
            animatorSet.start();
        }
    }
}
