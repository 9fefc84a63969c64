/*
 * Maps animation progress to a sine wave with `cycles` full periods that is damped by (input - 1)
 * squared, so the output starts and ends at 0. With cycles 1 and input 0.25 it returns 1 × 0.5625.
 */
package com.evvitix.android.widget;

import android.view.animation.Interpolator;

class OscillatingInterpolator implements Interpolator {
    private final float cycles;

    public OscillatingInterpolator(final float cycles) {
        this.cycles = cycles;
    }

    @Override
    public float getInterpolation(float input) {
        double value = Math.sin(cycles * 2 * Math.PI * input);
        float base = input - 1;
        float base2 = base * base;
        return (float) (value * base2);
    }
}
