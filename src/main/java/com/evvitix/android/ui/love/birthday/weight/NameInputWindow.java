/*
 * Small dialog for entering a name, 270 wide and wrapping its height, whose label and hint text
 * depend on the mode.
 */
package com.evvitix.android.ui.love.birthday.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

public class NameInputWindow extends BaseDialog {
    public NameInputWindow(Context context, int mode) {
        super(context, false, false);
        // mode 1 selects the birthday label and hint, and every other value selects the memorial
        // day ones; mode 2, for example, shows the memorial day text.
        setSize(270, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById2(R.id.tv_name_input_label)).setText(mode == 1 ? R.string.memorial_birthday_input_label : R.string.memorial_day_input_label);
        ((EditText) findViewById2(R.id.et_nick_name)).setHint(mode == 1 ? R.string.memorial_birthday_input_hint : R.string.memorial_day_input_hint);
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.window_name_input, null);
    }

    /**
     * Bound only to the cancel button, so any click here closes the dialog without reading the
     * entered text.
     */
    @Override
    public void onClick(View view) {
        NameInputWindow.this.dismiss();
    }
}
