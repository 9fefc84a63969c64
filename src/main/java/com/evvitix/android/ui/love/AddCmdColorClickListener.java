/*
 * Opens the DialogLightChoose picker for AddCMDActivity when its view is clicked. The picker
 * starts from the activity's current color type and int array. The color the user chooses goes to
 * AddCmdColorPickedListener, which reaches the activity back through this listener's field.
 */
package com.evvitix.android.ui.love;

import android.content.Context;
import android.view.View;

import com.evvitix.android.widget.custom.view.DialogLightChoose;
import kotlin.jvm.internal.Intrinsics;

final class AddCmdColorClickListener implements View.OnClickListener {

    AddCmdColorClickListener(AddCMDActivity addCMDActivity) {
        this.activity = addCMDActivity;
    }

    public final void onClick(View view) {
        DialogLightChoose.Companion companion = DialogLightChoose.Companion;
        Context context = this.activity.context;
        // A null context throws here under the name mContext, before any dialog is shown.
        Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
        companion.show(context, AddCMDActivity.getColorType(this.activity), AddCMDActivity.getIntArray(this.activity), new AddCmdColorPickedListener(this));
    }

    final AddCMDActivity activity;
}
