/*
 * Returns a fixed ratio of 3/4, which is 0.75 as a double.
 */
package com.evvitix.android.ui.love.heartwrod;

public class HeartwordLayoutRatio {
   public static double getRatio() {
      return 3d / 4d;
   }
}
