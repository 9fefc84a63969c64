/*
 * Fills the radio-form binding from an inflated layout rooted at a LinearLayout, with no bound
 * variables. The public constructor has mapBindings gather ten slots using the id table. The
 * private constructor casts slots 1 to 9 into the parent's view fields and tags the root, and the
 * dirty flag then only tracks a pending first rebind.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class RadioFormBindingImpl extends RadioFormBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.moneyTv, 1);
    sViewsWithIds.put(R.id.packLy, 2);
    sViewsWithIds.put(R.id.wechatLy, 3);
    sViewsWithIds.put(R.id.alipayLy, 4);
    sViewsWithIds.put(R.id.radioGroup, 5);
    sViewsWithIds.put(R.id.radioPack, 6);
    sViewsWithIds.put(R.id.radioWechat, 7);
    sViewsWithIds.put(R.id.radioAlipay, 8);
    sViewsWithIds.put(R.id.payBtn, 9);
  }
  private long mDirtyFlags = -1L;
  private final LinearLayout rootLayout;

  public RadioFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private RadioFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot-to-field trace: slot 4 (alipayLy) becomes titleText, 1 (moneyTv) subtitleText, 2
    // (packLy) labelText, 9 (payBtn) valueText, 8 (radioAlipay) firstRadio, 5 radioGroup, 6
    // (radioPack) secondRadio, 7 (radioWechat) thirdRadio and 3 (wechatLy) footerText.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        , (RadioButton) bindings[8]
        , (RadioGroup) bindings[5]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[7]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on the root view for
    // later lookup.
    this.rootLayout.setTag(null);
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
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports success for any id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }
}
