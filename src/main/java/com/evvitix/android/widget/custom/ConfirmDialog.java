/*
 * A two-button message dialog on the layout_window_tips layout, with a title, a message and two
 * buttons split by a line. The constructors choose between a titled style and an untitled one with
 * different text colour and size. The setter methods then fill in the text, adjust the buttons and
 * show the dialog themselves through show2. Any button click goes to the listener set with
 * setOnClickListener2 and then dismisses the dialog, so callers tell the buttons apart by view id.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    private View.OnClickListener clickListener2;

    /**
     * isDisconvered true shows the title, uses message text size 15 and a 260 by 162 size; false
     * hides the title, uses text size 17 and a 260 by 142 size.
     */
    public ConfirmDialog(Context context, boolean isDisconvered) {
        super(context, false, true);
        setupButtons();
        if (isDisconvered) {
            setSize(260, 162);
            getContentView().findViewById(R.id.tv_message_title).setVisibility(View.VISIBLE);
            ((TextView) getContentView().findViewById(R.id.tv_message_content)).setTextColor(Color.parseColor("#FF63677F"));
            ((TextView) getContentView().findViewById(R.id.tv_message_content)).setTextSize(15);
        } else {
            setSize(260, 142);
            getContentView().findViewById(R.id.tv_message_title).setVisibility(View.GONE);
            ((TextView) getContentView().findViewById(R.id.tv_message_content)).setTextColor(Color.parseColor("#373C5A"));
            ((TextView) getContentView().findViewById(R.id.tv_message_content)).setTextSize(17);
        }
    }

    /**
     * Same two styles as the other constructor, but the caller's width and height are used in both
     * cases.
     */
    public ConfirmDialog(Context context, boolean isDisconvered, int width, int height) {
        super(context, false, true);
        setupButtons();
        if (isDisconvered) {
            setSize(width, height);
            getContentView().findViewById(R.id.tv_message_title).setVisibility(View.VISIBLE);
            ((TextView) getContentView().findViewById(R.id.tv_message_content)).setTextColor(Color.parseColor("#FF63677F"));
            ((TextView) getContentView().findViewById(R.id.tv_message_content)).setTextSize(15);
        } else {
            setSize(width, height);
            getContentView().findViewById(R.id.tv_message_title).setVisibility(View.GONE);
            ((TextView) getContentView().findViewById(R.id.tv_message_content)).setTextColor(Color.parseColor("#373C5A"));
            ((TextView) getContentView().findViewById(R.id.tv_message_content)).setTextSize(17);
        }
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.layout_window_tips, null);
    }

    private void setupButtons() {
        getContentView().findViewById(R.id.button_1).setOnClickListener(this);
        getContentView().findViewById(R.id.button_2).setOnClickListener(this);
    }

    @Override
    public void setOnClickListener2(View.OnClickListener clickListener2) {
        this.clickListener2 = clickListener2;
    }

    /**
     * Turns the dialog into a one-button acknowledgement: the second button and the divider are
     * hidden and the first button shows the app_know text.
     */
    @Override
    public void showToast(String message) {
        ((TextView) getContentView().findViewById(R.id.tv_message_content)).setText(message);
        getContentView().findViewById(R.id.button_2).setVisibility(View.GONE);
        getContentView().findViewById(R.id.button_1).setBackgroundResource(R.color.transparent);
        ((TextView) getContentView().findViewById(R.id.button_1)).setText(R.string.app_know);
        getContentView().findViewById(R.id.split_line).setVisibility(View.GONE);
        super.show2();
    }

    public void setPhoneNumber(String country, String phone) {
        // Mainland numbers need at least seven characters, or substring throws; for example
        // 12345678901 with +86 shows as +86 123 4567 8901.
        if ("+86".equalsIgnoreCase(country)) {
            // Mainland numbers are grouped as 3-4-rest
            String encrptPhone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
            String showPhone = country + " " + encrptPhone;
            ((TextView) getContentView().findViewById(R.id.tv_message_content)).setText(context.getString(R.string.alert_tip_reset_sms, showPhone));
        } else {
            // Other country codes show the number unformatted after the code.
            String encrptPhone = country + " " + phone;
            ((TextView) getContentView().findViewById(R.id.tv_message_content)).setText(context.getString(R.string.alert_tip_reset_sms, encrptPhone));
        }
        super.show2();
    }

    public void setAllTexts(String title, String message, String btn1, String btn2) {
        ((TextView) getContentView().findViewById(R.id.tv_message_title)).setText(title);
        ((TextView) getContentView().findViewById(R.id.tv_message_content)).setText(message);
        ((TextView) getContentView().findViewById(R.id.button_1)).setText(btn1);
        ((TextView) getContentView().findViewById(R.id.button_2)).setText(btn2);
        super.show2();
    }

    public void setTextsWithButtonVisibility(String title, String message, String btn1, String btn2, boolean showBtn1) {
        ((TextView) getContentView().findViewById(R.id.tv_message_title)).setText(title);
        ((TextView) getContentView().findViewById(R.id.tv_message_content)).setText(message);
        ((TextView) getContentView().findViewById(R.id.button_1)).setText(btn1);
        // showBtn1 can only make the first button visible; false leaves its current visibility
        // unchanged.
        if (showBtn1) {
            ((TextView) getContentView().findViewById(R.id.button_1)).setVisibility(View.VISIBLE);
        }
        ((TextView) getContentView().findViewById(R.id.button_2)).setText(btn2);
        super.show2();
    }

    public void setTitleAndMessage(String title, String message, boolean isTips) {
        ((TextView) getContentView().findViewById(R.id.tv_message_title)).setText(title);
        ((TextView) getContentView().findViewById(R.id.tv_message_content)).setText(message);
        getContentView().findViewById(R.id.button_2).setVisibility(View.GONE);
        getContentView().findViewById(R.id.button_1).setBackgroundResource(R.color.transparent);
        // When isTips is false the first button is hidden too, and since the second is already
        // gone, no button remains to reach onClick.
        if (!isTips) {
            applyFullScreenWindow();
        }
        ((TextView) getContentView().findViewById(R.id.button_1)).setText(R.string.app_know);
        getContentView().findViewById(R.id.split_line).setVisibility(View.GONE);
        super.show2();
    }

    /**
     * Checks that the dialog is not null before passing the cancel flag to it.
     */
    public void setCancelable(boolean cancelable) {
        if (dialog != null)
            dialog.setCancelable(cancelable);
    }

    /**
     * Only hides the first button; setTitleAndMessage uses it for non-tip messages.
     */
    public void applyFullScreenWindow() {
        getContentView().findViewById(R.id.button_1).setVisibility(View.GONE);
    }

    /**
     * Every button ends here: the external listener runs first, then the dialog always dismisses.
     */
    @Override
    public void onClick(View v) {
        if (clickListener2 != null) clickListener2.onClick(v);
        dismiss();
    }
}
