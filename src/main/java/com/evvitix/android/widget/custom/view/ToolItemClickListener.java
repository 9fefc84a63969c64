/*
 * Click handler that passes a tap to the tool item through showConfirmDialogFor, along with the
 * tool captured when the listener was built.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.model.ToolBean;

final class ToolItemClickListener implements View.OnClickListener {

    final ToolItem toolItem;

    final ToolBean tool;

    ToolItemClickListener(final ToolItem toolItem, final ToolBean tool) {
        this.toolItem = toolItem;
        this.tool = tool;
    }

    @Override
    public final void onClick(final View view) {
        ToolItem.showConfirmDialogFor(this.toolItem, this.tool);
    }

}
