/*
 * Plain ImageView subclass adding no behavior; both constructors only pass their arguments on to
 * ImageView.
 */
package com.evvitix.android.ui.home.timealbum.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATImageView
  extends ImageView
{
  public ATImageView(Context context)
  {
    super(context);
  }
  
  public ATImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
}
