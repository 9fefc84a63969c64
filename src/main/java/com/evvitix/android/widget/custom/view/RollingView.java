/*
 * TextView that animates numeric text toward a target. setText(double) splits the gap into
 * durationMs / intervalMs equal steps and posts this Runnable. The Runnable adds one step per tick
 * and reposts itself until the step count is reached.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

public class RollingView extends TextView implements Runnable {
    private double currentValue;
    private double targetValue;
    private double increment;
    private Handler handler = new Handler();
    private int durationMs = 400;
    private int intervalMs = 20;
    private int tickCount = 0;

    public RollingView(Context context) {
        super(context);
    }

    public RollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void run() {
        if (tickCount < durationMs / intervalMs) {
            tickCount += 1;
            currentValue += increment;
            super.setText(String.format("%.2f", currentValue));
            handler.postDelayed(RollingView.this, intervalMs);
        }
    }

    public void setText(double value) {
        targetValue = value;
        try {
            currentValue = Double.parseDouble(this.getText().toString());
        } catch (Exception ignored) {
            currentValue = 0;
        }
        // With the defaults, 400 / 20 gives 20 steps. Going from 1.00 to 3 adds 0.1 per tick,
        // finishing after about 400 ms.
        increment = (targetValue - currentValue) / ((durationMs / intervalMs) * 1.0);
        tickCount = 0;
        handler.post(RollingView.this);
    }
}
