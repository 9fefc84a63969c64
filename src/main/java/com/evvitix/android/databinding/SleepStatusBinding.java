/*
 * Binds AbstractSleepStatusBinding's seventeen views. mapBindings fills an 18-slot array from the
 * id table plus the root at slot 0. The private constructor casts slots 1 to 17 into the parent's
 * fields, and the RelativeLayout root stays in its own field. Argument order is not slot order, so
 * the id table, the casts and the parent's parameter list must change together. There are no
 * variables, and the dirty flag only tracks a pending rebind.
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
import com.evvitix.android.widget.SleepCircleProgressView;

public class SleepStatusBinding
  extends AbstractSleepStatusBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with all bits set; invalidateAll in the constructor replaces it with 1.
   */
  private long dirtyFlags = -1L;
  private final RelativeLayout rootLayout;
  
  // view ids mapped to their index in the bindings array
  static
  {
    sViewsWithIds.put(R.id.rankBtn, 1);
    sViewsWithIds.put(R.id.settingBtn, 2);
    sViewsWithIds.put(R.id.synBtn, 3);
    sViewsWithIds.put(R.id.totalTimeLy, 4);
    sViewsWithIds.put(R.id.totalDescTv, 5);
    sViewsWithIds.put(R.id.circle_progress_view, 6);
    sViewsWithIds.put(R.id.scoreRl, 7);
    sViewsWithIds.put(R.id.scpreLl, 8);
    sViewsWithIds.put(R.id.scoreTv, 9);
    sViewsWithIds.put(R.id.scoreUnitTv, 10);
    sViewsWithIds.put(R.id.adjusttHinttv, 11);
    sViewsWithIds.put(R.id.sleepTimeTv, 12);
    sViewsWithIds.put(R.id.awakeTimeTv, 13);
    sViewsWithIds.put(R.id.drawLy, 14);
    sViewsWithIds.put(R.id.closeImg, 15);
    sViewsWithIds.put(R.id.contentTv, 16);
    sViewsWithIds.put(R.id.subtitle_text_7, 17);
  }
  
  public SleepStatusBinding(DataBindingComponent bindingComponent, View root)
  {
    // 18 is slot 0 for the root plus slots 1 to 17 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  
  private SleepStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Tracing one view, R.id.circle_progress_view is slot 6, cast to SleepCircleProgressView and
    // stored as circleProgressView; R.id.adjusttHinttv at slot 11 is passed first and becomes
    // titleView.
    super(bindingComponent, root, 0, (TextView)bindings[11], (TextView)bindings[13], (SleepCircleProgressView)bindings[6], (ImageView)bindings[15], (TextView)bindings[16], (RelativeLayout)bindings[14], (TextView)bindings[17], (TextView)bindings[1], (RelativeLayout)bindings[7], (TextView)bindings[9], (TextView)bindings[10], (LinearLayout)bindings[8], (TextView)bindings[2], (TextView)bindings[12], (TextView)bindings[3], (TextView)bindings[5], (LinearLayout)bindings[4]);
    this.rootLayout = ((RelativeLayout)bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // No expression depends on the flags, so the copy goes unread; clearing them is what
      // hasPendingBindings observes.
      long dirtyFlags = this.dirtyFlags;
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
