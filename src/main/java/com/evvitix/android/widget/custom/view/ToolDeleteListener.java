/*
 * Dialog button handler that sends a request for the tool's id through the shared API. A result
 * callback, given this listener and the dialog, handles the reply.
 */
package com.evvitix.android.widget.custom.view;

import android.content.DialogInterface;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.ToolBean;

public final class ToolDeleteListener implements DialogInterface.OnClickListener {

    final ToolItem toolItem;

    final ToolBean tool;

    ToolDeleteListener(ToolItem toolItem, ToolBean tool) {
        this.toolItem = toolItem;
        this.tool = tool;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The request runs asynchronously through enqueue, and this method does not dismiss the
        // dialog itself.
        ApiRequests.instance.submitPendingRecord(this.tool.getId()).enqueue(new DialogResultCallback(this, dialog));
    }

}
