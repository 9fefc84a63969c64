/*
 * Builds the HomeFragmentBinding view references for a home layout whose root is a FrameLayout.
 * mapBindings walks the root into a 25-slot array using the 24 ids in sViewsWithIds, and the
 * private constructor hands every slot up to the superclass in its parameter order. Then the root
 * tag is cleared, the binding is registered on the root and a rebind is requested. mDirtyFlags
 * drives hasPendingBindings, invalidateAll and executeBindings; no variable or observable field is
 * bound.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.evvitix.android.R;

public class MainHomeBinding extends HomeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot matches the superclass field of the same name, which keeps the casts below
     * easy to check.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.pagerIndicator, 4);
        sViewsWithIds.put(R.id.infoLayout, 5);
        sViewsWithIds.put(R.id.countdownView, 6);
        sViewsWithIds.put(R.id.countdownLayout, 7);
        sViewsWithIds.put(R.id.secondCountdown, 8);
        sViewsWithIds.put(R.id.moreText, 9);
        sViewsWithIds.put(R.id.statusText, 10);
        sViewsWithIds.put(R.id.titleText, 11);
        sViewsWithIds.put(R.id.footerLayout, 12);
        sViewsWithIds.put(R.id.priceText, 13);
        sViewsWithIds.put(R.id.footerText, 14);
        sViewsWithIds.put(R.id.dividerView, 15);
        sViewsWithIds.put(R.id.bottomText, 16);
        sViewsWithIds.put(R.id.tagLayout, 17);
        sViewsWithIds.put(R.id.bottomDivider, 18);
        sViewsWithIds.put(R.id.tabSegment, 19);
        sViewsWithIds.put(R.id.viewPager, 20);
        sViewsWithIds.put(R.id.subtitleText, 21);
        sViewsWithIds.put(R.id.contentFrame, 22);
        sViewsWithIds.put(R.id.headerImage, 23);
        sViewsWithIds.put(R.id.photoView, 24);
    }

    private final FrameLayout rootLayout;
    /**
     * Starts as -1L, every bit set, so the binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;


    public MainHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 25 covers slot 0 for the root FrameLayout plus slots 1 to 24 from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private MainHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every argument reads the slot of its own id, e.g. banner takes slot 3 (R.id.banner),
        // headerImage slot 23 and viewPager slot 20. A view of another class in a slot makes its
        // cast throw ClassCastException.
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[3]
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (android.widget.ImageView) bindings[23]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[5]
                , (cn.iwgang.countdownview.CountdownView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (cn.iwgang.countdownview.CountdownView) bindings[8]
                , (android.widget.TextView) bindings[21]
                , (com.zhy.view.flowlayout.TagFlowLayout) bindings[17]
                , (android.widget.TextView) bindings[13]
                , (com.bm.library.PhotoView) bindings[24]
                , (com.lwj.widget.viewpagerindicator.ViewPagerIndicator) bindings[4]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (android.widget.FrameLayout) bindings[22]
                , (android.view.View) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (QMUITabSegment) bindings[19]
                , (ViewPager) bindings[20]
        );
        // Slot 0 is not in the id map and is read as the root FrameLayout, held here since none of
        // the 24 superclass fields receives slot 0.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
            // Sets only bit 0x1; the rebind is then requested outside the lock.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen together under the lock; with no bound variables
            // nothing else is applied.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any id and value and returns true without keeping the value.
        return variableSet;
    }
}
