/*
 * Binds AbstractBatteryBinding's views to an inflated tree. The public constructor has mapBindings
 * collect the root and twelve id-listed views into a 13-slot array, and the private one casts each
 * slot into the parent's typed fields. No variables or observed fields exist, so dirtyFlags only
 * records whether a rebind is pending.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.BatteryGreenViewNew;

public class BatteryBinding
  extends AbstractBatteryBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, all bits set, so hasPendingBindings is true even before the constructor's
   * invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1L;
  
  // view ids mapped to their index in the bindings array
  static
  {
    sViewsWithIds.put(R.id.shadow, 1);
    sViewsWithIds.put(R.id.img, 2);
    sViewsWithIds.put(R.id.nameTv, 3);
    sViewsWithIds.put(R.id.top_layout_2, 4);
    sViewsWithIds.put(R.id.powerLabel, 5);
    sViewsWithIds.put(R.id.batter_img, 6);
    sViewsWithIds.put(R.id.powerTv, 7);
    sViewsWithIds.put(R.id.bottom_layout_4, 8);
    sViewsWithIds.put(R.id.notConnectLy, 9);
    sViewsWithIds.put(R.id.icon_right_2, 10);
    sViewsWithIds.put(R.id.shakeBtn, 11);
    sViewsWithIds.put(R.id.smellBtn, 12);
  }
  
  public BatteryBinding(DataBindingComponent bindingComponent, View root)
  {
    // 13 is the largest index in sViewsWithIds plus one; slot 0 holds the root view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  
  private BatteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 0, the root, becomes chartLayout, and R.id.batter_img at slot 6 must be a
    // BatteryGreenViewNew; a view of another class throws ClassCastException here.
    super(bindingComponent, root, 0, (BatteryGreenViewNew)bindings[6], (LinearLayout)bindings[4], (LinearLayout)bindings[8], (RelativeLayout)bindings[0], (ImageView)bindings[2], (ImageView)bindings[10], (TextView)bindings[3], (LinearLayout)bindings[9], (TextView)bindings[5], (TextView)bindings[7], (View)bindings[1], (ImageView)bindings[11], (ImageView)bindings[12]);
    this.chartLayout.setTag(null);
    // Marks the root so DataBindingUtil can return this binding for it later.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      long dirtyFlags = this.dirtyFlags;
      // Zeroing is the whole effect: after invalidateAll sets 1, this makes hasPendingBindings
      // return false.
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
