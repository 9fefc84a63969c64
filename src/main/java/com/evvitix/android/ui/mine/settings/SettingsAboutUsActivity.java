/*
 * About page showing the app version and checking for updates. onCreate sets the layout, fills in
 * the version name and wires the update and rate rows, then queries the server for version info.
 * onTaskResult stores the parsed reply in versionInfo and shows the update badge when an upgrade
 * is flagged. A later tap on the update row reads that stored value: no info or no upgrade gives a
 * toast, an upgrade hands the info to the dialog.
 */
package com.evvitix.android.ui.mine.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.APPVersionInfo;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.AppUpdateDialog;

public class SettingsAboutUsActivity extends BaseActivity {

    /**
     * Created during setup before the version query is sent, so it exists by the time initAppState
     * can use it.
     */
    private AppUpdateDialog upgradeDialog;
    /**
     * Null until the query returns and parses; a failed parse or an Error reply leaves it as it
     * was.
     */
    private APPVersionInfo versionInfo;


    final void initAppState() {
        // Only getIfUpgrade() equal to 1 counts as an upgrade; a tap before the reply arrives also
        // gets the latest-version toast.
        if (versionInfo == null || versionInfo.getIfUpgrade() != 1) {
            showToastRes(R.string.lastest_version);
        } else {
            upgradeDialog.setVersionInfo(versionInfo);
        }
    }

    /**
     * Wires both rows and creates the dialog before sending the version query.
     */
    private void backWithAnimation() {
        findViewById(R.id.upgrade_section).setOnClickListener(new AboutUsCheckUpdateListener(this));
        findViewById(R.id.rate_in_shop).setOnClickListener(new AboutUsRateListener(this));
        upgradeDialog = new AppUpdateDialog(this);
        onAfterInit();
    }

    @Override
    public void onAfterInit() {
        // Builds with a version code of 2000 or less also send evvitixSource 100 in the version
        // query.
        int code = MyApp.getVersionCode(context);
        if (code > 2000) {
            this.sendRequest(TaskType.TASK_TYPE_QryAPPVersion, new CommonParams.Builder()
                    .add("type", 1)
                    .add("currVersion", AppUtils.getVersionName(this)).build(), this);
        } else {
            this.sendRequest(TaskType.TASK_TYPE_QryAPPVersion, new CommonParams.Builder()
                    .add("evvitixSource", 100)
                    .add("type", 1)
                    .add("currVersion", AppUtils.getVersionName(this)).build(), this);
        }
    }

    @Override
    public void onTaskResult(TaskType taskType, Object data, boolean success) {
        // Hides any progress indicator before handling either an error or a reply.
        dismissProgress();
        // Only an Error instance is treated as failure here; other Throwables would go on to the
        // switch.
        if (data instanceof Error) {
            showToast(((Throwable) data).getMessage());
        } else {
            switch (taskType) {
                case TASK_TYPE_QryAPPVersion:
                    // A reply that fails to parse is ignored, leaving the badge hidden and
                    // versionInfo unchanged.
                    try {
                        versionInfo = GsonUtils.fromJson(data.toString(), APPVersionInfo.class);
                        if (versionInfo != null && versionInfo.getIfUpgrade() == 1) {
                            findViewById(R.id.upgrade_tag).setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignore) {

                    }
                    break;
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already in place whenever the base class's onCreate
        // runs.
        loginRequired = true;
        super.onCreate(savedInstanceState);
        setLayout(R.layout.layout_about_banner, R.string.title_activity_settings_about_us);
        ((TextView) findViewById(R.id.version_value)).setText(AppUtils.getVersionName(this));
        backWithAnimation();
    }

}
