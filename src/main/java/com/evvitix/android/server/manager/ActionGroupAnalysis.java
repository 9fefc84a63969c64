/*
 * Recognizes a sequence of device clicks and decides what it triggers. analyzeAction turns the
 * click types into ints and scores them with ListSimilarityUtils against several references: the
 * stored SOS code, two built-in patterns, and each saved password encoded as Morse. When the
 * product's switch 18 is on, it also scores each stored sweet-word instruction. A sweet-word match
 * sends its own API request. Separately, an SOS score of 90 or more requests a GPS location;
 * otherwise a password score of 75 or more pushes that password, unless a built-in pattern scored
 * 75 or more. Calls are throttled by enabled and lastAnalyzeTime, and the last accepted device is
 * kept in a field for sendAction.
 */
package com.evvitix.android.server.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.listener.QueryListener;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import app.bluetooth.action.DeviceActions;

import bluetooth.command.Command;
import bluetooth.command.ConfigCommand;
import bluetooth.command.ExtendedCommand;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.CMDBean;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.model.UserEvvitixPasswordBean;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.ui.health.ai.amuse.morse.MorseEncoder;
import com.evvitix.android.ui.health.ai.remind.RemindTaskUtils;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.ListSimilarityUtils;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ActionGroupAnalysis {
    /**
     * Device from the most recent accepted analyzeAction call; sendAction sends to it, so it is
     * null until one has been accepted.
     */
    BleDeviceClient device;
    /**
     * Reference click sequences; analyzeAction scores the input against both and keeps only the
     * higher of the two scores.
     */
    ArrayList<Integer> primaryPattern = new TingliClick(this);
    ArrayList<Integer> secondaryPattern = new MiYuClick(this);
    String tag = "ActionGroupAnalysisTAG";
    Context context;
    /**
     * Status sink fetched from WenBluetoothManager on each accepted analysis; every report call
     * below goes to it.
     */
    QueryListener messenger;

    /**
     * Created eagerly when the class loads, so getInstance only returns it; the private
     * constructor keeps other instances from being made.
     */
    private static ActionGroupAnalysis instance = new ActionGroupAnalysis();
    /**
     * Shared by the GPS request in the SOS branch and by the password push.
     */
    private TaskCallback callback = new SendTaskListener(this);

    /**
     * Together with lastAnalyzeTime this gates analyzeAction: it runs only while enabled and at
     * least 3000 ms after the time setEnabled stored.
     */
    private boolean enabled = true;
    private long lastAnalyzeTime = 0;

    /**
     * Scores codes against the SOS Morse string from AppDataCache, keeping only its single digit
     * characters: for "1-2 1" the reference is [1, 2, 1], because '-' and the space fail to parse
     * and are dropped.
     */
    private int matchRate(int[] codes) {
        String codeString = AppDataCache.getSosMorseCode(MyApp.appContext);

        ArrayList<Integer> reference = new ArrayList<>();
        for (int i = 0; i < codeString.length(); i++)
            try {
                int digit = Integer.parseInt(String.valueOf(codeString.charAt(i)));
                reference.add(digit);
            } catch (Exception e) {
                // non-digit characters are skipped
            }
        return ListSimilarityUtils.calculateSimilarity(reference, codes);
    }

    private ActionGroupAnalysis() {
    }

    public static synchronized ActionGroupAnalysis getInstance() {
        return instance;
    }

    /**
     * Sends one ExtendedCommand to device, with the red color's RGB as trailing extras and fixed
     * extra, length, channel and index values.
     */
    public static void sendCommand(BleDeviceClient device) {
        ExtendedCommand.Builder builder = new ExtendedCommand.Builder();
        AtomicReference<LightColor> lightColorAtomicReference = new AtomicReference<>(LightColor.ofIndex(LightColor.INDEX_RED));
        builder.setExtra3(2);
        builder.setExtra4(2);
        builder.setExtra5(3);
        builder.setTrailingExtras(lightColorAtomicReference.get().getRed(), lightColorAtomicReference.get().getGreen(), lightColorAtomicReference.get().getBlue());
        builder.setLength(2);
        builder.setChannel(2);
        builder.setIndex(3);
        builder.build();
        DeviceCommandSender.send(device, builder.build());
    }

    /**
     * Sends a red ConfigCommand at once, then after 1000 ms a second one whose color follows
     * group: 1 magenta, 2 green, 3 yellow, 4 blue, any other value color index 0. The no-argument
     * Handler binds to the calling thread's Looper, so this must run on a thread that has one.
     */
    void sendDelayedCommand(BleDeviceClient device, int group) {
        // Held in an AtomicReference because the lambda below may only capture effectively final
        // locals but has to swap in a fresh builder.
        AtomicReference<ConfigCommand.Builder> cmdBuilder = new AtomicReference<>(new ConfigCommand.Builder());
        AtomicReference<LightColor> lightColorAtomicReference = new AtomicReference<>(LightColor.ofIndex(LightColor.INDEX_RED));
        cmdBuilder.get().setValues(lightColorAtomicReference.get().getRed(),
                lightColorAtomicReference.get().getGreen(),
                lightColorAtomicReference.get().getBlue());

        cmdBuilder.get().setThreshold(10);
        cmdBuilder.get().setLevel(1);
        DeviceCommandSender.send(device, cmdBuilder.get().build());

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            int index;
            switch (group) {
                case 1:
                    index = LightColor.INDEX_MAGENTA;
                    break;
                case 2:
                    index = LightColor.INDEX_GREEN;
                    break;
                case 3:
                    index = LightColor.INDEX_YELLOW;
                    break;
                case 4:
                    index = LightColor.INDEX_BLUE;
                    break;
                default:
                    index = 0;
                    break;
            }
            LightColor light = LightColor.ofIndex(index);
            cmdBuilder.set(new ConfigCommand.Builder());
            cmdBuilder.get().setValues(light.getRed(), light.getGreen(), light.getBlue());
            cmdBuilder.get().setThreshold(10);
            cmdBuilder.get().setLevel(1);
            DeviceCommandSender.send(device, cmdBuilder.get().build());
        }, 1000);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    void sendAction(Command command) {
        DeviceCommandSender.send(device, command);
    }

    public void analyzeAction(BleDeviceClient device, DeviceActions.ClickType[] patterns) {

        // setEnabled(true) stamps lastAnalyzeTime, so clicks in the first 3000 ms after enabling
        // are ignored; setEnabled(false) stops all analysis until it is enabled again.
        if (!enabled || System.currentTimeMillis() - lastAnalyzeTime < 3000 || device == null) {
            LogUtils.a(new Object[]{tag, "已开启拦截动作识别 或者 关闭时间小于3000ms，停止识别"});
            return;
        }
        this.device = device;
        messenger = WenBluetoothManager.getInstance().getConnectionStateListener();
        DeviceInfo deviceInfo = this.device.getDevice();
        // userProd is null when the serial has no cached product; every per-product switch check
        // below then counts as off.
        UserProd userProd = AppDataCache.findUserProd(MyApp.appContext, deviceInfo.getSerialNumber());
        int[] actions = new int[patterns.length];
        for (int i = 0; i < patterns.length; i++) {
            actions[i] = patterns[i].getValue();
        }

        int morseCodeIndex = 0;
        int maxRateExternal = 0;
        String json = AppDataCache.getMorsePassword(MyApp.appContext);
        List<CMDBean> sweetList = null;
        CMDBean bean = null;
        ArrayList<UserEvvitixPasswordBean> arrayList;
        // A missing or unparsable password list becomes empty, so no password can match.
        if (TextUtils.isEmpty(json)) {
            arrayList = new ArrayList<>();
        } else {
            try {
                arrayList = GsonUtils.fromJsonType(json, new PasswordListToken(this).getType());
            } catch (Exception e) {
                arrayList = new ArrayList<>();
            }
        }
        if (arrayList.size() > 0) {
            int rate;
            // Keeps the first password with the highest score, since ties do not replace it; if
            // every score is 0, morseCodeIndex stays 0 and maxRateExternal stays 0.
            for (int k = 0; k < arrayList.size(); k++) {
                ArrayList<Integer> morse = MorseEncoder.encode(arrayList.get(k).evvitixPassword);
                rate = ListSimilarityUtils.calculateSimilarity(morse, actions);
                if (rate > maxRateExternal) {
                    morseCodeIndex = k;
                    maxRateExternal = rate;
                }
            }
        }

        int sosRate = matchRate(actions);

        int tingliRate = ListSimilarityUtils.calculateSimilarity(primaryPattern, actions);
        int miyuRate = ListSimilarityUtils.calculateSimilarity(secondaryPattern, actions);
        // From here miyuRate holds the better of the two built-in scores, e.g. 60 and 80 give 80.
        miyuRate = tingliRate >= miyuRate ? tingliRate : miyuRate;

        StringBuilder stringBuilder = new StringBuilder();
        // Builds a string for logging only; values other than 1 and 2 are left out.
        for (int j = 0; j < actions.length; j++) {
            if (actions[j] == 1) {
                stringBuilder.append("1");
            } else if (actions[j] == 2) {
                stringBuilder.append("2");
            }
        }

        LogUtils.a("触发的指令是" + stringBuilder.toString());

        sweetList = AppDataCache.getSweetInfo(MyApp.appContext);

        // Sweet words are checked only when this product's switch 18 is 1. This branch runs
        // independently of the SOS and password decision below, so both can fire for one input.
        if (userProd != null && userProd.getSwitchValue(18) == 1) {

            if (sweetList != null && sweetList.size() > 0) {
                int maxSweetRate = 0;
                int rate = 0;
                for (int k = 0; k < sweetList.size(); k++) {
                    ArrayList<Integer> pipei = new ArrayList<>();
                    CMDBean temp = sweetList.get(k);
                    // Keeps only the '1' and '2' characters of the instruction, the same alphabet
                    // as the logged input string.
                    for (int a = 0; a < temp.getInstruction().length(); a++) {
                        if (temp.getInstruction().charAt(a) == '1') {
                            pipei.add(1);
                        } else if (temp.getInstruction().charAt(a) == '2') {
                            pipei.add(2);
                        }
                    }
                    rate = ListSimilarityUtils.calculateSimilarity(pipei, actions);
                    LogUtils.a("pipei111 =" + rate);
                    // Only scores above 75 count. The first such bean is taken, and a later one
                    // replaces it only with a strictly higher score, so rates 80, 80, 90 select
                    // the third bean.
                    if (rate > 75) {
                        if (maxSweetRate == 0) {
                            maxSweetRate = rate;
                            bean = temp;
                        }
                        if (rate > maxSweetRate) {
                            maxSweetRate = rate;
                            bean = temp;
                        }
                        LogUtils.a("pipei222 =" + maxSweetRate);
                        LogUtils.a("粗发的蜜语是" + bean.getContent());
                    }
                }

            }
            if (bean != null) {
                LogUtils.a("粗发的蜜语是22222" + bean.getContent());
                // One request for the best sweet word, tagged with this device's serial;
                // SweetWordSendCallback handles the reply.
                ApiRequests.instance.sendActCommand("1", bean.getId(), deviceInfo.getSerialNumber())
                        .enqueue(new SweetWordSendCallback(this, bean, device));
            }

        }
        LogUtils.a(new Object[]{tag, "sosRate = " + sosRate + " ,  miyuRate = " + miyuRate + " , morseCodeIndex = " + morseCodeIndex + " , maxRateExternal = " + maxRateExternal});

        // The SOS test comes first, so a score of 90 or more wins even when a password also
        // matches. The GPS request needs both the global switch 12 and this product's switch 12
        // set to 1.
        if (sosRate >= 90) {
            messenger.report(false, deviceInfo, "紧急求救识别成功");
            if (AppDataCache.findSwitchInfo(12).switchValue == 1) {
                if (userProd != null && userProd.getSwitchValue(12) == 1) {
                    messenger.report(false, deviceInfo, "正在发送紧急求救...");
                    RemindTaskUtils.requestGpsLocation(callback, this.device.getDevice(), messenger);
                } else {
                    messenger.report(false, deviceInfo, "该首饰未开启紧急求救...");
                }
            } else {
                messenger.report(false, deviceInfo, "未开启紧急求救");
            }
        } else if (miyuRate < 75) {
            if (maxRateExternal >= 75) {
                // maxRateExternal reaches 75 only if the list had an entry, so morseCodeIndex
                // points at a real element.
                String pwdContent = arrayList.get(morseCodeIndex).evvitixPassword;
                messenger.report(false, deviceInfo, "摩尔斯密码识别成功..." + pwdContent);
                // Sending also needs this product's switch 17 set to 1.
                if (userProd != null && userProd.getSwitchValue(17) == 1) {
                    LogUtils.a(new Object[]{tag, "正在发送摩尔斯密码..." + deviceInfo.getName()});
                    messenger.report(false, deviceInfo, "正在发送摩尔斯密码...");
                    pushEvvitixPassword(pwdContent);
                } else {
                    messenger.report(false, deviceInfo, "未开启密码发送...");
                }
            } else {
                // Sequences shorter than three clicks that matched nothing end silently; longer
                // ones get a no-match report.
                if (patterns.length < 3) {
                    return;
                }
                messenger.report(false, deviceInfo, "无识别动作...");
            }
        }
    }


    protected void sendTask(TaskType type, CommonParams params, TaskCallback callback) {
        HttpUtils.execute3(type, params, callback);
    }


    /**
     * Pushes password to the server under the evvitixPassword key; the shared callback receives
     * the result.
     */
    public void pushEvvitixPassword(String password) {
        CommonParams params = new CommonParams();
        params.put("evvitixPassword", password);
        sendTask(TaskType.TASK_TYPE_WenwnePasswordPush, params, callback);
    }

    /**
     * Enabling stamps the current time, so the 3000 ms guard in analyzeAction counts from now;
     * disabling resets the stamp to 0.
     */
    public void setEnabled(boolean enabled) {
        lastAnalyzeTime = enabled ? System.currentTimeMillis() : 0;
        this.enabled = enabled;
    }
}
