/*
 * Shows a bind-failure screen whose text depends on the failed_type extra passed by start. Type 1
 * swaps in the server-binding-mismatch title, the tip line and the try-again-later label. Any
 * other value, including the default 2 used when the extra is missing, keeps the layout's own
 * text. The three buttons go through onSingleClick: one goes back, one opens a help dialog and one
 * restarts the device search.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;

public class BieDeviceFailActivity extends BaseActivity {
    /**
     * DeviceConfirmBindActivity.abortBind passes 2, which leaves the default layout text in place.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, BieDeviceFailActivity.class);
        intent.putExtra("failed_type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.core_fail_bie_bracelet, -1);
        if (getIntent().getIntExtra("failed_type", 2) == 1) {
            ((TextView) findViewById(R.id.textView_bie_fail_title)).setText(R.string.string_inconsistent_with_the_binding_status_on_the_server);
            // The original-model line is shown only for type 1.
            findViewById(R.id.device_origin_model).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.device_origin_model)).setText(R.string.string_inconsistent_with_the_binding_status_on_the_server_tip);
            ((Button) findViewById(R.id.btn_retry_binding)).setText(R.string.string_try_again_later);
        }
        findViewById(R.id.btn_back_to_previous).setOnClickListener(this);
        findViewById(R.id.btn_retry).setOnClickListener(this);
        findViewById(R.id.btn_retry_binding).setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_to_previous:
                onBackPressed();
                return;
            case R.id.btn_retry:
                // A new help dialog is built on every click. Its know button dismisses it through
                // DialogDismissListener, and a touch outside does not close it, but the back key
                // does.
                Dialog dialog = new Dialog(this, R.style.DialogStyle);
                // The feature must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_bind_help);
                dialog.findViewById(R.id.know).setOnClickListener(new DialogDismissListener(this, dialog));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.show();
                return;
            case R.id.btn_retry_binding:
                // Finishing after starting the search list takes this screen off the back stack,
                // so going back from the search does not return here.
                startActivity(new Intent(this, DeviceSearchListActivity.class));
                finish();
                return;
            default:
                return;
        }
    }
}
