package com.evvitix.android.ui.love;

import com.evvitix.android.widget.custom.view.DialogLightChoose;

/**
 * Stores the colour picked in the dialog and redraws the ball images to match.
 */
public final class AddCmdColorPickedListener implements DialogLightChoose.OnChooseListener {
    AddCmdColorPickedListener(AddCmdColorClickListener addCmdColorClickListener) {
        this.picker = addCmdColorClickListener;
    }

    @Override
    public void onChoose(int colorType) {
        AddCMDActivity.setColorType(this.picker.activity, colorType);
        // This must run after setColorType, so the images use the new value.
        AddCMDActivity.updateBallImagesStatic(this.picker.activity);
        com.blankj.utilcode.util.LogUtils.a(new StringBuilder().append("mCurrentColor = ").append(AddCMDActivity.getColorType(this.picker.activity)).toString());
    }


    final AddCmdColorClickListener picker;
}
