/*
 * Holds typed, final references to the thirteen views of one layout and provides static factories
 * that inflate that layout into a binding. A subclass such as BatteryBinding finds the views and
 * passes them to the protected constructor. The fields then stay fixed for the binding's life.
 * Callers create the view tree and the binding together with inflate, then work on the views
 * through the public fields.
 */
package com.evvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.BatteryGreenViewNew;

public abstract class AbstractBatteryBinding
  extends ViewDataBinding
{
  public final BatteryGreenViewNew batteryView;
  public final LinearLayout bottomLayout;
  public final RelativeLayout chartLayout;
  public final TextView dateText;
  public final View divider;
  public final ImageView iconLeft;
  public final ImageView iconRight;
  public final TextView percentText;
  public final LinearLayout statusLayout;
  public final TextView timeText;
  public final LinearLayout topLayout;
  public final ImageView arrowLeft;
  public final ImageView arrowRight;
  
  /**
   * Parameters come in a different order from the field declarations, so a subclass must put each
   * view in its parameter slot; in BatteryBinding, for example, bindings[6] lands in batteryView.
   */
  protected AbstractBatteryBinding(Object bindingComponent, View root, int localFieldCount, BatteryGreenViewNew batteryView, LinearLayout topLayout, LinearLayout bottomLayout, RelativeLayout chartLayout, ImageView iconLeft, ImageView iconRight, TextView percentText, LinearLayout statusLayout, TextView timeText, TextView dateText, View divider, ImageView arrowLeft, ImageView arrowRight)
  {
    super(bindingComponent, root, localFieldCount);
    this.batteryView = batteryView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.chartLayout = chartLayout;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.percentText = percentText;
    this.statusLayout = statusLayout;
    this.timeText = timeText;
    this.dateText = dateText;
    this.divider = divider;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
  }
  
  /**
   * Passes DataBindingUtil's default component, which is null unless one was set app-wide.
   */
  public static AbstractBatteryBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AbstractBatteryBinding inflate(LayoutInflater inflater, Object bindingComponent)
  {
    // Inflates item_ai_jewelry with no parent and attachToRoot false, so the caller must add the
    // returned root to a hierarchy; the cast only succeeds if that layout's binding class extends
    // this one.
    return (AbstractBatteryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_jewelry, null, false, bindingComponent);
  }
}
