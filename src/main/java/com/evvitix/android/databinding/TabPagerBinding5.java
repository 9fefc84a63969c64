/*
 * Finds fifteen views of a screen with icons, texts, a circular progress view, a tab strip and a
 * pager, and hands them to TabViewPagerBinding in slot order. mapBindings fills a 16-slot array:
 * slot 0 is the LinearLayout root, slots 1 to 15 follow sViewsWithIds. Construction ends with
 * invalidateAll, and the dirty flag is the only state the other methods share.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

import androidx.viewpager.widget.ViewPager;
import com.evvitix.android.widget.NormalCircleProgressView;
import com.qmuiteam.qmui.widget.QMUITabSegment;

/**
 * Binds the layout activity_music, the sleep music screen: player row, tabs and pages, by view id under a LinearLayout root.
 */
public class TabPagerBinding5 extends TabViewPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 15 follow the parameter order of the TabViewPagerBinding constructor;
        // renumbering an entry without reordering the casts below gives that view to the wrong
        // field or makes the cast fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.backImage, 2);
        sViewsWithIds.put(R.id.commentIcon, 3);
        sViewsWithIds.put(R.id.countText, 4);
        sViewsWithIds.put(R.id.likeIcon, 5);
        sViewsWithIds.put(R.id.limitTv, 6);
        sViewsWithIds.put(R.id.menuIcon, 7);
        sViewsWithIds.put(R.id.moreIcon, 8);
        sViewsWithIds.put(R.id.playModeIcon, 9);
        sViewsWithIds.put(R.id.progressTv, 10);
        sViewsWithIds.put(R.id.progressView, 11);
        sViewsWithIds.put(R.id.searchIcon, 12);
        sViewsWithIds.put(R.id.tabSegment, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
    }
    // views
    private final LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public TabPagerBinding5(DataBindingComponent bindingComponent, View root) {
        // 16 slots: fifteen keyed views plus the root LinearLayout in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TabPagerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 must hold a NormalCircleProgressView, slot 13 a QMUITabSegment and slot 15 a
        // ViewPager; another view type at those ids makes the cast throw ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (NormalCircleProgressView) bindings[11]
            , (ImageView) bindings[12]
            , (QMUITabSegment) bindings[13]
            , (TextView) bindings[14]
            , (ViewPager) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag of the root held in slot 0, then setRootTag attaches this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so the check
     * sees the latest value written by another thread.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
