/*
 * Shows the bind help layout as a full-screen activity and closes it through FinishClickListener
 * when the know button is tapped.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;

public class BindHelpActivity extends BaseActivity {
    // 帮助弹窗
    private Button confirmButton;

    @Override // com.evvitix.android.base.BaseActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag hides the status bar while the help is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setLayout(R.layout.dialog_bind_help, -1);
        confirmButton = (Button) findViewById(R.id.know);
        confirmButton.setOnClickListener(new FinishClickListener(this));
    }
}
