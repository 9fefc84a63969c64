/*
 * Wraps an inflated layout rooted at a ScrollView and passes twenty-nine mapped views to the
 * parent binding's fields. These are text views, relative layouts, an image view, a linear layout
 * and six plain Views. The public constructor has mapBindings fill a thirty-slot array from the id
 * table. The private constructor hands slots 1 to 29 to the parent in its parameter order and
 * keeps slot 0 as the root. No variables are bound, so the dirty flag only tells whether the first
 * rebind, requested at construction, has run.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class SettingsScrollBindingImpl extends AbstractOrderDetailBinding {
  /**
   * Root of the tree, taken from slot 0; it is not listed in the id table.
   */
  private final ScrollView rootScrollView;
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * -1 sets every bit, so the binding reads as pending from creation; invalidateAll then narrows
   * it to 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.statusTv, 1);
    sViewsWithIds.put(R.id.transportTv, 2);
    sViewsWithIds.put(R.id.radisLayout, 3);
    sViewsWithIds.put(R.id.s_time, 4);
    sViewsWithIds.put(R.id.s_date, 5);
    sViewsWithIds.put(R.id.divider_2, 6);
    sViewsWithIds.put(R.id.nameTv, 7);
    sViewsWithIds.put(R.id.phoneTv, 8);
    sViewsWithIds.put(R.id.addrTv, 9);
    sViewsWithIds.put(R.id.rl_layout, 10);
    sViewsWithIds.put(R.id.rl_menu, 11);
    sViewsWithIds.put(R.id.arrow_2, 12);
    sViewsWithIds.put(R.id.s_currency, 13);
    sViewsWithIds.put(R.id.skuTv, 14);
    sViewsWithIds.put(R.id.numberTv, 15);
    sViewsWithIds.put(R.id.msg_layout, 16);
    // This entry and the line3 entry resolve their ids through butterknife's R class rather than
    // the app's own R class.
    sViewsWithIds.put(butterknife.R.id.line1, 17);
    sViewsWithIds.put(R.id.rl_bottom, 18);
    sViewsWithIds.put(R.id.t_name, 19);
    sViewsWithIds.put(R.id.divider3, 20);
    sViewsWithIds.put(R.id.transportMoneyRl, 21);
    sViewsWithIds.put(R.id.transportMoneyTv, 22);
    sViewsWithIds.put(butterknife.R.id.line3, 23);
    sViewsWithIds.put(R.id.realPaymentRl, 24);
    sViewsWithIds.put(R.id.realPaymentTv, 25);
    sViewsWithIds.put(R.id.line5, 26);
    sViewsWithIds.put(R.id.t_total, 27);
    sViewsWithIds.put(R.id.line6, 28);
    sViewsWithIds.put(R.id.remarksTv, 29);
  }

  public SettingsScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Thirty slots: index 0 for the root plus the twenty-nine ids above, each mapped to its own
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private SettingsScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace of the first arguments: slot 9 (addrTv), then slot 18 (rl_bottom), then slot 19
    // (t_name). Slots 6, 17, 20, 23, 26 and 28 are cast only to View.
    super(bindingComponent, root, 0
        , (TextView) bindings[9]
        , (RelativeLayout) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[27]
        , (QMUIRelativeLayout) bindings[10]
        , (TextView) bindings[13]
        , (RelativeLayout) bindings[11]
        , (ImageView) bindings[12]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (View) bindings[6]
        , (View) bindings[17]
        , (View) bindings[20]
        , (View) bindings[23]
        , (View) bindings[26]
        , (View) bindings[28]
        , (LinearLayout) bindings[16]
        , (TextView) bindings[7]
        , (TextView) bindings[15]
        , (TextView) bindings[8]
        , (QMUIRelativeLayout) bindings[3]
        , (RelativeLayout) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[29]
        , (TextView) bindings[14]
        , (TextView) bindings[1]
        , (RelativeLayout) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[2]
        );
    this.rootScrollView = (ScrollView) bindings[0];
    // Clears the root's layout tag, then setRootTag records this binding on the root.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Taking and clearing the flags inside the lock pairs with the write in invalidateAll, so
        // an invalidate that lands after this point leaves the flag set for the next pass.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
