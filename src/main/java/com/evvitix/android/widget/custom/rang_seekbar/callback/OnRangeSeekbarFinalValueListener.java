/*
 * Callback that receives a range seekbar's final min and max as Number values.
 */
package com.evvitix.android.widget.custom.rang_seekbar.callback;

public interface OnRangeSeekbarFinalValueListener {

    void finalValue(Number min, Number max);

}
