/*
 * Scrolls the ruler along its orientation to the position of its current value, then updates the
 * selection and redraws.
 */
package com.evvitix.android.widget;

class RulerScrollTask implements Runnable {

  final RulerView ruler;

  RulerScrollTask(RulerView ruler) {
    this.ruler = ruler;
  }

  @Override
  public void run() {
    float dx = ruler.currentValue * ruler.lineSpacing;
    // For example, value 5, spacing 20 and offset 30 give 100 - 30 = 70.
    int scrollPosition = (int) (dx - ruler.scrollOffset);
    // orientation 0 scrolls horizontally, anything else vertically
    if (ruler.orientation == 0) {
      ruler.scrollTo(scrollPosition, 0);
    } else {
      ruler.scrollTo(0, scrollPosition);
    }
    ruler.updateSelection();
    ruler.invalidate();
  }
}
