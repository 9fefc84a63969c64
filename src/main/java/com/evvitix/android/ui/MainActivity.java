/*
 * Runs the app's tabbed main screen and acts as a hub for network replies and app-wide events.
 * onCreate sets up the tab pager, starts the step and core services, logs in to IM and sends the
 * startup requests. Their replies come back through onTaskResult, which caches data or opens
 * follow-up screens. Event-bus messages arrive on the main thread in onEventMainThread, which sets
 * flags such as pendingPopup and showProtectWindow; onResume and tab clicks act on those flags
 * later. The static MyApp.sortMode picks the selected tab, and MyApp.currentIndex gates sleep-data
 * handling and the daily sleep query.
 */
package com.evvitix.android.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tencent.bugly.Bugly;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.evvitix.android.R;
import com.evvitix.android.adapter.TabFragmentAdapter;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.ApiException;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.APPVersionInfo;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.CMDBean;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.model.HomeModel;
import com.evvitix.android.model.MorsePasswordSortComparator;
import com.evvitix.android.model.SmellBean;
import com.evvitix.android.model.StatCntStepBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.permission.BasePermissionTask;
import com.evvitix.android.permission.BluetoothListener;
import com.evvitix.android.permission.ServiceHelperImpl;
import com.evvitix.android.permission.UpgradeDialog;
import com.evvitix.android.server.SmellTimer;
import com.evvitix.android.server.WenCoreService;
import com.evvitix.android.server.manager.LogManager;
import com.evvitix.android.server.manager.SleepUploadState;
import com.evvitix.android.ui.health.HealthFragment;
import com.evvitix.android.ui.health.ai.SmellWhiteActivity;
import com.evvitix.android.ui.health.sleep.SmellBlackActivity;
import com.evvitix.android.ui.health.sport.motionstep.StepService;
import com.evvitix.android.ui.health.sport.motionstep.utils.DbUtils;
import com.evvitix.android.ui.discover.DiscoverFragment;
import com.evvitix.android.ui.love.LoveFragment;
import com.evvitix.android.ui.love.heartwrod.HeartwordDisplayActivity;
import com.evvitix.android.ui.love.sweetword.LoverTalkShakeActivity;
import com.evvitix.android.ui.mine.settings.MineFragment;
import com.evvitix.android.ui.mountain.MountainFragment;
import com.evvitix.android.ui.notice.AllNoticeFragment2;
import com.evvitix.android.ui.webview.WebViewActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BluetoothEventDispatcher;
import com.evvitix.android.utils.CoordinateConverter2;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.LogoutUtils;
import com.evvitix.android.utils.TimMessageSender;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.BluetoothCallback;
import com.evvitix.android.widget.NoScrollViewPager;
import com.evvitix.android.widget.custom.ProtectWindow;
import com.evvitix.android.widget.custom.TransparentDialog;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import bluetooth.command.Command;
import bluetooth.command.CommandPresets;
import bluetooth.command.RangeCommand;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tail of the permission chain built in initBluetoothListener. onActivityResult re-runs it for
     * request code 4096.
     */
    BluetoothListener serviceHelper;
    NoScrollViewPager viewPager;
    /**
     * Set by a lover-bind event and cleared once the popup is shown. The popup appears at once if
     * this screen is on top, otherwise on the next onResume or tap on the first tab.
     */
    private boolean pendingPopup = false;
    /**
     * Set by a device-bind event and consumed by onResume, which opens ProtectWindow once and then
     * resets this flag.
     */
    private boolean showProtectWindow = false;
    /**
     * Day in yyyy-MM-dd form, recorded in onStop. onResume compares it with today to detect a date
     * change while stopped; it stays null until the first onStop.
     */
    private String lastDate;
    /**
     * The pending popup is shown only while this is 0.
     */
    int pendingState = 0;
    private TransparentDialog popup;
    RadioGroup tabGroup;
    /**
     * Kept from initTabs; onResume pushes today's step count into its sportFragment when both
     * exist.
     */
    public HealthFragment healthFragment;
    RadioButton tabButton0, tabButton1, tabButton2, tabButton3, tabButton4;

    /**
     * Re-sends login for the cached user, with pushId replaced by the cached last device id. Does
     * nothing when no user is cached; loginIm calls this when IM login info is missing.
     */
    private void registerPush() {
        UserInfo userInfo = AppDataCache.getAuthUserInfo(this);
        if (userInfo != null) {
            userInfo.pushId = AppDataCache.getLastDeviceId(MyApp.instance);
            ApiRequests.instance.login(userInfo).enqueue(new LoginCallback(this, userInfo));
        }
    }


    /**
     * Binds the service to receive coreConnection callbacks and also starts it, so it keeps
     * running after onDestroy unbinds it, until it is stopped.
     */
    final void startCoreService() {
        Intent intent = new Intent(this, WenCoreService.class);
        bindService(intent, coreConnection, BIND_AUTO_CREATE);
        startService(intent);
    }

    /**
     * Opens the step database "basepedo" before StepService starts. On Android 8.0 and later it
     * uses startForegroundService, which requires the service to call startForeground shortly
     * after starting.
     */
    private void startStepService() {
        DbUtils.init(this, "basepedo");
        Intent startIntent = new Intent(this, StepService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(startIntent);
        } else {
            startService(startIntent);
        }
    }

    /**
     * Audio player singleton set in initPlayer; onDestroy frees it through the static
     * XmPlayerManager.release.
     */
    XmPlayerManager playerManager;

    private void initPlayer() {
        playerManager = XmPlayerManager.getInstance(context);
        playerManager.init((int) System.currentTimeMillis(), null);
        playerManager.addOnConnectedListerner(new PlayerConnectListener(this));
    }

    /**
     * Requests the alarm list; AlarmListCallback handles the reply, so this returns before any
     * data arrives.
     */
    private void loadServerConfig() {
        ApiRequests.instance.getAlarmList().enqueue(new AlarmListCallback(this));
    }

    /**
     * Requests the command list; the reply is handled asynchronously by CmdListCallback.
     */
    private void loadUserRecord() {
        ApiRequests.instance.getCmdList().enqueue(new CmdListCallback(this));
    }


    /**
     * Opens SmellBlackActivity for the first product whose blackOrWhiteDevice is "black" and
     * passes its MAC as "mac". For products [white A, black B, black C] it passes B's MAC.
     * Products with a null type are skipped, and with no match the page gets "" as mac.
     */
    private void openBlackSmellPage() {
        boolean isNoConnect = true;
        ArrayList<UserProd> prodList = AppDataCache.getUserProdList(context);
        for (int i = 0; i < prodList.size(); i++) {
            UserProd prod = prodList.get(i);
            String blackOrWhiteDevice = prod.blackOrWhiteDevice;
            String macAddress = prod.macAddress;
            if (blackOrWhiteDevice != null && blackOrWhiteDevice.equals("black")) {
                isNoConnect = false;
                Intent intent = new Intent(context, SmellBlackActivity.class);
                intent.putExtra("mac", macAddress);
                startActivity(intent);
                break;
            }
        }
        // no black device found: open the page without a device
        if (isNoConnect) {
            Intent intent = new Intent(context, SmellBlackActivity.class);
            intent.putExtra("mac", "");
            startActivity(intent);
        }
    }

    /**
     * Same search as openBlackSmellPage, but it looks for "white" products and opens
     * SmellWhiteActivity.
     */
    private void openWhiteSmellPage() {
        boolean isNoConnect = true;
        ArrayList<UserProd> prodList = AppDataCache.getUserProdList(context);
        for (int i = 0; i < prodList.size(); i++) {
            UserProd prod = prodList.get(i);
            String blackOrWhiteDevice = prod.blackOrWhiteDevice;
            String macAddress = prod.macAddress;
            if (blackOrWhiteDevice != null && blackOrWhiteDevice.equals("white")) {
                isNoConnect = false;
                Intent intent = new Intent(context, SmellWhiteActivity.class);
                intent.putExtra("mac", macAddress);
                startActivity(intent);
                break;
            }
        }
        // no white device found: open the page without a device
        if (isNoConnect) {
            Intent intent = new Intent(context, SmellWhiteActivity.class);
            intent.putExtra("mac", "");
            startActivity(intent);
        }
    }

    /**
     * Dismisses the app-level float window, unlike backWithAnimation, which dismisses the float
     * tied to this activity.
     */
    private void hideSmellFloat() {
        com.lzf.easyfloat.EasyFloat.dismissAppFloat();
    }

    /**
     * Builds the pages in the order: first page, Health, AllNotice, Mine, Love. Both the first
     * page and the starting tab depend on the user's country code.
     */
    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        if (userInfo != null) {
            // Outside China the first page is Discover and the start tab is forced to 1 (Health).
            // In China it is Mountain, and the start tab becomes 0 unless sortMode is already 3: a
            // saved 2 resets to 0, while a saved 3 is kept.
            if (!AppUtils.isChinaCode(userInfo.countryCode)) {
                fragments.add(new DiscoverFragment());
                MyApp.sortMode = 1;
                tabButton0.setText(R.string.tab_discover);
            } else {
                fragments.add(MountainFragment.Companion.create());
                tabButton0.setText(R.string.tab_mountain);
                if (MyApp.sortMode != 3) {
                    MyApp.sortMode = 0;
                }
            }
        }
        healthFragment = HealthFragment.FACTORY.create();
        fragments.add(healthFragment);

        fragments.add(new AllNoticeFragment2());
        fragments.add(new MineFragment());
        fragments.add(new LoveFragment());
        // A limit of 5 keeps every page alive, so each fragment keeps its state across tab
        // switches.
        viewPager.setOffscreenPageLimit(5);
        com.blankj.utilcode.util.LogUtils.a(new Object[]{"rogue", "set FragmentAdapter - " + fragments.size()});
        // onActivityResult casts and reads this adapter, so it must be set before any result
        // arrives.
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
        // Called directly because ViewPager does not dispatch onPageSelected when the item does
        // not change, as with the initial index 0.
        pageChangeListener.onPageSelected(MyApp.sortMode);
        viewPager.setCurrentItem(MyApp.sortMode);
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        // Checks the radio button that matches sortMode. For a value outside 0..4 the method
        // returns before setting the light status bar.
        switch (MyApp.sortMode) {
            case 0:
                tabGroup.check(R.id.main_radio_0);
                break;
            case 1:
                tabGroup.check(R.id.main_radio_1);
                break;
            case 2:
                tabGroup.check(R.id.main_radio_2);
                break;
            case 3:
                tabGroup.check(R.id.main_radio_3);
                break;
            case 4:
                tabGroup.check(R.id.main_radio_4);
                break;
            default:
                return;
        }
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    private void initViews() {
        redPoint = findViewById(R.id.red_point);
        // Tab buttons are looked up by name, from main_btn_0 up to one less than the number of
        // primary icons. Each must exist in the layout, or findViewById gives null here.
        for (int i = 0; i < IconResources.tabIconsPrimary.length; i++) {
            findViewById(getResources().getIdentifier("main_btn_" + i, "id", getPackageName())).setOnClickListener(this);
        }
        popup = new TransparentDialog(this);
        viewPager = (NoScrollViewPager) findViewById(R.id.main_fragment_viewpager);
        // Registered before initTabs sets the adapter, so the first page selection is seen by the
        // listener.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Requests home data and the version check, and today's step count only when launched with
     * ActionMainFromLogin. All three replies come back to onTaskResult.
     */
    private void requestStartupData() {
        HttpUtils.execute3(TaskType.TASK_TYPE_USER_INDEX, new CommonParams.Builder().build(), this);
        // Builds with a version code above 2000 omit the evvitixSource parameter from the version
        // query.
        if (MyApp.getVersionCode(context) > 2000) {
            HttpUtils.execute3(TaskType.TASK_TYPE_QryAPPVersion, new CommonParams.Builder().add("type", 1).add("currVersion", AppUtils.getVersionName(MainActivity.this)).build(), this);
        } else {
            HttpUtils.execute3(TaskType.TASK_TYPE_QryAPPVersion, new CommonParams.Builder().add("evvitixSource", 100).add("type", 1).add("currVersion", AppUtils.getVersionName(MainActivity.this)).build(), this);
        }
        if ("ActionMainFromLogin".equals(getIntent().getAction()))
            HttpUtils.execute3(TaskType.TASK_TYPE_GetTodayCntStep, new CommonParams.Builder().build(), this);
    }

    /**
     * Logs in to IM with the cached signature. The account id is the user id with "P" appended, so
     * 10086 becomes "10086P". Without cached login info it only re-registers push. userInfo must
     * be set whenever login info exists.
     */
    final void loginIm() {
        UserLoginInfoBean userLoginInfo = AppDataCache.getUserLoginInfo(context);
        if (userLoginInfo == null) {
            registerPush();
            return;
        }
        String userSig = userLoginInfo.getUserSig();
        String evvitixId = String.valueOf(userInfo.evvitixId);
        // 设置usename
        Bugly.setUserId(getApplicationContext(), evvitixId);

        String accountId = evvitixId + "P";
        com.blankj.utilcode.util.LogUtils.a("accountId=" + accountId);

        TUIKit.login(accountId, userSig, new ImLoginCallback(this));
    }

    /**
     * Resets all five tab labels to the default typeface.
     */
    final void applyTabTypeface() {
        tabButton0.setTypeface(Typeface.DEFAULT);
        tabButton1.setTypeface(Typeface.DEFAULT);
        tabButton2.setTypeface(Typeface.DEFAULT);
        tabButton3.setTypeface(Typeface.DEFAULT);
        tabButton4.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Gives the selected tab its secondary icon and every other tab its primary icon, finding each
     * view by the name main_btn_icon_i. For index 2, view 2 gets tabIconsSecondary[2]. An index
     * outside the range leaves every tab on its primary icon.
     */
    final void selectTabIcon(int index) {
        for (int i = 0; i < IconResources.tabIconsPrimary.length; i++) {
            int id = getResources().getIdentifier("main_btn_icon_" + i, "id", getPackageName());
            if (index == i)
                findViewById(id).setBackgroundResource(IconResources.tabIconsSecondary[i]);
            else
                findViewById(id).setBackgroundResource(IconResources.tabIconsPrimary[i]);
        }
    }

    /**
     * Created with the activity, bound in startCoreService and unbound in onDestroy.
     */
    ServiceConnection coreConnection = new MainServiceConnection(this);

    /**
     * Chains ServiceHelperImpl to BluetoothListener with setNext. Only the tail is kept, so
     * onActivityResult can re-run that step alone.
     */
    private void initBluetoothListener() {
        BasePermissionTask helper = new ServiceHelperImpl(new BluetoothCallback(this));
        serviceHelper = new BluetoothListener(this);
        helper.setNext(serviceHelper);
    }

    /**
     * 弹出添加联系人提示的窗口
     */
    public static void showConfirmDialog(Activity context) {
        // The negative button has a null listener, so it only dismisses the dialog.
        // setCancelable(true) also lets the back key close it.
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);
        alertDialog.setTitle(R.string.hint);
        alertDialog.setMessage(R.string.add_contacts_to_medical_emergency_notification);
        alertDialog.setPositiveButton(R.string.go_setting, new LocationSettingsListener(context));
        alertDialog.setNegativeButton(R.string.cancel, null);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * When launched with AdvertiseWebAction, forwards the AdvertiseWebData URL to WebViewActivity
     * as cust_url. Resets kiss_rank_tips to "0" on every call.
     */
    public synchronized void initAppState() {
        if ("AdvertiseWebAction".equals(getIntent().getAction())) {
            String url = getIntent().getStringExtra("AdvertiseWebData");
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("cust_url", url);
            startActivity(intent);
        }
        AppDataCache.putValue(this, "kiss_rank_tips", "0");
    }

    public void backWithAnimation() {
        com.lzf.easyfloat.EasyFloat.dismiss(MainActivity.this);
    }

    /**
     * Every failure arrives as a Throwable result and is shown as a toast. ApiException codes -18
     * and -19 also log the user out. A data-refresh event is posted before returning, so listeners
     * update even on error. Successful results are dispatched by task type.
     */
    @Override
    public void onTaskResult(TaskType type, Object result, boolean success) {
        if (result instanceof Throwable) {
            if (result instanceof ApiException) {
                ApiException e = (ApiException) result;
                if (e.getCode() == -18 || e.getCode() == -19) {
                    final Throwable error = (Throwable) result;
                    showToast(error.getMessage());
                    com.blankj.utilcode.util.LogUtils.a(new Object[]{"MainActivity", "神奇的走到了这里，然后解绑了推送的account " + error.getMessage()});
                    LogoutUtils.logout2(this);
                } else {
                    showToast(((Throwable) result).getMessage());
                }
            } else {
                showToast(((Throwable) result).getMessage());
            }
            BluetoothEventDispatcher.post(EventType.EVENT_TYPE_BLUETOOTH_DATA_REFRESH);
            return;
        }
        switch (type) {
            case TASK_TYPE_USER_INDEX: {
                // Caches each home-data list as JSON. Refresh events are posted at the end so
                // listeners reload from the cache.
                HomeModel model = GsonUtils.fromJson(result.toString(), HomeModel.class);
                AppDataCache.saveAppInfo(this, GsonUtils.toJson(model.appRmdInfoList));
                AppDataCache.saveSwitchInfo(this, GsonUtils.toJson(model.switchInfoList));
                AppDataCache.setCachedValue(this, "sos_contact", GsonUtils.toJson(model.sosInfoList));
                AppDataCache.setCachedValue(this, "vip_contact", GsonUtils.toJson(model.vipInfoList));
                AppDataCache.saveUserExtInfo(this, GsonUtils.toJson(model.extInfoList));
                AppDataCache.saveMorseTemplate(this, GsonUtils.toJson(model.evvitixPasswordTemplateList));
                AppDataCache.saveUserProdInfo(this, GsonUtils.toJson(model.userProdList));
                // No reminder (a user who never saved one) is stored as "", so the cache answers the default one, switched off.
                AppDataCache.saveSleepRemindBean(this, model.sleepRemindInfo == null ? "" : GsonUtils.toJson(model.sleepRemindInfo));
                AppDataCache.saveTemperatureAutoCheckBean(this, GsonUtils.toJson(model.temperatureInfo));
                // No bean (a user who never set a sleep period) is stored as "", so the cache answers the default settings.
                AppDataCache.saveSleepTimeBean(this, model.sleepTimeBean == null ? "" : GsonUtils.toJson(model.sleepTimeBean));

                List evvitixPasswordList = model.evvitixPasswordList;
                // Sorted before saving, so the stored passwords follow
                // MorsePasswordSortComparator's order.
                Collections.sort(evvitixPasswordList, new MorsePasswordSortComparator());
                AppDataCache.saveMorsePassword(this, GsonUtils.toJson(evvitixPasswordList));
                AppDataCache.saveSportRemindSwitch(this, model.sportRemindSwitch);
                // Reads the extended-info entry with key 17 through AppDataCache after
                // saveUserExtInfo above, and stores its value as the SOS Morse code.
                String morses = AppDataCache.findUserExtInfo(this, 17).attrValue;
                AppDataCache.saveSosMorseCode(this, morses);
                BluetoothEventDispatcher.post(EventType.EVENT_TYPE_BLUETOOTH_DATA_REFRESH);
                BluetoothEventDispatcher.post(EventType.EVENT_TYPE_TEMPERATURE_AUTO_MODE_CHANGE);
                break;
            }
            case TASK_TYPE_QrHeartWord:
                try {
                    JSONObject json = (JSONObject) result;
                    // Opens HeartwordDisplayActivity only for the first bean of type 0. The
                    // request comes from the bind-success event in onEventMainThread.
                    List<HeartWordBean> beans = GsonUtils.fromJsonType(json.optString("heartWordList"), new HeartWordListType(this).getType());
                    for (HeartWordBean bean : beans) {
                        if (bean.getType() == 0) {
                            Intent intent = new Intent(this, HeartwordDisplayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("heartword_bean", bean);
                            intent.putExtras(bundle);
                            startActivityDirect(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            break;
                        }
                    }
                    return;
                } catch (Exception e) {
                }
                break;
            case TASK_TYPE_GetTodayCntStep: {
                JSONObject object = (JSONObject) result;
                StatCntStepBean stepNum = GsonUtils.fromJson(object.optString("record"), StatCntStepBean.class);
                com.blankj.utilcode.util.LogUtils.a(new Object[]{"MainActivity 读取到的服务器步数", String.valueOf(stepNum.cntStep)});
                // Broadcasts the server step count as InitialToday only when no step address is
                // cached.
                if (TextUtils.isEmpty(AppDataCache.getStepAddress(context))) {
                    Intent intent = new Intent("InitialToday");
                    intent.putExtra("STEP", String.valueOf(stepNum.cntStep));
                    sendBroadcast(intent);
                }
                break;
            }
            case TASK_TYPE_QryAPPVersion: {
                APPVersionInfo info = GsonUtils.fromJson(result.toString(), APPVersionInfo.class);
                // Shows the upgrade dialog only when ifUpgrade is 1; a null parse result is
                // ignored.
                if (info != null && info.getIfUpgrade() == 1) {
                    new UpgradeDialog(info, this).execute();
                }
                return;
            }
            case TASK_TYPE_DoUserSosSms:
                // SOS reply: the link in "data" is sent over IM, the sosSent command goes to all
                // devices, and then a success toast is shown.
                JSONObject json = (JSONObject) result;
                String linkUrl = json.optString("data");
                com.blankj.utilcode.util.LogUtils.a("Sos-linkUrl==" + linkUrl);
                TimMessageSender.sendSos(context, linkUrl);
                DeviceCommandSender.sendToAllDevices(false, new Command[]{CommandPresets.sosSent});
                showToastRes(R.string.mine_active_sos_video_call_success);
                break;
        }
    }

    public void openSmellPage(int otype) {
        // otype 2 opens the white page; any other value opens the black page.
        if (otype == 2) {
            openWhiteSmellPage();
        } else {
            openBlackSmellPage();
        }
    }

    /**
     * Forwards each result to every BaseFragment page, because the pages are hosted by the
     * adapter. Request code 4096 also re-runs the Bluetooth permission step when it exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TabFragmentAdapter pagerAdapter = (TabFragmentAdapter) viewPager.getAdapter();
        for (Fragment f : pagerAdapter.getFragments()) {
            if (f instanceof BaseFragment)
                f.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 4096) {
            if (serviceHelper != null)
                serviceHelper.execute();
        }
    }

    /**
     * Returns true only when the app's process is found with an importance other than
     * IMPORTANCE_FOREGROUND; for example, IMPORTANCE_VISIBLE counts as background. If no process
     * matches, the result is false.
     */
    public static boolean isAppInBackground(Context context) {
        boolean isInBackground = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(), "此appimportace =" + processInfo.importance + ",context.getClass().getName()=" + context.getClass().getName());
                if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + processInfo.processName);
                    isInBackground = true;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + processInfo.processName);
                    isInBackground = false;
                }
                break;
            }
        }
        return isInBackground;
    }

    /**
     * Sends the task to the back instead of finishing, so the activity stays alive; super is not
     * called.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
        overridePendingTransition(0, R.anim.scale_fade_out);
    }

    /**
     * Tabs 0 to 3 switch the page and the status-bar style; tab 1 uses the dark style. The index
     * is saved in MyApp.sortMode, which initTabs reads. Other ids return before saving.
     */
    @Override
    public void onClick(View v) {
        int tabIndex;
        switch (v.getId()) {
            case R.id.main_btn_0:
                tabIndex = 0;
                viewPager.setCurrentItem(tabIndex);
                //蒙层是否显示
                if (pendingPopup) {
                    if (popup != null) {
                        popup.show2();
                    }
                    pendingPopup = false;
                }
                com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
                break;
            case R.id.main_btn_1:
                tabIndex = 1;
                viewPager.setCurrentItem(tabIndex);
                com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
                break;
            case R.id.main_btn_2:
                tabIndex = 2;
                viewPager.setCurrentItem(tabIndex);
                com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
                break;
            case R.id.main_btn_3:
                tabIndex = 3;
                viewPager.setCurrentItem(tabIndex);
                com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
                break;
            default:
                return;
        }
        MyApp.sortMode = tabIndex;
    }

    /**
     * Order matters here. The tab buttons and tabGroup are found before initTabs uses them, and
     * initViews creates viewPager before initTabs sets its adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogManager.getInstance(MyApp.instance).report(false, null, "APP初始化==MainActivity");
        // Both assignments come before super.onCreate, so they already hold while it runs.
        loginRequired = true;
        MainActivity.instance = this;
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_main, -1, false);
        // The bind-success handler in onEventMainThread reads this to find the device client.
        deviceController = WenBluetoothManager.getInstance();
        tabGroup = (RadioGroup) findViewById(R.id.radio_group);
        tabButton1 = (RadioButton) findViewById(R.id.main_radio_1);
        tabButton0 = (RadioButton) findViewById(R.id.main_radio_0);
        tabButton2 = (RadioButton) findViewById(R.id.main_radio_2);
        tabButton3 = (RadioButton) findViewById(R.id.main_radio_3);
        tabButton4 = (RadioButton) findViewById(R.id.main_radio_4);

        setStatusBarTranslucent();
        setStatusBarFit(false);
        initAppState();
        initViews();
        initTabs();
        startStepService();
        startCoreService();
        initBluetoothListener();
        loginIm();
        requestStartupData();

        loadUserRecord();
        loadServerConfig();

        initPlayer();
    }

    /**
     * Runs on the main thread through EventBus ThreadMode.MAIN, after the base class has handled
     * the message.
     */
    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);
        // Asks the server for unread heart words using the device serial; nothing is sent when
        // data is null.
        if (msg.type == EventType.EVENT_TYPE_BLUETOOTH_BIE_SUCCESS) {
            DeviceInfo deviceInfo = (DeviceInfo) msg.data;
            com.blankj.utilcode.util.LogUtils.a("有未读心语");
            CommonParams params = new CommonParams();
            if (deviceInfo != null) {
                params.put("evvitixSn", deviceInfo.getSerialNumber());
                sendRequest(TaskType.TASK_TYPE_QrHeartWord, params, this);
            }
        } else if (msg.type == EventType.EVENT_TYPE_DEVICES_BIND_SUCCESS) {
            // With protect_window_not_remind at "0" (the default), the window is always flagged.
            // Otherwise it is flagged only when data is Boolean true: "1" with true shows it,
            // while "1" with a DeviceInfo does not.
            if (!"0".equalsIgnoreCase(AppDataCache.getValue(this, "protect_window_not_remind", "0"))) {
                if (msg.data != null && msg.data instanceof Boolean && (Boolean) msg.data) {
                    showProtectWindow = true;
                }
            } else {
                showProtectWindow = true;
            }
            // When data is a DeviceInfo, this turns sleep handling on (currentIndex 1) and sends a
            // cleared RangeCommand to that device if it has a client.
            DeviceInfo deviceInfo = msg.data instanceof DeviceInfo ? (DeviceInfo) msg.data : null;
            if (deviceInfo != null) {
                BleDeviceClient client = deviceController.getClient(deviceInfo);
                MyApp.currentIndex = 1;
                if (client != null) {
                    Command[] commands = new Command[1];
                    RangeCommand.Builder builder = new RangeCommand.Builder();
                    builder.clear();
                    commands[0] = builder.build();
                    client.executeCommand(false, commands);
                }
            }
        } else if (msg.type == EventType.EVENT_TYPE_LOVER_BIND_FIRST) {
            // The flag is set first, so if the popup cannot show now, onResume or a tap on tab 0
            // shows it later.
            pendingPopup = true;
            if (AppUtils.isTopActivity(MainActivity.this, "com.evvitix.android.ui.MainActivity")) {
                if (pendingState == 0 && pendingPopup) {
                    if (popup != null) {
                        popup.show2();
                    }
                    pendingPopup = false;
                }
            }
        } else if (msg.type == EventType.EVENT_TYPE_RED_POINT) {
            redPoint.setVisibility(View.VISIBLE);
        } else if (msg.type == EventType.EVENT_TYPE_SWEET_WORD_CLICKED) {
            CMDBean cmdBean = (CMDBean) msg.data;
            // 后台不弹
            if (!isAppInBackground(context)) {
                LoverTalkShakeActivity.Companion.newInstanceToSend(context, cmdBean);
                com.blankj.utilcode.util.LogUtils.a("cmdBean=" + GsonUtils.toJson(cmdBean));
            }
            new Handler().postDelayed(new SweetInfoTask(this), 16000L);
        } else if (msg.type == EventType.EVENT_TYPE_SOS_TRIGGER) {  //硬件sos触发
            com.blankj.utilcode.util.LogUtils.a("EVENT_TYPE_SOS_TRIGGER");
            // SOS needs a cached location. The GCJ-02 coordinates are converted to BD-09, and the
            // result holds latitude at index 0 and longitude at 1. With no location a toast is
            // shown instead.
            WenLocation wenLocation = AppDataCache.getUserLocation(MyApp.instance);
            if (wenLocation != null) {
                double[] doubles = CoordinateConverter2.gcj02ToBd09(wenLocation.getLatitude(), wenLocation.getLongitude());
                HashMap<String, Object> map = new CommonParams();
                map.put("position", wenLocation.getAddress());
                map.put("longitude", doubles[1]);
                map.put("latitude", doubles[0]);
                map.put("reserv1", wenLocation.getLocationMode());
                map.put("triggerType", "3");
                HttpUtils.execute3(TaskType.TASK_TYPE_DoUserSosSms, map, this);
            } else {
                showToast(getString(R.string.tips_err_5));
            }
        } else if ((msg.type == EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedSleepSummer //睡眠
                && MyApp.currentIndex == 1) || (msg.type == EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedSleepDetails //睡眠
                && MyApp.currentIndex == 1)) {
            BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(msg, SleepUploadState.sleepListener);
        } else if (msg.type == EventType.EVENT_TYPE_SMELL_START) {
            SmellBean smellBean = (SmellBean) msg.data;
            // data must be a SmellBean here, or the cast throws.
            updateSmellStatus(smellBean.getTime(), smellBean.getType());
        } else if (msg.type == EventType.EVENT_TYPE_SMELL_END) {
            hideSmellFloat();
        } else if (msg.type == EventType.EVENT_TYPE_START_UPLOAD_SLEEP_TODAY_DATA) {
            showProgressDialog(R.string.sleep_upload2);
        } else if (msg.type == EventType.EVENT_TYPE_UPLOAD_SLEEP_DATA_SUCCEED) {
            // MainInitTask runs 2 seconds after a sleep upload succeeds.
            new Handler().postDelayed(new MainInitTask(this), 2000L);
        } else if (msg.type == EventType.EVENT_TYPE_WENBLUETOOTH_STATUS) {
            BluetoothCallbackEventBusTransmit transmit = (BluetoothCallbackEventBusTransmit) msg.data;
            // Stops the smell timer when the status event's device name matches the timer's
            // command name.
            if (transmit.getDeviceModel().getName().equals(SmellTimer.getInstance().getCmdName())) {
                SmellTimer.getInstance().stop();
            }
        }
    }

    @Override
    protected void onResume() {
        // A date change while stopped sets currentIndex to -1, which triggers the sleep query. For
        // example, stopped on Monday and resumed on Tuesday, the dates differ, so a cleared
        // RangeCommand is broadcast and currentIndex becomes 1. A same-day resume sends nothing.
        super.onResume();
        String format = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        LogManager.getInstance(MyApp.instance).report(false, null, "当前日期==" + format + "|之前日期==" + lastDate);
        // the day changed since the activity was stopped
        if (lastDate != null && !lastDate.equals(format)) {
            MyApp.currentIndex = -1;
        }
        if (healthFragment != null && healthFragment.sportFragment != null) {
            // Pushes the cached step count to the sport page on each resume.
            healthFragment.sportFragment.postStepRecord(AppDataCache.getTodaySteps(context));
        }
        if (MyApp.currentIndex == -1) {
            LogManager.getInstance(MyApp.instance).report(false, null, "查询睡眠概要==" + format + "|之前日期==" + lastDate);
            MyApp.currentIndex = 1;
            RangeCommand.Builder builder = new RangeCommand.Builder();
            builder.clear();
            DeviceCommandSender.broadcast(builder.build());
        }
        if (pendingState == 0 && pendingPopup) {
            if (popup != null) {
                popup.show2();
            }
            pendingPopup = false;
        }
        // Opens ProtectWindow once per flag; the reset below stops repeats.
        if (showProtectWindow) {
            Intent protectWindow = new Intent(this, ProtectWindow.class);
            startActivityDirect(protectWindow);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            showProtectWindow = false;
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the player and request singletons and unbinds the core service, which was also
        // started, so it keeps running.
        super.onDestroy();
        XmPlayerManager.release();
        CommonRequest.release();
        unbindService(coreConnection);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Static reference to the MainActivity most recently created, set in onCreate.
     */
    public static MainActivity instance;
    private WenBluetoothManager deviceController;

    /**
     * Created with the activity, so it exists before initViews registers it and initTabs calls it
     * directly.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);
    /**
     * Formats minutes and seconds. updateSmellStatus sets its time zone to UTC so a millisecond
     * duration prints without a local offset.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    /**
     * Formats the smell countdown; for example, 95000 ms prints as "01:35". Type 2 sets the white
     * cover image and any other type the black one, matching openSmellPage. Null MyApp views are
     * skipped.
     */
    private void updateSmellStatus(Long time, int type) {
        if (MyApp.tipView != null) {
            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String timeText = timeFormat.format(time);
            MyApp.tipView.setText(timeText);
        }
        if (MyApp.coverView != null) {
            if (type == 2) {
                MyApp.coverView.setImageResource(R.drawable.baca_traditional_frag_smell_white);
            } else {
                MyApp.coverView.setImageResource(R.drawable.baca_traditional_frag_smell_black);
            }
        }
    }

    /**
     * Made visible by the red-point event.
     */
    View redPoint;

    /**
     * Records today's date so onResume can tell whether the day changed while the activity was
     * stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        lastDate = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
    }
}
