/*
 * Plays one timed light on a BLE device during binding. start reports status 1 to the listener,
 * sends either the next palette colour (mode 1) or a single-colour command, and posts itself on
 * the given handler. When that delay ends, run calls stop, which removes the pending callback and
 * reports status 2. Each start therefore lights the device once for about interval milliseconds,
 * and the running flag keeps a second start from overlapping the first.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.os.Handler;

import bluetooth.command.BaseCommand;
import bluetooth.command.Command;
import bluetooth.command.ConfigCommand;
import app.bluetooth.manager.BleDeviceClient;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.utils.DeviceCommandSender;

/**
 * 灯光效果执行器
 *
 */
public class LightEffectRunner implements Runnable {

    /**
     * 用于检测点亮测试状态
     */
    public interface StateListener {

        /**
         * <b>function:</b> 点亮测试，状态改变时回调
         * 
         * @param light_mode 灯光模式，作用：根据标志位过滤不是本页面的点亮
         * @param status 点亮状态：1 开始，2 结束
         */
        public abstract void onStateChanged(int light_mode, int status);

    }

    /**
     * 当前颜色的索引值
     */
    private int colorIndex;

    /**
     * 要点亮的设备
     */
    private BleDeviceClient device;

    /**
     * 通知UI
     */
    private StateListener listener;

    /**
     * 延迟处理
     */
    private Handler handler;

    /**
     * 是否正在执行刷新任务
     */
    private boolean running;

    /**
     * 灯光模式
     */
    private int mode;

    /**
     * 点灯间隔时长
     */
    private long interval = 1000;

    /**
     * 调色板（循环所有效果）
     */
    private LightColor[] palette = {
        new LightColor(0, 238, 255),
        new LightColor(0, 255, 0),
        new LightColor(255, 0, 238),
        new LightColor(255, 0, 0),
        new LightColor(0, 0, 255),
        new LightColor(255, 255, 255),
        new LightColor(238, 238, 0),
    };

    /**
     * <b>function:</b> 构造函数
     * 
     * @param device 设备
     * @param handler 绑定页面的handler
     * @param mode 灯光模式
     */
    public LightEffectRunner(BleDeviceClient device, Handler handler, int mode) {
        super();
        this.device = device;
        this.handler = handler;
        this.mode = mode;
    }

    /**
     * <b>function:</b> 处理下一组灯光 在绑定时，播放的提示灯
     */
    private void nextColor() {
        // The index starts at 0 and is advanced before use, so the first mode-1 start sends
        // palette[1] (0, 255, 0). After index 6 it wraps to 0, and because the index is kept
        // across stop, each start moves on by one colour.
        colorIndex++;
        if (colorIndex >= palette.length) {
            colorIndex = 0;
        }
        LightColor c = palette[colorIndex];
        ConfigCommand.Builder colorBuilder = new ConfigCommand.Builder();
        colorBuilder.setThreshold(10);
        colorBuilder.setValues(c.getRed(), c.getGreen(), c.getBlue());
        DeviceCommandSender.sendFiltered(device, true, new Command[]{colorBuilder.build()});
    }

    /**
     * <b>function:</b> 发送单色点亮命令 在绑定时，播放的提示灯
     */
    private void sendSolidColor() {
        BaseCommand.Builder builder = new BaseCommand.Builder();
        builder.setLength(10);
        DeviceCommandSender.sendFiltered(device, true, new Command[]{builder.build()});
    }

    /**
     * <b>function:</b> 启动点亮灯光测试
     *
     */
    public void start() {
        // A second start while running sends no status 1 and no command.
        if (running)
            return;
        if (listener != null) {
            listener.onStateChanged(mode, 1);
        }
        running = true;
        if (mode == 1)
            nextColor();
        else
            sendSolidColor();
        // interval is 1000, so by default the light lasts one second before run stops it.
        handler.postDelayed(this, interval);
    }

    /**
     * <b>function:</b> <B>set listener</B>
     *
     * @param listener the listener to set
     */
    public void setListener(StateListener listener) {
        // Must be set before start for the listener to receive status 1.
        this.listener = listener;
    }

    /**
     * <b>function:</b> 停止点亮灯光测试
     *
     */
    public void stop() {
        // stop can be called without an earlier start and still reports status 2 when a listener
        // is set.
        running = false;
        handler.removeCallbacks(this);
        if (listener != null) {
            listener.onStateChanged(mode, 2);
        }
    }

    @Override
    public void run() {
        stop();
    }

}
