/*
 * Binds WebDetailBinding's twelve views, a WebView among them, from a LinearLayout-rooted tree.
 * mapBindings fills a 13-slot array from the id table. The private constructor passes slots 1 to
 * 12 in an order different from their slot numbers, and the root stays in rootLayout. With no
 * variables, the only state is the pending-rebind flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class WebViewLayoutBinding
  extends WebDetailBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  private final LinearLayout rootLayout;
  
  // view ids mapped to their index in the bindings array
  static
  {
    sViewsWithIds.put(R.id.header_layout_3, 1);
    sViewsWithIds.put(R.id.ta, 2);
    sViewsWithIds.put(R.id.nameTv, 3);
    sViewsWithIds.put(R.id.aliasTv, 4);
    sViewsWithIds.put(R.id.statusTv, 5);
    sViewsWithIds.put(R.id.statusImg, 6);
    sViewsWithIds.put(R.id.tag, 7);
    sViewsWithIds.put(R.id.moneyTv, 8);
    sViewsWithIds.put(R.id.subtitle_text_3, 9);
    sViewsWithIds.put(R.id.code_text, 10);
    sViewsWithIds.put(R.id.presumeMoneyTv, 11);
    sViewsWithIds.put(R.id.webView, 12);
  }
  
  public WebViewLayoutBinding(DataBindingComponent bindingComponent, View root)
  {
    // 13 is the top index, 12, plus one for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  
  private WebViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // For example, slot 4, R.id.aliasTv, is passed first, and slot 12, R.id.webView, is passed
    // last as a WebView; a layout view of another class fails the cast during construction.
    super(bindingComponent, root, 0, (TextView)bindings[4], (TextView)bindings[10], (RelativeLayout)bindings[1], (TextView)bindings[9], (TextView)bindings[8], (TextView)bindings[3], (TextView)bindings[11], (ImageView)bindings[6], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[7], (WebView)bindings[12]);
    this.rootLayout = ((LinearLayout)bindings[0]);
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
      // A plain assignment is enough because one bit is the only flag this binding uses;
      // requestRebind runs after the lock is released.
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
