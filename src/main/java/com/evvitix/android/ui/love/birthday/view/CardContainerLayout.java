/*
 * setCard removes every child before adding the given card at wrap-content size, so each call
 * replaces whatever card was shown.
 */
package com.evvitix.android.ui.love.birthday.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardContainerLayout extends FrameLayout {

  public CardContainerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  public void setCard(BaseCardView view) {
    removeAllViews();
    addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }
}
