/*
 * Marks a device row as chosen when its conRemark child is tapped, by calling selectItem on the
 * TecChoiceDeviceAdapter with the row position. Taps on other child views are ignored.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvitix.android.R;
import com.evvitix.android.adapter.TecChoiceDeviceAdapter;

class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final ChoiceDeviceDialog dialog;

    ItemChildClickListener(ChoiceDeviceDialog choiceDeviceDialog) {
        this.dialog = choiceDeviceDialog;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.conRemark) {
            ((TecChoiceDeviceAdapter) adapter).selectItem(position);
        }
    }
}
