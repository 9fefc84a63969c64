/*
 * Callback that receives a range seekbar's current min and max as Number values.
 */
package com.evvitix.android.widget.custom.rang_seekbar.callback;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number min, Number max);
}
