/*
 * Drives step-count queries to a connected BLE device and decodes its notifications. Query methods
 * send TimeSyncCommand requests through the BleDeviceClient and arm Handler timeout tasks.
 * onCharacteristicChange picks each reply kind by bytes 1 and 2, cancels the matching timeout and
 * reports to the StepListener. While directQuery is set, a frame-count reply starts a walk in
 * which each frame reply requests the next frame. The day list works the same way: each day's
 * steps are requested in turn, and the whole list is delivered after the last one. The flags,
 * counters and timeout tasks are shared with the package's task classes.
 */
package app.step;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;

import bluetooth.command.Command;
import bluetooth.command.TimeSyncCommand;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.SleepDayStep;
import app.bluetooth.device.TimeRange;
import app.bluetooth.listener.QueryListener;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.action.BaseDeviceListener;
import app.bluetooth.util.BluetoothLog;
import app.bluetooth.util.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * 计步
 */

public class StepCounterManager implements BaseDeviceListener {
    private BleDeviceClient deviceManager;
    private StepListener listener;
    /**
     * Package-visible so the check and timeout tasks can post and cancel themselves on it.
     */
    Handler handler;
    private String logTag = "WenStepCounterManagerTAG";
    /**
     * Serves both as the support-check timeout armed by SupportCheckTask and as the direct
     * total-steps timeout.
     */
    long totalStepTimeout = 2000;// 查询超时时间
    /**
     * Last total decoded from a total-steps reply. StepQueryTimeoutTask reports it when a later
     * query times out, so it may be old or still 0.
     */
    int totalSteps = 0;
    Runnable supportTimeoutTask = new SupportTimeoutTask(this);
    private long supportPollInterval = 250; // 查询是否支持计步前的延迟时间
    private Runnable supportCheckTask = new SupportCheckTask(this);
    private Runnable stepQueryTimeoutTask = new StepQueryTimeoutTask(this);
    private QueryListener queryListener;

    private long pollDelay = 500;
    /**
     * How long queryFrame waits for each frame's reply before FrameStepTimeoutTask ends the walk.
     */
    private long frameQueryDelay = pollDelay;
    /**
     * Set only by queryTotalSteps. Every report method and finishSupportCheck clear it.
     */
    boolean directQuery = false;
    /**
     * Sum of steps from frames that began today; it is reset when a direct query starts.
     */
    int accumulatedSteps = 0;
    /**
     * Number of frames to read in the walk; queryFrame stops once the slot reaches it.
     */
    private int totalFrameCount = 0;
    private int currentFrame = 0;
    private Runnable frameCountTimeoutTask = new FrameCountTimeoutTask(this);
    private Runnable frameStepTimeoutTask = new FrameStepTimeoutTask(this);

    /**
     * When true, the direct walk reads one frame beyond the count the device reported.
     */
    private boolean hasExtraFrame;

    /**
     * Day entries announced by the day-list reply, capped to what the packet holds;
     * receivedFrameCount counts day-step replies against it.
     */
    private int expectedFrameCount = 0;
    private int receivedFrameCount = 0;
    private List<SleepDayStep> frameList = new ArrayList<>();

    /**
     * Registering with the client routes its notifications to onCharacteristicChange. With a null
     * client nothing is registered and sendRequest always fails.
     */
    public StepCounterManager(BleDeviceClient deviceManager, Handler handler, StepListener listener) {
        this.deviceManager = deviceManager;
        this.listener = listener;
        this.handler = handler;
        if (null != this.deviceManager) {
            this.deviceManager.addHandler(this);
        }
    }


    /**
     * Forwards progress text with success false, and only when a query listener is set.
     */
    void logStatus(String desc) {
        if (null != queryListener) {
            this.queryListener.report(false, deviceManager.getDevice(), desc);
        }
    }

    /**
     * Cancels the pending support timeout so it cannot report a second result, then reports.
     */
    void finishSupportCheck(boolean support) {
        directQuery = false;
        this.handler.removeCallbacks(this.supportTimeoutTask);
        if (null != this.listener) {
            this.listener.onSupportResult(support);
        }
    }

    /**
     * Returns false without sending when there is no client or it is disconnected. queryFrame,
     * queryTotalSteps and SupportCheckTask use this to report failure at once instead of waiting
     * for a timeout.
     */
    boolean sendRequest(Command command) {
        if (this.deviceManager == null || !(this.deviceManager.isConnected())) {
            return false;
        }
        this.deviceManager.executeCommand(true, new Command[]{command});
        return true;
    }


    /**
     * Also false when either device or either MAC side is missing, so such notifications end in
     * the filtered-out log.
     */
    private boolean isConnectedDevice(DeviceInfo deviceInfo) {
        // 如果当前操作的Mac地址与返回的Mac地址是同一个才返回true
        return (this.deviceManager != null && this.deviceManager.getDevice() != null && deviceInfo != null && this.deviceManager.getDevice().getMacAddress().equalsIgnoreCase(deviceInfo.getMacAddress()));
    }

    /**
     * Clearing directQuery ends any direct walk, so later frame replies report only their own
     * frame.
     */
    final void reportFrameCount(int totalFrame) {
        directQuery = false;
        if (null != listener) {
            listener.onFrameCountResult(totalFrame);
        }
    }

    final void reportTotalSteps(int totalSteps) {
        directQuery = false;
        if (null != listener) {
            listener.onTotalSteps(totalSteps);
        }
    }

    @Override
    public boolean onCharacteristicChange(DeviceInfo device, UUID uuid, byte[] charactValue, int status) {
        // Accepts only successful notifications of at least three bytes from the managed device.
        // Bytes 1 and 2 then pick the reply kind, and each branch also checks the minimum length
        // it reads.
        if (isConnectedDevice(device) && null != charactValue && charactValue.length >= 3 && status == BluetoothGatt.GATT_SUCCESS) {
            BluetoothLog.log(logTag, "charactValue = " + Arrays.toString(charactValue));
            if (Byte.compare(charactValue[1], (byte) -125) == 0 && Byte.compare(charactValue[2], (byte) 3) == 0 && charactValue.length >= 7) {// 检测设备返回是否支持计步功能
                this.logStatus("开始查询是否支持计步 ----> 支持计步");
                // Bytes 3 to 6 form a big-endian seconds count: 00 01 00 00 gives 65,536 s, then
                // 65,536,000 ms.
                long currentCountStartTimeLong = 0 + ((((charactValue[3] & 255))) << 24);
                long currentCountStartTimeLong2 = currentCountStartTimeLong + ((((charactValue[4] & 255))) << 16);
                long currentCountStartTimeLong3 = currentCountStartTimeLong2 + ((((charactValue[5] & 255))) << 8);
                long currentCountStartTimeLong4 = currentCountStartTimeLong3 + ((charactValue[6] & 255));
                long stepStartTimeStamp = currentCountStartTimeLong4 * 1000;
                // The zone offset in effect at that instant is subtracted before reporting, for
                // example 28,800,000 ms at UTC+8. finishSupportCheck then cancels the support
                // timeout.
                int timeZoneOffset = Calendar.getInstance().getTimeZone().getOffset(stepStartTimeStamp);
                listener.onStartTime(stepStartTimeStamp - timeZoneOffset);// 减去本地时区偏移
                this.finishSupportCheck(true);
                return true;
            } else if (Byte.compare(charactValue[1], (byte) -113) == 0 && Byte.compare(charactValue[2], (byte) 3) == 0 && charactValue.length >= 5) {// 帧数查询
                // The frame count is big-endian in bytes 3 and 4: 01 02 gives 258.
                this.totalFrameCount = (charactValue[3] & 255) << 8;
                this.totalFrameCount += (charactValue[4] & 255);
                this.logStatus("开始查询总帧数 ----> 查询到总帧数为：" + this.totalFrameCount);
                handler.removeCallbacks(frameCountTimeoutTask);
                if (directQuery) {
                    // In a direct query the walk starts at frame 0, with one more frame when
                    // hasExtraFrame is set; otherwise the count is only reported.
                    this.totalFrameCount += (hasExtraFrame ? 1 : 0);
                    this.queryFrame(0);
                } else {
                    reportFrameCount(this.totalFrameCount);
                }
                return true;
            } else if (Byte.compare(charactValue[1], (byte) -113) == 0 && Byte.compare(charactValue[2], (byte) 5) == 0 && charactValue.length >= 14) {// 查询到帧步数
                // Start seconds come from bytes 4 to 7 and end seconds from bytes 8 to 11, both
                // big-endian. Bytes 12 and 13 hold the step count, so 00 64 is 100 steps.
                long stepStartDateLong = 0 + ((((charactValue[4] & 255))) << 24);
                long stepStartDateLong2 = stepStartDateLong + ((((charactValue[5] & 255))) << 16);
                long stepStartDateLong3 = stepStartDateLong2 + (((charactValue[6] & 255)) << 8);
                long stepStartDateLong4 = stepStartDateLong3 + (charactValue[7] & 255);
                //此处是步数的起始时间戳，秒为单位
                long stepEndDateLong = 0 + (((charactValue[8] & 255)) << 24);
                long stepEndDateLong2 = stepEndDateLong + ((((charactValue[9] & 255))) << 16);
                long stepEndDateLong3 = stepEndDateLong2 + (((charactValue[10] & 255)) << 8);
                long stepEndDateLong4 = stepEndDateLong3 + (charactValue[11] & 255);
                //此处是步数的结束时间戳
                int stepCount = 0 + (charactValue[12] & 255) << 8;
                stepCount += charactValue[13] & 255;

                // Stops the wait for this frame; queryFrame re-arms it for the next one.
                this.handler.removeCallbacks(this.frameStepTimeoutTask);
                long stepStartDate = stepStartDateLong4 * 1000;
                // Only frames starting today add to the direct total, but every frame still goes
                // to onFrameSteps.
                if (TimeUtil.isToday(stepStartDate)) {
                    this.accumulatedSteps += stepCount;
                }
                if (null != listener) {
                    listener.onFrameSteps(this.currentFrame, new TimeRange(stepStartDate, stepEndDateLong4 * 1000, stepCount));
                }
                this.logStatus("开始查询总帧数 ----> 查询到帧步数，第 " + (this.currentFrame + 1) + " 帧共 " + stepCount + " 步， " + " startTime = " + stepStartDate + ", endTime = " + stepEndDateLong4 * 1000);
                // Each reply requests the next frame, so the walk advances only as fast as the
                // device answers.
                if (this.directQuery) {
                    this.queryFrame(this.currentFrame + 1);
                }
                return true;
            } else if (Byte.compare(charactValue[1], (byte) -114) == 0 && Byte.compare(charactValue[2], (byte) 3) == 0 && charactValue.length >= 7) {// 查询到总步数
                // Cancels the direct-query timeout. The total is bytes 3 to 6, big-endian, and is
                // kept in totalSteps for later timeouts.
                this.handler.removeCallbacks(this.stepQueryTimeoutTask);
                int totalStep = 0 + (charactValue[3] & 255) << 24;
                totalStep += (charactValue[4] & 255) << 16;
                totalStep += (charactValue[5] & 255) << 8;
                totalStep += charactValue[6] & 255;
                this.logStatus("查询到总计步数 ----> " + totalStep);
                totalSteps = totalStep;
                reportTotalSteps(totalStep);
                return false;
            } else if (Byte.compare(charactValue[1], (byte) -114) == 0 && Byte.compare(charactValue[2], (byte) 7) == 0 && charactValue.length >= 5) {// 查询到每天的日期

                // Byte 3 gives the day count, capped by how many month/day pairs fit after byte 4.
                // An 11-byte packet claiming 5 days yields min(5, 3) = 3.
                expectedFrameCount = Math.min(charactValue[3] & 255, (charactValue.length - 5) / 2);
                receivedFrameCount = 0;
                int year = charactValue[4] & 255;
                int i = 0;
                // Starting above any month means the first entry never shifts the year. When a
                // month is larger than the one before, the year drops for that entry and all later
                // ones. For example, year 24 with pairs 1/2, 1/1, 12/31 gives 2024-01-02,
                // 2024-01-01 and 2023-12-31.
                int preMonth = 13;
                ArrayList<SleepDayStep> days = new ArrayList<>();
                for (int num = 0; expectedFrameCount != 0 && num < expectedFrameCount; num++) {
                    int offset = i + 5;
                    int month = charactValue[offset] & 255;
                    int date = charactValue[offset + 1] & 255;
                    i += 2;
                    days.add(preMonth < month ?
                            new SleepDayStep(--year, month, date) : new SleepDayStep(year, month, date)
                    );
                    preMonth = month;//保留起始月份，解决跨年问题
                }
                // Replaces the previous list and restarts receivedFrameCount at 0, so steps
                // already collected are dropped.
                frameList = days;
                if (expectedFrameCount > 0 && frameList.size() > 0) {
                    // 查询第一天的步数
                    TimeSyncCommand.Builder builder = new TimeSyncCommand.Builder();
                    // Day requests are numbered from 1, while results are stored from index 0.
                    builder.setFlag(1, true);
                    this.sendRequest(builder.build());
                }
                BluetoothLog.log("rogue", days.toString());
                return false;
            } else if (Byte.compare(charactValue[1], (byte) -114) == 0 && Byte.compare(charactValue[2], (byte) 9) == 0 && charactValue.length >= 7) {// 查询到某一天的步数
                int totalStepCount = 0;
                // The day's steps are bytes 3 to 6, big-endian.
                int totalStep = totalStepCount + (charactValue[3] & 255) << 24;
                totalStep += (charactValue[4] & 255) << 16;
                totalStep += (charactValue[5] & 255) << 8;
                totalStep += charactValue[6] & 255;
                // A step is stored only while the list size still matches the announced count and
                // the index is in range; the counter advances either way.
                if (frameList.size() == expectedFrameCount && receivedFrameCount < expectedFrameCount) {
                    frameList.get(receivedFrameCount).setStep(totalStep);
                }
                receivedFrameCount++;
                // After the last expected day the whole list goes to the listener; otherwise day
                // receivedFrameCount + 1 is requested.
                if (receivedFrameCount == expectedFrameCount) {
                    // 将拿到的每天的步数信息暴露回去
                    listener.onStepListReceived(frameList);
                    BluetoothLog.log("rogue", "最后一条 " + frameList.toString());
                } else {
                    TimeSyncCommand.Builder builder = new TimeSyncCommand.Builder();
                    builder.setFlag(receivedFrameCount + 1, true);
                    sendRequest(builder.build());
                }
                String log = "step = " + totalStep;
                BluetoothLog.log("rogue", log);
            }
        } else {
            // Notifications from other devices, null or short packets, and failed reads are only
            // logged.
            BluetoothLog.log(logTag, "onCharacteristicParse , charactValue = " + BluetoothLog.toHexString(charactValue) + " , 过滤掉 , status = " + status);
        }
        // Unmatched reply kinds and the day-step branch also return false.
        return false;
    }

    /**
     * If the client is already null, the listener stays set.
     */
    public void release() {
        handler.removeCallbacks(supportTimeoutTask);
        handler.removeCallbacks(stepQueryTimeoutTask);
        if (null != this.deviceManager) {
            this.listener = null;
            this.deviceManager.removeHandler(this);
            this.deviceManager = null;
        }
    }

    // 查询一帧的数据
    public void queryFrame(int slot) {
        // Ends a direct walk once the slot reaches totalFrameCount. With 3 frames, slot 3 reports
        // the total after slots 0, 1 and 2 have been read.
        if (this.directQuery && slot >= this.totalFrameCount) {
            this.logStatus("开始查询总步数 ----> 步数查询完成，总步数为：" + this.accumulatedSteps);
            this.reportTotalSteps(this.accumulatedSteps);
            return;
        }
        this.currentFrame = slot;
        this.logStatus("开始查询总步数 ----> 开始查询第" + (this.currentFrame + 1) + "帧数据");
        TimeSyncCommand.Builder builder = new TimeSyncCommand.Builder();
        builder.setSlot(this.currentFrame);
        if (!this.sendRequest(builder.build())) {
            this.logStatus("开始查询总步数 ----> 设备为空或者未连接");
            // A send failure reports a frame count of -1 rather than waiting for the timeout.
            this.reportFrameCount(-1);
            return;
        }
        // Armed only after a successful send; the frame's reply cancels it.
        this.handler.postDelayed(this.frameStepTimeoutTask, this.frameQueryDelay);
    }

    /**
     * The reply is decoded in the frame-count branch and, outside a direct query, reported through
     * onFrameCountResult.
     */
    public void queryTotalFrames() {
        TimeSyncCommand.Builder builder = new TimeSyncCommand.Builder();
        builder.clear();
        this.sendRequest(builder.build());
    }

    /**
     * Cancelling the pending check and timeout first means repeated calls leave a single probe,
     * which runs after supportPollInterval (250 ms).
     */
    public void checkStepSupport() {
        this.logStatus("开始查询是否支持计步");
        this.handler.removeCallbacks(this.supportTimeoutTask);
        this.handler.removeCallbacks(this.supportCheckTask);
        this.handler.postDelayed(this.supportCheckTask, this.supportPollInterval);
    }

    public void queryTotalSteps() {
        this.directQuery = true;
        // Reset before sending so a following frame walk counts from zero.
        this.accumulatedSteps = 0;
        if (!this.sendRequest(TimeSyncCommand.presetDefault)) {
            this.logStatus("直接查询总步数 ----> 设备为空或者未连接");
            // A send failure reports onFrameCountResult(-1), and no timeout is armed.
            this.reportFrameCount(-1);
            return;
        }
        this.logStatus("直接查询总步数");
        // If no total-steps reply cancels it within totalStepTimeout (2000 ms),
        // StepQueryTimeoutTask reports the stored totalSteps.
        this.handler.postDelayed(this.stepQueryTimeoutTask, this.totalStepTimeout);
    }
}
