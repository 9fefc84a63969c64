/*
 * Shows or hides the VIP divider line and the contact panel around an animation. When showing,
 * both become visible at its start so the animation can be seen. When hiding, both become gone
 * only at its end, so the animation plays out first.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;
import android.view.animation.Animation;
import com.evvitix.android.R;

class VisibilityAnimationListener implements Animation.AnimationListener
{
  final RemindOnCallActivity activity;
  final boolean visible;
  
  VisibilityAnimationListener(RemindOnCallActivity activity, boolean visible)
  {
    this.activity = activity;
    this.visible = visible;
  }
  
  @Override
  public void onAnimationEnd(Animation animation)
  {
    if (!visible)
    {
      activity.findViewById(R.id.call_line_vip).setVisibility(View.GONE);
      activity.contactPanel.setVisibility(View.GONE);
    }
  }
  
  @Override
  public void onAnimationRepeat(Animation animation) {}
  
  @Override
  public void onAnimationStart(Animation animation)
  {
    if (visible)
    {
      activity.findViewById(R.id.call_line_vip).setVisibility(View.VISIBLE);
      activity.contactPanel.setVisibility(View.VISIBLE);
    }
  }
}
