/*
 * Saves the checked button's id beside the parent's own saved state, and on restore finds the view
 * with that id and checks it. The parent state is always restored first, so the re-check runs
 * after whatever the parent puts back.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

/**
 * FlexRadioGroup that keeps its checked button across a configuration change.
 */
public class FlowRadioGroup extends FlexRadioGroup {

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.checkedId = getCheckedRadioButtonId();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state not made by this class goes to the parent untouched.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // NO_ID stands for no checked button. A missing id, or a view that is not a
        // CompoundButton, leaves the group as the parent restored it.
        View button = saved.checkedId == View.NO_ID ? null : findViewById(saved.checkedId);
        if (button instanceof CompoundButton) {
            ((CompoundButton) button).setChecked(true);
        }
    }

    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        int checkedId = View.NO_ID;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in the order writeToParcel wrote: the parent state first, then the id.
         */
        SavedState(Parcel in) {
            super(in);
            checkedId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checkedId);
        }
    }
}
