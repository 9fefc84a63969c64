package com.evvitix.android.ui.health.ai.remind;

import android.view.animation.Animation;

class VisibilityAnimationListener implements Animation.AnimationListener
{
  final RemindOnCallActivity activity;
  final boolean visible;
  
  VisibilityAnimationListener(RemindOnCallActivity paramRemindOnCallActivity, boolean paramBoolean)
  {
    activity = paramRemindOnCallActivity;
    visible = paramBoolean;
  }
  
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    // When hiding, the views stay visible until the animation ends. Otherwise the fade-out would
    // not be seen.
    if (!visible)
    {
      activity.findViewById(2131296671).setVisibility(8);
      activity.contactPanel.setVisibility(8);
    }
  }
  
  @Override
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public void onAnimationStart(Animation paramAnimation)
  {
    // When showing, the views are made visible at the start so the animation has something to
    // draw.
    if (visible)
    {
      activity.findViewById(2131296671).setVisibility(0);
      activity.contactPanel.setVisibility(0);
    }
  }
}
