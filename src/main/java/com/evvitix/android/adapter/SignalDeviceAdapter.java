/*
 * Reuses DeviceInfoAdapter's row binding and then sets each row's root view to selected only at
 * the stored position. setSelectedPosition redraws all rows, so the previously selected row is
 * cleared.
 */
package com.evvitix.android.adapter;

import android.content.Context;

/**
 * Devices found by the bind search, as in DeviceInfoAdapter, with the row being connected marked
 * as selected; -1 selects none.
 */
public class SignalDeviceAdapter extends DeviceInfoAdapter {

    /**
     * -1 matches no row index, so no row is selected.
     */
    private int selectedPosition = -1;

    public SignalDeviceAdapter(Context context) {
        super(context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void bindView(int position, ViewHolder holder) {
        super.bindView(position, holder);
        holder.getRootView().setSelected(position == selectedPosition);
    }
}
