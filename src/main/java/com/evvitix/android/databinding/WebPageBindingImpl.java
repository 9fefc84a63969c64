/*
 * Fills the web-page binding from an inflated tree whose root is a ScrollView, with no variables
 * bound. The public constructor has mapBindings gather twenty-six slots from the id table. The
 * private constructor passes all of them to the parent, root included, then tags the root and
 * requests a first rebind. This class keeps no separate root field and reaches the root through
 * the parent's scrollView field.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.evvitix.android.widget.NoScrollViewPager;

public class WebPageBindingImpl extends WebPageBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 0x1; executeBindings
   * later resets it to 0.
   */
  private long mDirtyFlags = -1L;
  static {
    sViewsWithIds.put(R.id.drawLy, 1);
    sViewsWithIds.put(R.id.closeImg, 2);
    sViewsWithIds.put(R.id.title_text_4, 3);
    sViewsWithIds.put(R.id.subtitle_text_7, 4);
    sViewsWithIds.put(R.id.price_layout, 5);
    sViewsWithIds.put(R.id.base, 6);
    sViewsWithIds.put(R.id.surfaceLayout, 7);
    sViewsWithIds.put(R.id.cover_image_2, 8);
    sViewsWithIds.put(R.id.chartView, 9);
    sViewsWithIds.put(R.id.noRecordTv, 10);
    sViewsWithIds.put(R.id.showRateLy, 11);
    sViewsWithIds.put(R.id.showRateTv, 12);
    sViewsWithIds.put(R.id.unitTv, 13);
    sViewsWithIds.put(R.id.detail_text, 14);
    sViewsWithIds.put(R.id.testingRateLy, 15);
    sViewsWithIds.put(R.id.rateTv, 16);
    sViewsWithIds.put(R.id.viewpager, 17);
    sViewsWithIds.put(R.id.page_indicator_2, 18);
    sViewsWithIds.put(R.id.warnTv, 19);
    sViewsWithIds.put(R.id.bottom_layout_3, 20);
    sViewsWithIds.put(R.id.info_text_2, 21);
    sViewsWithIds.put(R.id.todayTv, 22);
    sViewsWithIds.put(R.id.webview, 23);
    sViewsWithIds.put(R.id.footer_layout_7, 24);
    sViewsWithIds.put(R.id.date_text, 25);
  }

  public WebPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Twenty-six slots: 0 for the root ScrollView plus the ids mapped to 1 through 25.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private WebPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: slot 6 (base) becomes backIcon, 9 (chartView)
    // bodyLayout, 20 bottomLayout and 2 (closeImg) mainIcon. Slot 0, the root, is passed as
    // scrollView.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[20]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ViewPagerIndicator) bindings[18]
        , (RelativeLayout) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[21]
        , (TextView) bindings[14]
        , (ImageView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[16]
        , (ScrollView) bindings[0]
        , (RelativeLayout) bindings[11]
        , (TextView) bindings[12]
        , (RelativeLayout) bindings[7]
        , (LinearLayout) bindings[15]
        , (TextView) bindings[22]
        , (TextView) bindings[13]
        , (NoScrollViewPager) bindings[17]
        , (TextView) bindings[19]
        , (WebView) bindings[23]
        );
    // The root reaches this class only through the parent's scrollView field, so its tag is
    // cleared there before setRootTag stores this binding on the root.
    this.scrollView.setTag(null);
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
    // Reads and clears the flags under the lock that invalidateAll also takes, so an invalidate
    // arriving afterwards sets the flag again for another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
