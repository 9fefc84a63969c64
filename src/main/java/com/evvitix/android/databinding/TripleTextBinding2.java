/*
 * Binds a four-slot layout to TripleLabelBinding. The RelativeLayout root sits at slot 0 and is
 * kept here. Slots 1 to 3, from R.id.contentTv, R.id.operatBtn and R.id.tipsTv, are cast to
 * TextView and passed in slot order. There are no variables or observed fields, so the binding's
 * only state is its pending-rebind flag.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class TripleTextBinding2
  extends TripleLabelBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  private final RelativeLayout rootLayout;
  
  // view ids mapped to their index in the bindings array
  static
  {
    sViewsWithIds.put(R.id.contentTv, 1);
    sViewsWithIds.put(R.id.operatBtn, 2);
    sViewsWithIds.put(R.id.tipsTv, 3);
  }
  
  public TripleTextBinding2(DataBindingComponent bindingComponent, View root)
  {
    // 4 is the largest table index, 3, plus one for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private TripleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot order matches argument order here, so adding a view means a new table entry, a larger
    // count above and a new argument.
    super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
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
