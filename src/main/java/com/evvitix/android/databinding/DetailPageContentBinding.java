/*
 * Concrete binding with no variables for a fifty-view layout. A static table maps forty-nine view
 * ids to slots 1 to 49, and the public constructor has mapBindings walk the root into a
 * fifty-element array. The private constructor casts each slot into the matching
 * DetailPageBinding2 parameter, and slot 0, the root, becomes emptyLayout. After construction only
 * the dirty flag changes: invalidateAll sets it to 0x1 and requests a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports which of the two holds.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class DetailPageContentBinding extends DetailPageBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their binding slots
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a layout id with the array index where its view lands. The private
        // constructor reads those same indices, so changing a slot here means changing the
        // matching bindings[n] below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgImg, 1);
        sViewsWithIds.put(R.id.planetView, 2);
        sViewsWithIds.put(R.id.smallShip, 3);
        sViewsWithIds.put(R.id.middleShip, 4);
        sViewsWithIds.put(R.id.bigShip, 5);
        sViewsWithIds.put(R.id.status_layout, 6);
        sViewsWithIds.put(com.facebook.stetho.R.id.scrollView, 7);
        sViewsWithIds.put(R.id.price_layout, 8);
        sViewsWithIds.put(R.id.action_layout, 9);
        sViewsWithIds.put(R.id.myDiamondTv, 10);
        sViewsWithIds.put(R.id.missionLy, 11);
        sViewsWithIds.put(R.id.contentTv, 12);
        sViewsWithIds.put(R.id.action_text_2, 13);
        sViewsWithIds.put(R.id.subtitle_text_2, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.secLayout, 16);
        sViewsWithIds.put(R.id.tag_layout, 17);
        sViewsWithIds.put(R.id.missionIcon, 18);
        sViewsWithIds.put(R.id.missionNameTv, 19);
        sViewsWithIds.put(R.id.missionArrow, 20);
        sViewsWithIds.put(R.id.redPoint, 21);
        sViewsWithIds.put(R.id.toolEnterLy, 22);
        sViewsWithIds.put(R.id.toolEnterIcon, 23);
        sViewsWithIds.put(R.id.toolEnterTv, 24);
        sViewsWithIds.put(R.id.count_text_2, 25);
        sViewsWithIds.put(R.id.toolEnterArrow, 26);
        sViewsWithIds.put(R.id.card_layout, 27);
        sViewsWithIds.put(R.id.footer_layout_3, 28);
        sViewsWithIds.put(R.id.label2, 29);
        sViewsWithIds.put(R.id.count_icon, 30);
        sViewsWithIds.put(R.id.toolEnterDot, 31);
        sViewsWithIds.put(R.id.inviteLy, 32);
        sViewsWithIds.put(R.id.banner_image, 33);
        sViewsWithIds.put(R.id.desc_text, 34);
        sViewsWithIds.put(R.id.subtitle_text_4, 35);
        sViewsWithIds.put(R.id.date_text, 36);
        sViewsWithIds.put(R.id.backLayout, 37);
        sViewsWithIds.put(R.id.bottomTv, 38);
        sViewsWithIds.put(R.id.banner_layout, 39);
        sViewsWithIds.put(R.id.toolLayout, 40);
        sViewsWithIds.put(R.id.toolImg, 41);
        sViewsWithIds.put(R.id.toolNameTv, 42);
        sViewsWithIds.put(R.id.introTv, 43);
        sViewsWithIds.put(R.id.shareTv, 44);
        sViewsWithIds.put(R.id.speedUpLy, 45);
        sViewsWithIds.put(R.id.speedUpTv, 46);
        sViewsWithIds.put(R.id.view365, 47);
        sViewsWithIds.put(R.id.redBg, 48);
        sViewsWithIds.put(R.id.centerTv, 49);
    }
    /**
     * -1 sets every bit, so the binding reads as pending before invalidateAll. The constructor
     * then overwrites it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DetailPageContentBinding(DataBindingComponent bindingComponent, View root) {
        // The count must be the highest slot plus one: 49 ids in slots 1 to 49, plus the root in
        // slot 0, gives 50.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private DetailPageContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: headerLayout gets slot 37, backImage
        // slot 1, shareImage slot 5, and emptyLayout slot 0. Each cast throws ClassCastException
        // if the view under that id has another class.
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
        // emptyLayout holds the root here, so this clears the root view's tag.
        this.emptyLayout.setTag(null);
        // Records this binding on the root view so it can be retrieved from the view afterwards.
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or invalidateAll, and false once executeBindings has reset
            // the flag.
            return 0 != mDirtyFlags;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered no observed fields (count 0), so no
        // observable change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the pending flags are cleared.
        long dirtyFlags = 0;
        // The snapshot and the reset share the lock with invalidateAll. An invalidation that lands
        // after the reset leaves the flag at 0x1 for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value, so there is nothing for executeBindings to
        // read.
        boolean variableSet = true;
        return variableSet;
    }
}
