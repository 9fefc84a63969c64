/*
 * Confirm/cancel tip dialog. The constructors bind the title, confirm and cancel views from the
 * inflated content and attach a shared click handler to both buttons. The handler reports the
 * clicked view id to the optional listener and then cancels the dialog. When isSingleButton is
 * false, the title and confirm labels are replaced with the option texts.
 */
package com.evvitix.android.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

@SuppressLint({"InflateParams"})
public class OptionDialog extends BaseDialog {

    private OptionDialog.CountMenuListener listener;
    TextView titleView;
    TextView confirmView;
    TextView cancelView;

    // Defaults to true for the one-argument constructor; the field initializer runs after
    // super(context) and before the two-argument constructor assigns it.
    private boolean isSingleButton = true;

    public OptionDialog(Context context) {
        super(context);
        applyFullScreenWindow();
    }

    public OptionDialog(Context context, boolean isSingleButton) {
        super(context);
        // Must be assigned before applyFullScreenWindow, which reads the flag to pick the labels.
        this.isSingleButton = isSingleButton;
        applyFullScreenWindow();
    }

    // Requires the content view to exist already, which BaseDialog's constructor provides through
    // createContentView.
    private void applyFullScreenWindow() {
        titleView = getContentView().findViewById(R.id.titleView);
        confirmView = getContentView().findViewById(R.id.confirmView);
        cancelView = getContentView().findViewById(R.id.cancelView);

        if (!isSingleButton) {
            titleView.setText(R.string.tips_option_title);
            confirmView.setText(R.string.ok);
        }


        // Each button gets its own handler instance, but both report v.getId(), so the listener
        // receives either R.id.confirmView or R.id.cancelView.
        getContentView().findViewById(R.id.confirmView).setOnClickListener(new OptionClickListener());

        getContentView().findViewById(R.id.cancelView).setOnClickListener(new OptionClickListener());
    }


    @Override
    public void dismiss() {
        // Calling it while nothing is showing is a no-op, so the click handler can always call it.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }


    public void setOnOptionSelectedListener(OptionDialog.CountMenuListener listener) {
        this.listener = listener;
    }


    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.layout_tips_option, null);
    }


    @Override
    public void show2() {
        // Cancels any showing instance first, so a repeated show2 hides the dialog before showing
        // it again.
        this.dismiss();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


    class OptionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // With no listener set, a click still closes the dialog.
            if (listener != null) {
                listener.onOptionSelected(v.getId());
            }
            dismiss();
        }
    }


    public interface CountMenuListener {

        /**
         * action is the id of the clicked button view.
         */
        void onOptionSelected(int action);
    }
}
