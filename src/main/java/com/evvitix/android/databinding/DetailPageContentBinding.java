package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the detail page. It has 50 slots, with the root RelativeLayout in slot 0,
 * and no variables.
 */
public class DetailPageContentBinding extends DetailPageBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their binding slots
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every slot number from 1 to 49 is used once. Adding a view needs a new slot below the
        // count passed to mapBindings, and that count raised to match.
        sViewsWithIds.put(2131296531, 1);
        sViewsWithIds.put(2131298440, 2);
        sViewsWithIds.put(2131298835, 3);
        sViewsWithIds.put(2131298099, 4);
        sViewsWithIds.put(2131296539, 5);
        sViewsWithIds.put(2131297046, 6);
        // This id comes from the Stetho R class. It must match the MyScrollView id in the layout,
        // or slot 7 stays null and the field is null.
        sViewsWithIds.put(com.facebook.stetho.R.id.scrollView, 7);
        sViewsWithIds.put(2131296859, 8);
        sViewsWithIds.put(2131297047, 9);
        sViewsWithIds.put(2131298268, 10);
        sViewsWithIds.put(2131298119, 11);
        sViewsWithIds.put(2131296866, 12);
        sViewsWithIds.put(2131297049, 13);
        sViewsWithIds.put(2131296928, 14);
        sViewsWithIds.put(2131298593, 15);
        sViewsWithIds.put(2131298757, 16);
        sViewsWithIds.put(2131296931, 17);
        sViewsWithIds.put(2131298118, 18);
        sViewsWithIds.put(2131298120, 19);
        sViewsWithIds.put(2131298117, 20);
        sViewsWithIds.put(2131298597, 21);
        sViewsWithIds.put(2131299109, 22);
        sViewsWithIds.put(2131299108, 23);
        sViewsWithIds.put(2131299110, 24);
        sViewsWithIds.put(2131297112, 25);
        sViewsWithIds.put(2131299106, 26);
        sViewsWithIds.put(2131297125, 27);
        sViewsWithIds.put(2131297124, 28);
        sViewsWithIds.put(2131297126, 29);
        sViewsWithIds.put(2131297122, 30);
        sViewsWithIds.put(2131299107, 31);
        sViewsWithIds.put(2131297592, 32);
        sViewsWithIds.put(2131297591, 33);
        sViewsWithIds.put(2131297595, 34);
        sViewsWithIds.put(2131297594, 35);
        sViewsWithIds.put(2131297683, 36);
        sViewsWithIds.put(2131296475, 37);
        sViewsWithIds.put(2131296571, 38);
        sViewsWithIds.put(2131297350, 39);
        sViewsWithIds.put(2131299112, 40);
        sViewsWithIds.put(2131299111, 41);
        sViewsWithIds.put(2131299113, 42);
        sViewsWithIds.put(2131297585, 43);
        sViewsWithIds.put(2131298798, 44);
        sViewsWithIds.put(2131298890, 45);
        sViewsWithIds.put(2131298891, 46);
        sViewsWithIds.put(2131299280, 47);
        sViewsWithIds.put(2131298595, 48);
        sViewsWithIds.put(2131296706, 49);
    }
    private long mDirtyFlags = -1L;

    public DetailPageContentBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 50 is the root plus 49 ids, so the highest slot is 49.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private DetailPageContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of DetailPageBinding2, not slot order. Each cast
        // has to match the declared type at that position.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[33]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[21]
            , (com.evvitix.android.widget.MyScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[47]
            );
        // This clears the tag on the root through emptyLayout.
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A dirty flag of 1 makes a rebind pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return 0 != mDirtyFlags;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the pending flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset under the lock, so invalidateAll and executeBindings do not
            // race.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
