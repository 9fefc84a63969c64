/*
 * Runs one shared smell countdown. start records the type, intensity and cmdName, converts minutes
 * to milliseconds and sets DeviceCommandSender.filterRogueCommands. startTimer then wires a new
 * SmellCountdownHandler to the shared tick task. Ticks post progress events once a second until
 * the time runs out. stop then sends a black color command to the client found by cmdName, clears
 * the flag and the state, and posts an end event.
 */
package com.evvitix.android.server;

import android.annotation.SuppressLint;
import android.os.Handler;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import bluetooth.command.ConfigCommand;

import com.evvitix.android.base.EventType;
import com.evvitix.android.utils.BluetoothEventDispatcher;
import com.evvitix.android.utils.DeviceCommandSender;

public final class SmellTimer {

    /**
     * Created eagerly when the class loads, so getInstance only returns it.
     */
    private static SmellTimer INSTANCE = new SmellTimer();
    private boolean running = false; //是否在闻香倒计时过程中
    long remainingMillis = 0; //剩余毫秒数
    Handler handler = null;
    int smellType = 1; //闻香分子模块型号
    int intensity; //闻香分子强度
    private String cmdName;

    /**
     * One tick task is shared across restarts, so startTimer and stop can remove a pending tick by
     * reference.
     */
    Runnable tickTask = new SmellTickRunnable(this);

    private SmellTimer() {
    }

    public synchronized static SmellTimer getInstance() {
        return INSTANCE;
    }

    /**
     * 开始倒计时
     */
    @SuppressLint("HandlerLeak")
    public void startTimer() {
        // A new handler on each start replaces the old one; a tick already posted on the old
        // handler is removed first.
        if (handler != null) {
            handler.removeCallbacks(tickTask);
        }
        handler = new SmellCountdownHandler(this);
        // The first tick runs at once and already subtracts 1000, so the first event shows one
        // second less than requested.
        handler.post(tickTask);
    }

    public void start(int type, int minutes, int intensity, String cmdName) {
        DeviceCommandSender.filterRogueCommands = true;
        running = true;
        smellType = type;
        // Example: 5 minutes gives 300000 ms. The product is computed in int before it is widened
        // to long, so a minute count above about 35791 overflows.
        remainingMillis = minutes * 60 * 1000;
        this.intensity = intensity;
        this.cmdName=cmdName;
        startTimer();
    }

    public String getCmdName() {
        return cmdName;
    }

    public int getSmellType() {
        return smellType;
    }

    public int getIntensity() {
        return intensity;
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        LightColor palette = LightColor.ofIndex(LightColor.INDEX_BLACK);
        // cmdName is used as the device address for the lookup, and the black command goes to
        // whatever client that returns.
        BleDeviceClient client= WenBluetoothManager.getInstance().getClientByAddress(cmdName);
        DeviceCommandSender.send(client,
                new ConfigCommand.Builder().setThreshold(1)
                        .setValues(palette.getRed(), palette.getGreen(), palette.getBlue())
                        .build());
        // Clearing these lets isRunning report false and the next start begin fresh; intensity and
        // cmdName keep their values, and cmdName goes out with the end event.
        DeviceCommandSender.filterRogueCommands = false;
        running = false;
        remainingMillis = 0; //重置参数
        smellType = 1;
        // Removing the pending tick ends the chain of ticks, and dropping the handler means a
        // later startTimer has nothing old to cancel.
        if (handler != null) {
            handler.removeCallbacks(tickTask);
            handler = null;
        }
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_SMELL_END, cmdName);
    }
}
