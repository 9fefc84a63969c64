/*
 * A Runnable that asks the progress bar to lay itself out again when it runs.
 */
package com.evvitix.android.widget;

class RopeRelayoutTask implements Runnable {

  final RopeProgressBar progressBar;

  RopeRelayoutTask(RopeProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  @Override
  public void run() {
    progressBar.requestLayout();
  }
}
