/*
 * Rebuilds FlowRadioGroup.SavedState objects from a Parcel through their Parcel constructor, and
 * allocates typed arrays of them, as Parcelable unmarshalling requires.
 */
package com.evvitix.android.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<FlowRadioGroup.SavedState> {

    @Override
    public FlowRadioGroup.SavedState createFromParcel(Parcel in) {
        return new FlowRadioGroup.SavedState(in);
    }

    @Override
    public FlowRadioGroup.SavedState[] newArray(int size) {
        return new FlowRadioGroup.SavedState[size];
    }
}
