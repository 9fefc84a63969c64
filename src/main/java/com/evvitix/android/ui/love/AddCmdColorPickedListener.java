/*
 * Receives the color type chosen in DialogLightChoose and stores it on AddCMDActivity. It then
 * asks the activity to redraw its ball images, so they match the new color.
 */
package com.evvitix.android.ui.love;

import com.evvitix.android.widget.custom.view.DialogLightChoose;

public final class AddCmdColorPickedListener implements DialogLightChoose.OnChooseListener {
    AddCmdColorPickedListener(AddCmdColorClickListener addCmdColorClickListener) {
        this.parent = addCmdColorClickListener;
    }

    @Override
    public void onChoose(int colorType) {
        AddCMDActivity.setColorType(this.parent.activity, colorType);
        AddCMDActivity.updateBallImagesStatic(this.parent.activity);
        // Reads the value back from the activity, so the log shows what was actually stored.
        com.blankj.utilcode.util.LogUtils.a(new StringBuilder().append("mCurrentColor = ").append(AddCMDActivity.getColorType(this.parent.activity)).toString());
    }


    final AddCmdColorClickListener parent;
}
