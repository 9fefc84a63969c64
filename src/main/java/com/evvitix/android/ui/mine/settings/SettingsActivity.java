/*
 * Settings screen handling logout, cache size display and clearing, the language label and links
 * to other settings pages. onCreate binds clicks and starts a background cache size count whose
 * Long total CacheSizeHandler shows in megabytes. Clearing posts ClearCacheTask to a handler on
 * the creating thread; it deletes the cache folders and local data, then ClearCacheHandler
 * recounts and toasts. Logout goes through a CountMenu confirmation; LogoutDialogListener calls
 * backWithAnimation, which either logs out at once or first clears the push id on the server and
 * logs out in onTaskResult. The cacheDir field is written by both the count and the clear paths.
 */
package com.evvitix.android.ui.mine.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.LogoutUtils;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.colors.AppConfig;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.colors.ThreadPoolManager;
import com.evvitix.android.widget.custom.CountMenu;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created on first use by showLogoutDialog and reused afterwards.
     */
    private CountMenu countMenu;

    /**
     * 登录退出
     */
    final void backWithAnimation() {
        // With a pushId, the server is first sent evvitixId and an empty pushId as UMUpdUser;
        // onTaskResult then dismisses progress and calls logout2. With no pushId, logout2 runs at
        // once.
        showProgressDialog(R.string.string_ranking_risk_doing);
        if (TextUtils.isEmpty(userInfo.pushId)) {
            LogoutUtils.logout2(this);
        } else {
            Map<String, Object> data = new HashMap<>();
            data.put("evvitixId", userInfo.evvitixId);
            data.put("pushId", "");
            sendRequest(TaskType.TASK_TYPE_UMUpdUser, new CommonParams.Builder().add("userInfo", data).build(), this);
        }
    }

    /**
     * 清理本地所有配置信息
     */
    final void clearLocalData() {
        // Called by ClearCacheTask after the cache folders are deleted, so clearing cache also
        // clears login info and resets the API instance.
        AppDataCache.clearLoginInfo(this);
        AppDataCache.saveHeartWordReplayPath(this, null);
        AppDataCache.clearSleepRouterFlag(this);
        AppDataCache.clearPostedDates(this);
        ApiRequests.instance.clearInstance();
    }

    /**
     * Holds whichever cache folder was last visited by a size count or a clear.
     */
    File cacheDir;

    final void calculateCacheSize() {
        // The handler belongs to the calling thread, so the result is shown there while the
        // summing runs on the pool.
        @SuppressLint("HandlerLeak") Handler handler = new CacheSizeHandler(this);

        Runnable runnable = () -> {
            Message msg = Message.obtain();
            long size = 0;
            // A null or empty folder list leaves size at 0, shown as 0.00.
            String[] dirs = AppConfig.cacheDirNames;

            if (dirs != null && dirs.length > 0) {
                for (String dir : dirs) {
                    cacheDir = EvvitixFileUtils.getEvvitixDir(dir);
                    size += sizeOf(cacheDir);
                }
            }
            // Boxed to Long, the type CacheSizeHandler casts msg.obj to.
            msg.obj = size;
            handler.sendMessage(msg);
        };
        ThreadPoolManager.getInstance().execute(runnable);
    }

    private void initView() {

        findViewById(R.id.log_upload_section).setOnClickListener(this);
        findViewById(R.id.clear_cache).setOnClickListener(this);
        findViewById(R.id.about_us).setOnClickListener(this);
        findViewById(R.id.exit_button).setOnClickListener(this);
        findViewById(R.id.feedback_section).setOnClickListener(this);
        findViewById(R.id.customer_service).setOnClickListener(this);
        findViewById(R.id.password_change).setOnClickListener(this);

        String loc = AppDataCache.getLanguage(this);
        // zh_CN, zh_TW and ru_RU pick a matching label, compared ignoring case; any other value,
        // null included, gets the none label.
        int selection = "zh_CN".equalsIgnoreCase(loc) ? R.string.settings_country_china
                : "zh_TW".equalsIgnoreCase(loc) ? R.string.settings_country_taiwan
                : "ru_RU".equalsIgnoreCase(loc) ? R.string.settings_country_russia
                : R.string.string_username_none;
        ((TextView) findViewById(R.id.unit_value)).setText(selection);

        // The size row is filled in asynchronously after the views are wired.
        calculateCacheSize();
    }

    private void showLogoutDialog() {
        if (countMenu == null) {
            countMenu = new CountMenu(this);
            countMenu.setListener(new LogoutDialogListener(this));
        }
        countMenu.show();
    }

    /**
     * Overloads Context.deleteFile(String) with a File parameter; a path that does not exist is
     * skipped.
     */
    void deleteFile(File file) {
        if (file.exists()) {
            deleteRecursively(file);
        }
    }

    /**
     * Deletes children before their parent, since File.delete fails on a non-empty directory; a
     * null listFiles result skips the children, and delete's return value is not checked.
     */
    private void deleteRecursively(File childFile) {
        if (childFile.isDirectory()) {
            File[] fileArray = childFile.listFiles();
            if (fileArray != null) {
                for (int i = 0; i < fileArray.length; i++) {
                    deleteRecursively(fileArray[i]);
                }
            }
        }
        childFile.delete();
    }

    /**
     * A file counts its length; anything else sums its children, so a missing path or an
     * unreadable directory, where listFiles is null, counts 0.
     */
    private long sizeOf(File childFile) {
        long size = 0L;
        if (childFile.isFile()) {
            size = childFile.length();
        } else {
            File[] fileArray = childFile.listFiles();
            if (fileArray != null) {
                for (File child : fileArray) {
                    size += sizeOf(child);
                }
            }
        }
        return size;
    }

    /**
     * 清除缓存
     */
    @SuppressLint("HandlerLeak")
    public void initAppState() {
        ((TextView) findViewById(R.id.cache_text)).setText(R.string.cleaning_cache_tip);
        // A handler with no looper argument uses the current thread's, so the posted task runs on
        // this thread, then sends the message ClearCacheHandler receives.
        Handler handler = new ClearCacheHandler(this);
        Runnable task = new ClearCacheTask(this, handler);
        handler.post(task);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object data, boolean success) {
        dismissProgress();
        // Any Throwable is shown as text; success is only acted on for the push id update that
        // precedes logout.
        if (data instanceof Throwable) {
            showTextAndDismiss(((Throwable) data).getMessage());
        } else {
            switch (taskType) {
                case TASK_TYPE_UMUpdUser:
                    LogoutUtils.logout2(this);
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already in place whenever the base class's onCreate
        // runs.
        loginRequired = true;
        super.onCreate(savedInstanceState);
        setLayout(R.layout.layout_settings_pannel, R.string.title_activity_settings);
        initView();
    }

    @Override
    public void onSingleClick(View view) {

        Intent intent;
        // Logout, cache clearing and customer service return early; the remaining cases only build
        // an intent, and default returns, so intent is always assigned by the time startActivity
        // runs.
        switch (view.getId()) {
            case R.id.exit_button:
                showLogoutDialog();
                return;
            case R.id.clear_cache:
                initAppState();
                return;
            case R.id.about_us:
                intent = new Intent(this, SettingsAboutUsActivity.class);
                break;
            case R.id.password_change:
                intent = new Intent(this, AccountSecurityActivity.class);
                // Password change and log upload open the same activity, told apart only by
                // set_type 1 or 2.
                intent.putExtra("set_type", 1);
                break;
            case R.id.log_upload_section:
                intent = new Intent(this, AccountSecurityActivity.class);
                intent.putExtra("set_type", 2);
                break;
            case R.id.feedback_section:
                intent = new Intent(context, SettingsFeedbackActivity.class);
                break;
            case R.id.customer_service:
                String url = "http://static.app.example/customerService";
                LogUtils.a("urlurlurl=" + url);
                ActivityNavigator.openUrlWithLine(context, url, true);
                return;
            default:
                return;
        }

        this.startActivity(intent);
    }

}
