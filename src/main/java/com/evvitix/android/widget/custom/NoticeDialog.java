/*
 * One-button notice built on the same tips layout as ConfirmDialog and restyled in its
 * constructor. The title and the left-aligned message come from fixed string resources, and only
 * the second button remains, labelled app_ok. The dialog cannot be cancelled, so closing depends
 * on that button's click, which goes to the base onClick. Constructing the dialog also sets
 * MyApp.currentIndex to -1.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.utils.AppUtils;

public class NoticeDialog extends BaseDialog {

    public NoticeDialog(Context context) {
        super(context, false, true);
        // Button wiring comes before the size and text setup; it hides the first button and the
        // divider so the second button stands alone.
        applyFullScreenWindow();
        setSize(260, 240);
        ((TextView) getContentView().findViewById(R.id.tv_message_content)).setTextColor(Color.parseColor("#FF63677F"));
        getContentView().findViewById(R.id.tv_message_title).setVisibility(View.VISIBLE);
        ((TextView) getContentView().findViewById(R.id.tv_message_content)).setTextSize(15);
        ((TextView) getContentView().findViewById(R.id.tv_message_title)).setText(R.string.notice_title);
        ((TextView) getContentView().findViewById(R.id.tv_message_content)).setGravity(Gravity.LEFT);
        // The cast requires the message view's parent to be a LinearLayout; margins are 15 dp on
        // the left, top and right and 0 at the bottom.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getContentView().findViewById(R.id.tv_message_content).getLayoutParams();
        params.setMargins(AppUtils.dpToPx(context, 15.0F), AppUtils.dpToPx(context, 15.0F), AppUtils.dpToPx(context, 15.0F), 0);
        getContentView().findViewById(R.id.tv_message_content).setLayoutParams(params);
        ((TextView) getContentView().findViewById(R.id.tv_message_content)).setText(R.string.notice_content);
        ((TextView) getContentView().findViewById(R.id.button_2)).setText(R.string.app_ok);
        dialog.setCancelable(false);
        MyApp.currentIndex = -1;
    }

    private void applyFullScreenWindow() {
        getContentView().findViewById(R.id.button_2).setOnClickListener(this);
        getContentView().findViewById(R.id.button_2).setBackgroundResource(R.color.transparent);
        getContentView().findViewById(R.id.button_1).setVisibility(View.GONE);
        getContentView().findViewById(R.id.split_line).setVisibility(View.GONE);
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.layout_window_tips, null);
    }
}
