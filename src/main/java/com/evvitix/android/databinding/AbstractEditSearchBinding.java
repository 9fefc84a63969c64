/*
 * Keeps final references to the ten views of a layout built around an EditText, with texts, icons,
 * a FrameLayout and a RelativeLayout. Screen code can then reach them without lookups.
 * EditSearchBinding supplies these views from its mapped array through the protected constructor.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEditSearchBinding
  extends ViewDataBinding
{
  public final ImageView backIcon;
  public final FrameLayout contentFrame;
  public final ImageView closeIcon;
  public final EditText inputEdit;
  public final ImageView searchIcon;
  public final TextView subtitleView;
  public final TextView titleView;
  public final RelativeLayout rootLayout;
  public final ImageView iconView;
  public final TextView valueView;
  
  /**
   * Arguments are stored unchanged; in EditSearchBinding, rootLayout comes from bindings[4], while
   * the tree's actual root is a ScrollView kept in that subclass.
   */
  protected AbstractEditSearchBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, TextView titleView, TextView subtitleView, TextView valueView, ImageView iconView, FrameLayout contentFrame, EditText inputEdit, ImageView backIcon, ImageView closeIcon, ImageView searchIcon)
  {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.iconView = iconView;
    this.contentFrame = contentFrame;
    this.inputEdit = inputEdit;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.searchIcon = searchIcon;
  }
}
