/*
 * Binds an inflated tabbed screen to AppBarPagerBinding. Ten view ids get slots 1 to 10,
 * mapBindings fills an eleven-slot array with the LinearLayout root in slot 0, and the private
 * constructor passes the slots in the superclass parameter order. The layout has no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty flag.
 */
package com.evvitix.android.databinding;

import android.view.View;

import com.facebook.stetho.R;

public class TabbedScrollBindingImpl extends AppBarPagerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The private constructor reads these slot numbers by index, so changing an entry here
     * requires the matching change there.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinator_2, 1);
        sViewsWithIds.put(R.id.barlayout, 2);
        sViewsWithIds.put(R.id.bgImg, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.top_container_2, 5);
        sViewsWithIds.put(R.id.rewardLy, 6);
        sViewsWithIds.put(R.id.applyBtn, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }
    private final android.widget.LinearLayout containerLayout;

    public TabbedScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TabbedScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Names come from the superclass, not the ids. applyBtn in slot 7 becomes titleView,
        // titleTv in slot 4 becomes subtitleView, rewardLy in slot 6 becomes bottomContainer, and
        // bgImg in slot 3 becomes coverImage.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUITabSegment) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Marks the first rebind as pending right after the views are stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
    }
    // dirty flag
    private  long dirtyBits = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id is accepted, and nothing is stored.
        return variableSet;
    }
}
