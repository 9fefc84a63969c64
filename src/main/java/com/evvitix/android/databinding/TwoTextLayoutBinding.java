/*
 * Binds a three-slot layout with a LinearLayout root to AbstractTextPairBinding. R.id.contentTv at
 * slot 1 becomes titleView and R.id.okBtn at slot 2 becomes valueView, both cast to TextView,
 * while the root is kept in a private field. With no variables, executeBindings only resets the
 * pending flag that construction sets.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class TwoTextLayoutBinding
  extends AbstractTextPairBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  private final LinearLayout rootLayout;
  
  // view ids mapped to their index in the bindings array
  static
  {
    sViewsWithIds.put(R.id.contentTv, 1);
    sViewsWithIds.put(R.id.okBtn, 2);
  }
  
  public TwoTextLayoutBinding(DataBindingComponent bindingComponent, View root)
  {
    // 3 is the highest index in the table, 2, plus one for the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private TwoTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2]);
    this.rootLayout = ((LinearLayout)bindings[0]);
    // The root's tag is cleared once mapping has read it, then setRootTag ties the root to this
    // binding.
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
    // No observable fields are registered, as localFieldCount is 0, so no change triggers a
    // rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
