/*
 * On a tool item click, sets result -1 (Activity.RESULT_OK) on the ToolActivity, reloads the tool
 * list and leaves with the exit animation.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.widget.custom.view.ToolItem;

public final class ToolCloseListener implements ToolItem.ItemListener {
    final ToolListCallback listCallback;

    ToolCloseListener(ToolListCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void onItemClick() {
        // The result is set before the exit so the caller receives it when the screen closes.
        listCallback.activity.setResult(-1);
        ToolActivity.accessLoadToolList(listCallback.activity);
        ToolActivity.accessExitWithAnimation(listCallback.activity);
    }
}
