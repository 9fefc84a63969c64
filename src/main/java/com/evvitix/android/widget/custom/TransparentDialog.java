/*
 * Full-screen dialog with no background dimming that is closed by its text-image button.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

public class TransparentDialog extends BaseDialog {
    public TransparentDialog(Context context) {
        super(context, false, false);
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        dialog.getWindow().setDimAmount(0.0f);
        this.applyLayout(true, -1, -1);
        this.getContentView().findViewById(R.id.bt_text_img).setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Empty, so clicks routed here do nothing; the close button has its own CloseClickListener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.layout_img_text, null);
    }
}
