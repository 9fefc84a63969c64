/*
 * Concrete binding for the player layout, whose RelativeLayout root contains twenty-five id-tagged
 * views. The public constructor has mapBindings collect them into a twenty-six-slot array using
 * the static id table. The private constructor passes slots 1 to 25 to PlayerBinding in its
 * parameter order and keeps slot 0 as the root. Nothing is bound from data, so the rebind cycle
 * started by invalidateAll only clears the dirty flag.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class PlayerBindingImpl extends PlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table; each of the twenty-five ids gets a distinct slot from 1 to 25, which
        // fixes the indices read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.player_name_text, 2);
        sViewsWithIds.put(R.id.album_text, 3);
        sViewsWithIds.put(R.id.center_container, 4);
        sViewsWithIds.put(R.id.record_button, 5);
        sViewsWithIds.put(R.id.needle_image, 6);
        sViewsWithIds.put(R.id.disk_image, 7);
        sViewsWithIds.put(R.id.cover_image, 8);
        sViewsWithIds.put(R.id.player_time_text, 9);
        sViewsWithIds.put(R.id.player_container, 10);
        sViewsWithIds.put(R.id.length_text, 11);
        sViewsWithIds.put(R.id.position_text, 12);
        sViewsWithIds.put(R.id.loading_bar, 13);
        sViewsWithIds.put(R.id.seek_bar, 14);
        sViewsWithIds.put(R.id.duration_text, 15);
        sViewsWithIds.put(R.id.lyric_text, 16);
        sViewsWithIds.put(R.id.bottom_container, 17);
        sViewsWithIds.put(R.id.controls_container, 18);
        sViewsWithIds.put(R.id.repeat_image, 19);
        sViewsWithIds.put(R.id.prev_image, 20);
        sViewsWithIds.put(R.id.play_image, 21);
        sViewsWithIds.put(R.id.pause_image, 22);
        sViewsWithIds.put(R.id.next_image, 23);
        sViewsWithIds.put(R.id.shuffle_image, 24);
        sViewsWithIds.put(R.id.info_container, 25);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public PlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots: the root at 0 plus twenty-five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 1 to 25 is used exactly once, in the order of the superclass parameter
        // list rather than slot number. For example, slot 2 from player_name_text is passed as
        // duration, which PlayerBinding stores in artistText, and slot 1 from top_container is
        // passed as panel and stored in bottomContainer. Each cast must match the view at that
        // slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.evvitix.android.widget.custom.CircleImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.evvitix.android.widget.RecordButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        // Slot 0 is not passed upward; it is kept only here, and its tag is cleared before
        // setRootTag records this binding on the root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Runs when a scheduled rebind fires; it writes no views and only marks the
                // binding clean.
                this.mDirtyFlags = 0;
        }
    }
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
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
            // Returns false for any change, so field changes never trigger a rebind.
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
