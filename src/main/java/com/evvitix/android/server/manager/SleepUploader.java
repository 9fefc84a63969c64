/*
 * Drives the sleep upload for each device in stages. onDeviceItems filters the day summaries down
 * to today's unposted day with recorded cuff times, stores them in SleepUploadState and asks the
 * device for the first one by position. Each onDeviceServices reply fills the current model, and
 * uploadNextSegment either requests the next position or, after the last, calls uploadSleepDate.
 * That method submits models that meet the duration threshold, and clearDeviceState tears down the
 * device when nothing was submitted or when checkUploadComplete finds all submissions recorded.
 */
package com.evvitix.android.server.manager;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.EmptyDrmSessionListener;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.SleepUpdateModel;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.BluetoothEventDispatcher;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.SleepUtils;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.device.SleepDay;
import app.bluetooth.manager.BleDeviceClient;
import bluetooth.command.Command;
import bluetooth.command.RangeCommand;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class SleepUploader extends EmptyDrmSessionListener {
    @Override
    public void onDeviceItems(DeviceInfo deviceInfo, List<SleepDay> list) {
        super.onDeviceItems(deviceInfo, list);
        LogManager.getInstance(MyApp.instance).report(false, deviceInfo, "睡眠概要回调==" + list);
        // An empty summary returns before any state is touched, so no resync no-data event is
        // posted from here.
        if (list.size() == 0) {
            LogUtils.a("没有睡眠信息");
            return;
        }
        int userType = AppDataCache.getEvvitixIdType(SleepUploadState.context);
        List<SleepUpdateModel> validSleepList = new ArrayList<>();
        List<Integer> validSleepIndexes = new ArrayList<>();
        String deviceSerial = deviceInfo.getSerialNumber();
        List<Integer> activeIndexes = SleepUploadState.sleepIndexesByDevice.get(deviceSerial);
        // Queued indexes mean a query is already running for this device, so a new summary is
        // ignored.
        if (activeIndexes != null && activeIndexes.size() > 0) {
            return;
        }
        LogManager.getInstance(MyApp.instance).report(false, deviceInfo, "睡眠概要回调有数据==" + list);
        // The cutoff is now minus 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, and days before it are
        // dropped.
        Date minSleepDate = new Date(new Date().getTime() - 1000L * 60 * 60 * 24 * 7);
        String todayDate = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        for (int i = 0; i < list.size(); i++) {
            SleepDay item = list.get(i);
            String sleepDate = item.formatDate();
            Date date = DateUtils.parseDate(sleepDate, "yyyy-MM-dd");
            if (date.before(minSleepDate)) {
                LogUtils.a("日期太早，丢掉了 " + sleepDate);
                continue;
            }
            if (AppDataCache.isSleepPostedDate(SleepUploadState.context, sleepDate)) {
                continue;
            }
            // Only entries dated today get past this check.
            if (!sleepDate.equals(todayDate)) {
                continue;
            }
            long startTime = AppDataCache.getStartCuffSleepTime(SleepUploadState.context);
            long endTime = AppDataCache.getEndCuffSleepTime(SleepUploadState.context);
            // Both cuff sleep times must be stored and positive, and the end must fall on today.
            if (startTime <= 0 || endTime <= 0) {
                continue;
            }
            String endDateStr = DateUtils.formatDate(endTime, "yyyy-MM-dd");
            if (!endDateStr.equals(todayDate)) {
                continue;
            }
            SleepUpdateModel sleepUpdateModel = new SleepUpdateModel();
            sleepUpdateModel.getData().setRecDate(sleepDate);
            sleepUpdateModel.setEvvitixId(userType);
            validSleepList.add(sleepUpdateModel);
            // Records the entry's position in the device list, which is what the range command
            // asks for.
            validSleepIndexes.add(i);
        }
        if (validSleepIndexes.size() > 0) {
            LogManager.getInstance(MyApp.instance).report(false, deviceInfo, "睡眠概要回调有查询数据==" + validSleepIndexes);
            BleDeviceClient deviceClient = SleepUploadState.deviceManager.getClient(deviceInfo);
            SleepUploadState.deviceSessions.put(deviceSerial, deviceClient);
            SleepUploadState.sleepIndexesByDevice.put(deviceSerial, validSleepIndexes);
            SleepUploadState.sleepModelsByDevice.put(deviceSerial, validSleepList);
            SleepUploadState.currentIndexByDevice.put(deviceSerial, "0");
            RangeCommand.Builder rangeBuilder = new RangeCommand.Builder();
            // Positions are sent plus one with a count of 1; for example, position 3 is requested
            // as setRange(4, 1).
            rangeBuilder.setRange(validSleepIndexes.get(0) + 1, 1);
            Command cmd = rangeBuilder.build();
            deviceClient.executeCommand(true, new Command[]{cmd});
        } else {
            if (SleepUploadState.isResync) {
                // 没有睡眠数据
                BluetoothEventDispatcher.post(EventType.EVENT_TYPE_RESYNC_NO_DATA);
            }
            // With no qualifying day, the device is cleared, and the global counters too if it was
            // the last one.
            clearDeviceState(deviceSerial);
        }
    }

    /**
     * Example: with indexes [2, 5] and cursor "0", nextIndex 1 < 2 stores "1" and requests
     * setRange(6, 1); on the next reply nextIndex 2 equals the size, so uploadSleepDate runs.
     */
    private void uploadNextSegment(String deviceSerial) {
        List<Integer> indexes = SleepUploadState.sleepIndexesByDevice.get(deviceSerial);
        int currentIndex = Integer.parseInt(SleepUploadState.currentIndexByDevice.get(deviceSerial));
        BleDeviceClient deviceClient = SleepUploadState.deviceSessions.get(deviceSerial);
        int nextIndex = currentIndex + 1;
        if (nextIndex < indexes.size()) {
            // 没有上传完
            SleepUploadState.currentIndexByDevice.put(deviceSerial, String.valueOf(nextIndex));
            RangeCommand.Builder rangeBuilder = new RangeCommand.Builder();
            rangeBuilder.setRange(indexes.get(nextIndex) + 1, 1);
            deviceClient.executeCommand(true, new Command[]{rangeBuilder.build()});
        } else if (nextIndex == indexes.size()) {
            // 该日期睡眠段数据已上传完
            uploadSleepDate(deviceSerial);
        }
    }

    /**
     * Removes this device's entries. The shared upload counters, the global index and the resync
     * flag are reset only once no device has queued indexes left.
     */
    final void clearDeviceState(String deviceSerial) {
        // The command filter flag is turned off on every clear, even while other devices are still
        // queued.
        DeviceCommandSender.filterRogueCommands = false;
        SleepUploadState.removeDeviceState(deviceSerial);
        // The global counters, MyApp.currentIndex and isResync are reset only after the last
        // device is cleared.
        if (SleepUploadState.sleepIndexesByDevice.size() == 0) {
            SleepUploadState.uploadedDates = new ArrayList<>();
            SleepUploadState.uploadedCount = 0;
            MyApp.currentIndex = 0;
            SleepUploadState.isResync = false;
        }
    }

    final void checkUploadComplete(String deviceSerial) {
        // Compares the dates recorded in uploadedDates with the number of submissions counted by
        // uploadSleepDate, and on a match posts success and clears the device.
        if (SleepUploadState.uploadedDates.size() == SleepUploadState.uploadedCount) {
            // 所有日期睡眠数据已全部上传
            BluetoothEventDispatcher.post(EventType.EVENT_TYPE_UPLOAD_SLEEP_DATA_SUCCEED);
            clearDeviceState(deviceSerial);
        }
    }

    private void uploadSleepDate(String deviceSerial) {
        List<SleepUpdateModel> sleepList = SleepUploadState.sleepModelsByDevice.get(deviceSerial);
        String todayDate = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        // A snapshot that shows whether this call submitted anything.
        int countBefore = SleepUploadState.uploadedCount;
        for (int i = 0; i < sleepList.size(); i++) {
            SleepUpdateModel sleepUpdateModel = sleepList.get(i);
            String sleepDate = sleepUpdateModel.getData().getRecDate();
            if (AppDataCache.isSleepPostedDate(SleepUploadState.context, sleepDate)) {
                LogUtils.a(sleepDate + "->已经提交过了，不再重复上传");
                continue;
            }
            LogUtils.a("睡眠提交日期->" + deviceSerial + "|" + sleepDate + "|isResync=" + SleepUploadState.isResync);
            // Sleep is deep plus light plus awake time. During a resync, a model under 60 minutes
            // is re-queried by time range, and the return skips the remaining models and the
            // no-data check. In a normal sync, a model under 180 minutes is skipped.
            if (SleepUploadState.isResync) {
                int sleepDuration = sleepUpdateModel.getData().getDeepsleepTime() +
                        sleepUpdateModel.getData().getLightsleepTime() +
                        sleepUpdateModel.getData().getSoberTime(); // 睡眠时长
                if (sleepDuration < 60) {
                    // 睡眠时长小于60 分钟，按时间段重新查询
                    uploadResyncSleep(sleepUpdateModel);
                    return;
                }
            } else {
                int sleepDuration = sleepUpdateModel.getData().getDeepsleepTime() +
                        sleepUpdateModel.getData().getLightsleepTime() +
                        sleepUpdateModel.getData().getSoberTime(); // 睡眠时长
                if (sleepDuration < 180) {
                    // 睡眠时长小于180 分钟， 不做上传
                    continue;
                }
            }
            if (sleepDate.equals(todayDate)) {
                BluetoothEventDispatcher.post(EventType.EVENT_TYPE_START_UPLOAD_SLEEP_TODAY_DATA);
            }
            String report = "真睡眠提交日期->\uD83D\uDC36" + deviceSerial + "|" + sleepDate;
            LogUtils.a(report);
            LogManager.getInstance(MyApp.instance).report(false, null, report);
            // Counted before the request completes, and checkUploadComplete compares against this
            // count.
            SleepUploadState.uploadedCount++;
            ApiRequests.instance.sendSleepUpdate(sleepUpdateModel).enqueue(new SleepSubmitCallback(this, sleepUpdateModel, sleepDate, todayDate, deviceSerial));
        }
        // When nothing was submitted because every model was posted or too short, a resync posts
        // no-data and the device is cleared.
        if (SleepUploadState.uploadedCount == countBefore) {
            if (SleepUploadState.isResync) {
                BluetoothEventDispatcher.post(EventType.EVENT_TYPE_RESYNC_NO_DATA);
            }
            clearDeviceState(deviceSerial);
        }
    }

    private void uploadResyncSleep(SleepUpdateModel sleepUpdateModel) {
        String sleepDate = sleepUpdateModel.getData().getRecDate();
        String beginTime = sleepDate + " " + sleepUpdateModel.getData().getBeginTime();
        String endTime = sleepDate + " " + sleepUpdateModel.getData().getEndTime();
        Date dstart = DateUtils.parseDate(beginTime, "yyyy-MM-dd HH:mm");
        Date dend = DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm");
        Long tstart = dstart.getTime();
        Long tend = dend.getTime();
        // Sleep that crosses midnight: begin 23:00 and end 06:30 on the same date give tstart >
        // tend, so 86,400,000 ms are subtracted to move the start to 23:00 on the previous day.
        if (tstart > tend) {
            tstart = tstart - 60 * 60 * 24 * 1000;
        }
        ApiRequests.instance.queryByDateRange(tstart, tend).enqueue(new SleepResyncCallback(this, sleepDate, sleepUpdateModel));
    }

    @Override
    public void onDeviceServices(DeviceInfo deviceInfo, List<SleepCounterModel> list) {
        super.onDeviceServices(deviceInfo, list);
        String deviceSerial = deviceInfo.getSerialNumber();
        List<SleepUpdateModel> sleepList = SleepUploadState.sleepModelsByDevice.get(deviceSerial);
        List<Integer> indexes = SleepUploadState.sleepIndexesByDevice.get(deviceSerial);
        // The reply is matched to the cursor that onDeviceItems stored, so this device's state
        // must already exist.
        int currentIndex = Integer.parseInt(SleepUploadState.currentIndexByDevice.get(deviceSerial));
        // The reply is handled only while the model and index lists have the same non-zero length;
        // otherwise it is ignored and the cursor does not move.
        if (sleepList.size() > 0 && sleepList.size() == indexes.size()) {
            SleepCounterModel segment = SleepUploadState.findOverlappingSegment(list);
            // Without a qualifying segment, the model at this cursor stays unfilled and the next
            // position is requested.
            if (segment == null) {
                uploadNextSegment(deviceSerial);
                return;
            }
            List<SleepCounterModel> segments = SleepUtils.getSegmentsFrom(list, segment);
            SleepUpdateModel sleepUpdateModel = sleepList.get(currentIndex);
            // The begin and end times come from the found segment, and the rest of the model is
            // filled from the segments that getSegmentsFrom returns.
            sleepUpdateModel.getData().setBeginTime(segment.getStartTime());
            sleepUpdateModel.getData().setEndTime(segment.getEndTime());
            SleepUtils.fillSleepModel(segments, sleepUpdateModel, deviceSerial);
            uploadNextSegment(deviceSerial);
        }
    }
}
