/*
 * A grid of eight colour buttons with confirm and cancel buttons; each button number maps to a
 * colour value, and the chosen value goes to a ColorSelectListener. A tap reports the value at
 * once with isConfirmed false. The confirm button (PickerConfirmListener) reports the same value
 * with true, and the cancel button only dismisses. selectedIndex is shared with
 * PickerConfirmListener and holds the colour value, not the button number.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ColorPickerDialog extends BaseDialog {
    /**
     * Colour value of the latest tap, or -1 when nothing has been chosen since showWithColor; it
     * also sets the confirm button label.
     */
    int selectedIndex;
    ColorSelectListener listener;
    // button number -> color value
    HashMap<Integer, Integer> buttonToColor = new HashMap<>();

    public ColorPickerDialog(Context context) {
        super(context);
        buttonToColor.put(1, 6);
        buttonToColor.put(2, 1);
        buttonToColor.put(3, 5);
        buttonToColor.put(4, 3);
        buttonToColor.put(5, 7);
        buttonToColor.put(6, 2);
        buttonToColor.put(7, 4);
        buttonToColor.put(8, 0);

        // Button views are found by building the resource names color_btn_1 to color_btn_8, so the
        // layout must define all eight ids.
        for (int i = 1; i <= 8; i++) {
            int index = i;
            View button = getContentView().findViewById(context.getResources().getIdentifier("color_btn_" + index, "id", context.getPackageName()));
            button.setOnClickListener(this);
        }
        getContentView().findViewById(R.id.color_cancel).setOnClickListener(new PickerCancelListener(this));
        getContentView().findViewById(R.id.color_confirm).setOnClickListener(new PickerConfirmListener(this));
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.layout_led_color_setting, null);
    }

    public void showWithColor(int value) {
        Set<Map.Entry<Integer, Integer>> colors = buttonToColor.entrySet();
        for (Map.Entry<Integer, Integer> entry : colors) {
            int index = entry.getKey();
            int color = entry.getValue();
            // Marks the button whose value matches; if no entry matches, the check icons keep
            // whatever state they had.
            if (color == value) {
                int viewId = context.getResources().getIdentifier("color_btn_" + index, "id", context.getPackageName());
                View selectBtn = findViewById2(viewId);
                updateSelection(selectBtn);
                break;
            }
        }
        // Reset after marking, so the preselected colour does not count as a new choice and the
        // confirm button shows the cancel label until the user taps.
        selectedIndex = -1;
        applyFullScreenWindow();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int index = updateSelection(view);
        // Tapping the already-selected colour again returns early, so the listener is not called
        // twice for the same value.
        if (selectedIndex == index) return;
        selectedIndex = index;
        applyFullScreenWindow();
        if (listener != null && index > -1) {
            listener.onColorSelected(index, false);
        }
    }

    /**
     * Shows the check icon only for the tapped button and returns its mapped value, e.g.
     * color_btn_3 gives 5; a view that matches no button hides every icon and returns -1.
     */
    private int updateSelection(View view) {
        int selectedColor = -1;
        for (int i = 1; i <= 8; i++) {
            int index = i;
            int buttonId = context.getResources().getIdentifier("color_btn_" + index, "id", context.getPackageName());
            int iconId = context.getResources().getIdentifier("color_icon_" + index, "id", context.getPackageName());
            if (buttonId == view.getId()) {
                getContentView().findViewById(iconId).setVisibility(View.VISIBLE);
                selectedColor = buttonToColor.get(index);
            } else {
                getContentView().findViewById(iconId).setVisibility(View.GONE);
            }
        }
        return selectedColor;
    }

    private void applyFullScreenWindow() {
        if (selectedIndex >= 0) {
            ((Button) getContentView().findViewById(R.id.color_confirm)).setText(R.string.app_ok);
        } else {
            ((Button) getContentView().findViewById(R.id.color_confirm)).setText(com.tencent.qcloud.tim.uikit.R.string.cancel);
        }
    }

    public interface ColorSelectListener {
        void onColorSelected(int index, boolean isConfirmed);
    }
}
