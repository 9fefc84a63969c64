/*
 * Binds a two-slot layout with a RelativeLayout root. mapBindings puts the root at slot 0 and
 * R.id.recyclerView at slot 1; the RecyclerView goes to RecyclerBinding3 and the root stays in a
 * private field. With no variables, setVariable accepts any id and executeBindings only clears the
 * pending flag.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evvitix.android.R;

public class RecyclerHolderBinding
  extends RecyclerBinding3
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  private final RelativeLayout rootLayout;
  
  // view ids mapped to their index in the bindings array
  static
  {
    sViewsWithIds.put(R.id.recyclerView, 1);
  }
  
  public RecyclerHolderBinding(DataBindingComponent bindingComponent, View root)
  {
    // 2 covers slot 0 for the root and slot 1 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  private RecyclerHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
    this.rootLayout = ((RelativeLayout)bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and schedules a rebind, so the next executeBindings clears it.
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
