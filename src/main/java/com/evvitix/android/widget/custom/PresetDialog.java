/*
 * Holds the fixed preset values and looks up a value's position among them; the dialog itself only
 * supplies its layout.
 */
package com.evvitix.android.widget.custom;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

public class PresetDialog extends BaseDialog {
    private static int[] presetValues = new int[]{3, 6, 10, 0};

    /**
     * Linear search over the presets, e.g. 10 returns 2 and 5 returns -1.
     */
    public static int indexOfPreset(int time) {
        for (int i = 0; i < presetValues.length; ++i) {
            if (presetValues[i] == time) return i;
        }
        return -1;
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.layout_preset_controll_setting, null);
    }

    protected PresetDialog() {
        super(null);
    }
}
