/*
 * Turns chat-style text that starts with "//" into app actions: sending an SOS with the cached
 * location, toasting the location or package name, opening a game screen, clearing server data and
 * switching the location mode. Network actions go through HttpUtils.execute3 with this object as
 * the TaskCallback, so their outcome arrives later in onTaskResult, which shows an error or
 * success toast. A shared instance comes from getInstance, and the static command table is rebuilt
 * on construction and on every handleCommand call.
 */
package com.evvitix.android.utils.colors;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.model.WenLocation;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.ThrowKissGameActivity;
import com.evvitix.android.utils.AppDataCache;

import java.util.HashMap;
import java.util.List;

public class CommandHandler implements TaskCallback {

    private static CommandHandler instance;
    /**
     * Used only as a set of known command words; each key maps to itself.
     */
    private static HashMap<String, Object> commands;
    private String prefix = "//";

    public CommandHandler() {
        initCommands();
    }

    /**
     * Synchronized, so concurrent first calls still create just one instance.
     */
    public synchronized static CommandHandler getInstance() {
        if (instance == null) {
            instance = new CommandHandler();
        }
        return instance;
    }

    /**
     * Sends the delete request only when the cached product list is non-empty; success or failure
     * is reported by onTaskResult.
     */
    private void clearHeartwords() {
        List prods = AppDataCache.getUserProdList(MyApp.instance);
        if(prods != null && prods.size() > 0) {
            showToast("正在清除心语数据...");
            HttpUtils.execute3(TaskType.TASK_TYPE_DeleteHeartword, new CommonParams(), this);
        } else {
            showToast("当前未绑定首饰");
        }
    }

    private void showToast(String msg) {
        Toast.makeText(MyApp.instance, msg, Toast.LENGTH_SHORT).show();
    }

    private void initCommands() {
        commands = new HashMap<>();
        commands.put("sendsos", "sendsos");
        commands.put("device", "device");
        commands.put("mepos", "mepos");
        commands.put("kiss", "kiss");
        commands.put("packagename", "packagename");
        commands.put("clear", "clear");
        commands.put("pos#gaode", "pos#gaode");
        commands.put("pos#google", "pos#google");
        commands.put("pos#auto", "pos#auto");
    }

    /**
     * The address, longitude, latitude and location mode come from the cached location; when none
     * is cached no request is sent and a failure toast is shown.
     */
    private void sendSos() {
        WenLocation wenLocation = AppDataCache.getUserLocation(MyApp.instance);
        if(wenLocation != null) {
            HashMap<String, Object> params = new CommonParams();
            params.put("position", wenLocation.getAddress());
            params.put("longitude", wenLocation.getLongitude());
            params.put("latitude", wenLocation.getLatitude());
            params.put("reserv1", wenLocation.getLocationMode());
            HttpUtils.execute3(TaskType.TASK_TYPE_DoUserSosSms, params, this);
        } else {
            showToast("获取位置失败");
        }
    }

    private void showLocation() {
        WenLocation wenLocation = AppDataCache.getUserLocation(MyApp.instance);
        String msg = "获取位置失败";
        if(wenLocation != null) {
            msg = "当前位置：" + wenLocation.getAddress();
            msg += "\n经度：" + wenLocation.getLongitude();
            msg += "\n纬度：" + wenLocation.getLatitude();
        }
        showToast(msg);
    }

    private void launchThrowKissGame() {
        Intent intent = new Intent(MyApp.instance, ThrowKissGameActivity.class);
        // Required because the activity is started from the application context rather than an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.instance.startActivity(intent);
    }

    @Override
    public void onTaskStart(TaskType taskType) {

    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean isSuccess) {
        // A Throwable result takes priority and its message is shown; isSuccess is never
        // consulted.
        if(result instanceof Throwable) {
            showToast(((Throwable)result).getMessage());
            return;
        }

        // Only the delete task has a success message, so a completed SOS request gives no feedback
        // here.
        switch (taskType) {
            case TASK_TYPE_DeleteHeartword:
                showToast("心语清除成功");
                break;
        }
    }

    /**
     * Returns true for any input starting with "//", even if the word is unknown or empty, so
     * callers can treat such text as consumed. Example: "//mepos".split("//") gives ["", "mepos"],
     * so the command is "mepos"; "//kiss//x" gives ["", "kiss", "x"] and still runs "kiss".
     */
    public boolean handleCommand(String keyWord) {
        initCommands();
        if (TextUtils.isEmpty(keyWord) || !keyWord.startsWith(prefix)) {
            return false;
        }

        String[] separated = keyWord.split(prefix);
        // Plain "//" splits to an empty array, so nothing runs but true is still returned.
        if (separated.length > 1) {
            String command = separated[1];
            if (commands.containsKey(command)) {
                switch(command) {
                    case "sendsos":
                        sendSos();
                        break;
                    // Accepted as a known command but triggers no action.
                    case "device":
                        break;
                    case "mepos":
                        showLocation();
                        break;
                    case "kiss":
                        launchThrowKissGame();
                        break;
                    case "packagename":
                        showToast(MyApp.instance.getPackageName());
                        break;
                    case "clear":
                        clearHeartwords();
                        break;
                    // Each mode switch stores its choice under "location_model"; gaode maps to
                    // mode 1 and google to mode 2 on LocationManager.
                    case "pos#gaode":
                        showToast("已切换至高德地图模式");
                        AppDataCache.putValue(MyApp.instance, "location_model", "gaode");
                        LocationManager.getInstance().setMode(1);
                        break;
                    case "pos#google":
                        // Without Google services the preference falls back to "auto" and the
                        // location mode is left unchanged.
                        if(!LocationManager.isGoogleServiceAvailable()) {
                            showToast("该设备不支持Google服务，已切换至自动模式");
                            AppDataCache.putValue(MyApp.instance, "location_model", "auto");
                            break;
                        }
                        showToast("已切换至Google地图模式");
                        AppDataCache.putValue(MyApp.instance, "location_model", "google");
                        LocationManager.getInstance().setMode(2);
                        break;
                    // Only the stored preference changes here; LocationManager's mode is not set.
                    case "pos#auto":
                        showToast("已切换至自动模式");
                        AppDataCache.putValue(MyApp.instance, "location_model", "auto");
                        break;
                }
            }
        }

        return true;
    }
}
