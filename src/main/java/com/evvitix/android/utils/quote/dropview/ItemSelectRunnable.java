/*
 * Runnable that passes the wheel's current item to the wheel's onItemSelectedListener, which must
 * be set before this runs.
 */
package com.evvitix.android.utils.quote.dropview;

/**
 * An item selected notifying runnable.
 *
 */
final class ItemSelectRunnable implements Runnable {
  final WheelView wheelView;

  ItemSelectRunnable(WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final void run() {
    this.wheelView.onItemSelectedListener
        .onItemSelected(this.wheelView.getCurrentItem());
  }
}
