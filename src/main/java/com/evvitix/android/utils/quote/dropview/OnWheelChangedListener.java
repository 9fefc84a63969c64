/*
 * Callback that receives the index of the item the wheel selected.
 */
package com.evvitix.android.utils.quote.dropview;

public interface OnWheelChangedListener {
  void onItemSelected(int index);
}
