/*
 * A loading dialog whose message is set just before each show. showMessage puts either the default
 * waiting string or the given resource id into the message view, then shows the dialog through
 * show2.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;

public class LoadingDialog extends com.evvitix.android.base.BaseDialog {
    public LoadingDialog(Context context) {
        super(context, false, false);
    }

    @Override
    public View createContentView() {
        return View.inflate(this.context, R.layout.view_loading_dialog, null);
    }

    public void showMessage(int id, boolean showDefaultLoadingMessage) {
        ((TextView) this.findViewById2(R.id.loading_message)).setText(showDefaultLoadingMessage ? R.string.waiting : id);
        super.show2();
    }

    public void showMessageById(int id) {
        // Passing false makes id the displayed text, for example showMessageById(R.string.x) shows
        // that string instead of the waiting text.
        this.showMessage(id, false);
    }
}
