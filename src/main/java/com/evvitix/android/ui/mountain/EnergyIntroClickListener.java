/*
 * On each debounced click, shows the energy intro dialog through DialogEnergyIntro's launcher,
 * hosted by the given ToolActivity.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.widget.custom.view.DialogEnergyIntro;

public final class EnergyIntroClickListener extends DebouncedClickListener {
    final ToolActivity activity;

    EnergyIntroClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View view) {
        DialogEnergyIntro.launcher.show(activity);
    }
}
