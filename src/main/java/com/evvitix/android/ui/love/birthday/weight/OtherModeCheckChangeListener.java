/*
 * Check-change listener on the lunar radio that forwards every event, checked or not, to
 * LunarSelectorWindow.onCheckedChanged; the window switches to lunar mode only when this radio
 * becomes checked.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.widget.CompoundButton;

class OtherModeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final LunarSelectorWindow_ViewBinding binding;
    final LunarSelectorWindow window;
    OtherModeCheckChangeListener(LunarSelectorWindow_ViewBinding binding, LunarSelectorWindow window) {
        this.binding = binding;
        this.window = window;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        window.onCheckedChanged(button, isChecked);
    }
}
