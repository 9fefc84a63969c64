/*
 * Click handler that opens UserPersonalDataActivity with an explicit Intent. The result of the
 * item's getContext is used both to build the Intent and to start it.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.mine.userinfoset.UserPersonalDataActivity;

final class OpenPersonalDataListener implements View.OnClickListener {
    final MissionItem item;

    OpenPersonalDataListener(MissionItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.item.getContext();
        Intent intent = new Intent(this.item.getContext(), UserPersonalDataActivity.class);
        context.startActivity(intent);
    }
}
