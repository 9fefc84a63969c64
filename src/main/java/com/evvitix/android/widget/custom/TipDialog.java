/*
 * A tip dialog whose title and body come from one of two string pairs, chosen by the constructor
 * flag; show delegates to the base class's show2.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

/** Tip about one of the ring's inner functions; the flag picks the second tip instead of the first. */
public class TipDialog extends BaseDialog {

    public TipDialog(Context context, boolean second) {
        super(context, false, true);
        setSize(280, -2);
        ((TextView) findViewById2(R.id.tv_message_title)).setText(second ? R.string.inner_function_tip_title_2 : R.string.inner_function_tip_title_1);
        ((TextView) findViewById2(R.id.tv_message_content)).setText(second ? R.string.inner_function_tip_2 : R.string.inner_function_tip_1);
        // button_2 is the only control wired to this dialog's click handling.
        findViewById2(R.id.button_2).setOnClickListener(this);
    }

    public void show() {
        show2();
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.layout_tip_dialog, null);
    }
}
