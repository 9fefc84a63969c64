/*
 * Binds AbstractEditSearchBinding's ten views from a ScrollView-rooted tree. mapBindings fills an
 * 11-slot array from the id table. Slots 1 to 10 go to the parent constructor in a different
 * order, and slot 0, the ScrollView, is kept here. Construction sets the dirty flag,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class EditSearchBinding
  extends AbstractEditSearchBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * -1 marks every bit pending until invalidateAll narrows it to 1.
   */
  private long dirtyFlags = -1L;
  /**
   * The tree's root, not passed to the parent; the parent's rootLayout is the RelativeLayout at
   * slot 4 instead.
   */
  private final ScrollView scrollRoot;
  
  // view ids mapped to their index in the bindings array
  static
  {
    sViewsWithIds.put(R.id.title_view_2, 1);
    sViewsWithIds.put(R.id.phoneEd, 2);
    sViewsWithIds.put(R.id.progress_holder, 3);
    sViewsWithIds.put(R.id.agreementLy, 4);
    sViewsWithIds.put(R.id.hint_view_2, 5);
    sViewsWithIds.put(R.id.count_view, 6);
    sViewsWithIds.put(R.id.qqImg, 7);
    sViewsWithIds.put(R.id.wechatImg, 8);
    sViewsWithIds.put(R.id.clear_icon, 9);
    sViewsWithIds.put(R.id.twitterImg, 10);
  }
  
  public EditSearchBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  
  private EditSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // For example, R.id.phoneEd at slot 2 is cast to EditText and stored as inputEdit, and slot 4
    // must be a RelativeLayout.
    super(bindingComponent, root, 0, (RelativeLayout)bindings[4], (TextView)bindings[1], (TextView)bindings[5], (TextView)bindings[6], (ImageView)bindings[9], (FrameLayout)bindings[3], (EditText)bindings[2], (ImageView)bindings[7], (ImageView)bindings[10], (ImageView)bindings[8]);
    this.scrollRoot = ((ScrollView)bindings[0]);
    // Clears the root's tag after mapping, before setRootTag attaches this binding to it.
    this.scrollRoot.setTag(null);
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
