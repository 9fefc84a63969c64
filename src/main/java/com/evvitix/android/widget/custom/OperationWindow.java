/*
 * A reusable dialog with an operation tip and action buttons, inflated from
 * operation_window_layout. Each show method first toggles or relabels buttons and then calls
 * show2, so one instance can be opened in different modes. Its only click handler dismisses it.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.model.PushInfo;
import com.evvitix.android.model.ScheduleModel;

public class OperationWindow extends BaseDialog {


    public OperationWindow(Context context) {
        super(context, true, true);
        init();
    }


    private void init() {
    }

    /**
     * State 1 hides the shoot and refresh buttons, and any other state shows them again. This
     * matters because the other show methods leave those buttons hidden on this same instance.
     */
    public void showSchedule(ScheduleModel item) {
        boolean hideActions = item.getState() == 1;
        findViewById2(R.id.memorial_shoot_tv).setVisibility(hideActions ? View.GONE : View.VISIBLE);
        findViewById2(R.id.memorial_refresh_tv).setVisibility(hideActions ? View.GONE : View.VISIBLE);
        show2();
    }

    public void showPushInfo(PushInfo.PushInfoItem item) {
        TextView tip = (TextView) findViewById2(R.id.operation_tip_tv);
        tip.setText(R.string.schedule_to_view);

        findViewById2(R.id.memorial_shoot_tv).setVisibility(View.GONE);
        findViewById2(R.id.memorial_refresh_tv).setVisibility(View.GONE);

        show2();
    }

    public void showMemorial(MemorialModel memorial) {
        findViewById2(R.id.memorial_shoot_tv).setVisibility(View.GONE);
        findViewById2(R.id.memorial_refresh_tv).setVisibility(View.GONE);
        show2();
    }

    /**
     * Hides the tip and cancel views and relabels two buttons. Nothing in this class makes those
     * views visible again or restores the labels afterwards.
     */
    public void applyFullScreenWindow() {
        findViewById2(R.id.operation_tip_tv).setVisibility(View.GONE);
        findViewById2(R.id.memorial_cancel_tv).setVisibility(View.GONE);

        TextView shootBtn = (TextView) findViewById2(R.id.memorial_shoot_tv);
        shootBtn.setText(R.string.enter_full_screen);
        TextView lastWindowBtn = (TextView) findViewById2(R.id.operationwindow_btn_delete);
        lastWindowBtn.setText(R.string.last_window);

        show2();
    }

    @Override
    public View createContentView() {
        return View.inflate(context,R.layout.operation_window_layout,null);
    }

    /**
     * Any click routed here dismisses the dialog, whichever view it came from.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                dismiss();
                break;
        }

    }
}
