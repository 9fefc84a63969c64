/*
 * Entry page of the health-info questionnaire. initViews reads the completeness flag from the
 * launching intent and uses it to pick both the state label and the start-button text; taps on the
 * button go to HealthInfoClickListener. The static launcher puts that flag on the intent, so the
 * caller states whether the profile is complete and the page does not work it out.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.UserProfileImplBinding;

import app.widget.titlebar.TitleBarHelper;

/**
 * 健康档案入口：说明页，按钮进入问卷第一步（生日）。资料已填全（lifeBehavior 两项）时提示可修改。
 */
public class HealthInfoActivity extends AndiosBaseActivity<UserProfileImplBinding> {

    /**
     * A single shared instance; the launcher's constructor is private, so this field is the only
     * launcher.
     */
    public static final HealthInfoLauncher launcher = new HealthInfoLauncher();

    private static final String EXTRA_COMPLETE = "HEALTH_INFO_COMPLETE";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_info;
    }

    @Override
    protected void initViews() {
        new TitleBarHelper(this).setTitleRes(R.string.archives_information);
        // When the extra is absent, as when the page is started without the launcher, it shows as
        // incomplete.
        boolean complete = getIntent().getBooleanExtra(EXTRA_COMPLETE, false);
        ((TextView) findViewById(R.id.health_info_state)).setText(complete ? R.string.health_info_complete : R.string.health_info_incomplete);
        TextView startButton = findViewById(R.id.health_info_start);
        startButton.setText(complete ? R.string.health_info_edit : R.string.health_info_fill);
        startButton.setOnClickListener(new HealthInfoClickListener(this));
    }

    public static final class HealthInfoLauncher {
        private HealthInfoLauncher() {
        }

        public void startWithCompleteInfo(Context context) {
            start(context, true);
        }

        public void startWithIncompleteInfo(Context context) {
            start(context, false);
        }

        private void start(Context context, boolean complete) {
            Intent intent = new Intent(context, HealthInfoActivity.class);
            intent.putExtra(EXTRA_COMPLETE, complete);
            // Coming back from the last questionnaire step closes the step screens above this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
