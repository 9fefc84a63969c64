/*
 * Concrete binding for a large layout that binds no expressions. It maps the root plus 28
 * id-marked views, hands all 29 to TabPagerBinding4, and then tracks only a dirty flag. Control
 * runs in a fixed order: the public constructor maps the tree; the private one passes the views
 * up, clears the root's mapping tag, registers on the root and calls invalidateAll. The scheduled
 * executeBindings pass then only clears the flag.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.evvitix.android.widget.NoScrollViewPager;

public class MainTabsBinding extends TabPagerBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each R.id is given its own slot, numbered 1 through 28; slot 0 is reserved for the root, so
     * the mapped array holds 29 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drawLy, 1);
        sViewsWithIds.put(R.id.closeImg, 2);
        sViewsWithIds.put(R.id.title_text_4, 3);
        sViewsWithIds.put(R.id.subtitle_text_7, 4);
        sViewsWithIds.put(R.id.price_layout, 5);
        sViewsWithIds.put(R.id.base, 6);
        sViewsWithIds.put(R.id.surfaceLayout, 7);
        sViewsWithIds.put(R.id.cover_image_2, 8);
        sViewsWithIds.put(R.id.tab_container, 9);
        sViewsWithIds.put(R.id.chartView, 10);
        sViewsWithIds.put(R.id.noRecordTv, 11);
        sViewsWithIds.put(R.id.showRateLy, 12);
        sViewsWithIds.put(R.id.showRateTv, 13);
        sViewsWithIds.put(R.id.unitTv, 14);
        sViewsWithIds.put(R.id.detail_text, 15);
        sViewsWithIds.put(R.id.testingRateLy, 16);
        sViewsWithIds.put(R.id.rateTv, 17);
        sViewsWithIds.put(R.id.settingBtn, 18);
        sViewsWithIds.put(R.id.viewpager, 19);
        sViewsWithIds.put(R.id.auto_check_tv, 20);
        sViewsWithIds.put(R.id.page_indicator_2, 21);
        sViewsWithIds.put(R.id.warnTv, 22);
        sViewsWithIds.put(R.id.bottom_layout_3, 23);
        sViewsWithIds.put(R.id.info_text_2, 24);
        sViewsWithIds.put(R.id.todayTv, 25);
        sViewsWithIds.put(R.id.webview, 26);
        sViewsWithIds.put(R.id.footer_layout_7, 27);
        sViewsWithIds.put(R.id.date_text, 28);
    }

    /**
     * Begins as all ones and is overwritten with 1 by the constructor's invalidateAll; nonzero
     * means a pass is still pending.
     */
    private long mDirtyFlags = -1L;

    public MainTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills an array of 29 views, indexed by the numbers
        // in sViewsWithIds, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent constructor's parameters, not in slot order.
        // For example, slot 0, the root cast to ScrollView, is the nineteenth view argument, and
        // slot 20 comes first. Every one of the 29 slots is used exactly once. A cast here fails
        // with ClassCastException if the layout's view at that id has a different type.
        super(bindingComponent, root, 0
                , (TextView) bindings[20]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[23]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[9]
                , (ViewPagerIndicator) bindings[21]
                , (RelativeLayout) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[24]
                , (TextView) bindings[15]
                , (ImageView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[17]
                , (ScrollView) bindings[0]
                , (TextView) bindings[18]
                , (RelativeLayout) bindings[12]
                , (TextView) bindings[13]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[25]
                , (TextView) bindings[14]
                , (NoScrollViewPager) bindings[19]
                , (TextView) bindings[22]
                , (WebView) bindings[26]
        );

        // Clears the mapping tag on the view that the parent stores as mainScrollView, leaving its
        // tag free for other code.
        mainScrollView.setTag(null);

        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);

        // Runs last, after every view reference is set, so the scheduled pass never sees a
        // half-built binding.
        invalidateAll();
    }

    /**
     * Reads the flag under the lock shared with invalidateAll and executeBindings. It is true from
     * construction until the first pass runs, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is set before requestRebind, so the scheduled pass is guaranteed to find work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The constructor registers zero local observable fields, so nothing is tracked and every call
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flag to zero atomically with respect to invalidateAll; no view is updated, so a
     * pass only clears the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for any id and value without storing either.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
