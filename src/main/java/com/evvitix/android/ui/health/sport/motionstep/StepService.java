/*
 * A sticky foreground service that counts the phone's steps. resetSensors picks a source in this
 * order: the hardware step counter, then the step detector, then the accelerometer-based
 * StepCounter. Readings are turned into today's count, held in the static StepCounter.stepCount.
 * That count is stored as one StepData row per "yyyy-MM-dd" day through DbUtils. Each update is
 * published over EventBus and in the ongoing notification. A change of date, seen by comparing the
 * static today with the clock, reloads state through initTodayData. Bound clients can send message
 * 0 and get the count back in message 1.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.R;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.StepData;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.health.sport.motionstep.utils.DbUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 后台计步服务
 */
@TargetApi(3)
public class StepService extends Service implements SensorEventListener {
    private final String tag = "TAG_StepService";
    private SensorManager sensorManager;
    /**
     * Created in showForegroundNotification and reused by updateNotification, so
     * updateNotification needs onCreate to have run first.
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private BroadcastReceiver timeReceiver;
    /**
     * A value of -2147483648 is the marker set by initTodayData when today has no row yet. It
     * means the baseline must be derived on the next counter event.
     */
    long previousStep = 0;          //开始计步时的步数
    /**
     * Compared with each new reading to get the step delta and to detect a counter reset.
     */
    long sensorStep = 0;         //传感器步数

    /**
     * Handed out by onBind so clients can query the count across processes.
     */
    private Messenger messenger = new Messenger(new StepQueryHandler());
    private boolean started = false;
    private StepCounter stepDetector;
    static int HALF_MINUTE_MS = 30 * 1000;
    static int ONE_MINUTE_MS = 60 * 1 * 1000;
    static int syncInterval = HALF_MINUTE_MS; //同步步数的时间间隔，默认30秒
    /**
     * Shared by every instance. It is empty until initTodayData sets it, and it is the key for
     * every StepData query.
     */
    static String today = "";
    static final int SCREEN_OFF = 0;
    static final int SCREEN_UNLOCKED = 1;
    static int screenState = SCREEN_UNLOCKED; // set by StepServiceReceiver on screen off / unlock
    private static int sensorMode = -1; // 传感器的模式，-1=初始，0=计步传感器，1=步伐检测传感器，2=加速度传感器

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so that onDestroy's unregister has a receiver to remove.
        registerTimeReceiver();
        new Thread(new DelayedServiceRunnable(this)).start();
        // Loads today's row, and opens the database, before started allows any publishing.
        initTodayData();
        // publishSteps reports nothing until this is set, nor once onDestroy clears it.
        started = true;
        // The service is promoted to the foreground as soon as it is created.
        showForegroundNotification();
    }

    @Override
    public void onDestroy() {
        // Cleared first, so any reading that arrives during teardown is saved but not published.
        started = false;
        this.stopForeground(true);
        DbUtils.close();
        unregisterReceiver(timeReceiver);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            if (stepDetector != null) {
                sensorManager.unregisterListener(stepDetector);
            }
        }
        sensorManager = null;
        stepDetector = null;
        Intent intent = new Intent(this, StepService.class); // 启动自己
        // From Android O a background start must use startForegroundService. The new instance then
        // calls startForeground through showForegroundNotification in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system recreates the service after it is killed, possibly with a null intent; the
        // intent is never read here.
        return START_STICKY; // 设置服务一起，不被异常退出
    }

    private static class StepQueryHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is answered; any other message falls through to the default handler.
            if (msg.what != 0) {
                super.handleMessage(msg);
                return;
            }
            try {
                // The client must set replyTo; the reply is message 1 with the count under "step".
                Messenger messenger = msg.replyTo;
                Message replyMsg = Message.obtain(null, 1);
                Bundle bundle = new Bundle();
                bundle.putInt("step", StepCounter.stepCount);
                replyMsg.setData(bundle);
                messenger.send(replyMsg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // A new date resets the count and baseline before this reading is applied.
        if (!today.equals(getTodayDate())) {
            initTodayData();
        }
        LogUtils.a(tag, "传感器回调：" + event.timestamp + "|eventvalue:" + event.values[0] + "|sensorEventStep:" + sensorStep);
        if (sensorMode == 0) { //计步传感器模式
            // The step counter reports a cumulative total since boot, so only differences matter.
            long eventStep = (int) event.values[0];
            // Example: yesterday's row has previousStep 1000 and step 500, giving a baseline of
            // 1500. A reading of 1800 then gives stepCount 300.
            if (previousStep == -2147483648L) { //初始化,如果没有历史数据就用开机的步数作为起始步数,昨天的步数为0
                List<StepData> yesterdayStepDatas = DbUtils.queryByField(StepData.class, "today", new String[]{getYesterdayDate()});
                if (yesterdayStepDatas != null && yesterdayStepDatas.size() > 0) { //如果昨天数据有，初始化开机已经走的步数
                    StepData stepData = yesterdayStepDatas.get(0);
                    // Without a stored baseline, the current reading becomes the baseline and
                    // today starts from it.
                    if (stepData.getPreviousStep() == null) {
                        previousStep = eventStep;
                    } else {
                        previousStep = Integer.parseInt(stepData.getPreviousStep()) + Integer.parseInt(stepData.getStep());
                    }
                    StepCounter.stepCount = (int) (eventStep - previousStep);
                    LogUtils.a(tag, "yesterday event.values[0]:" + eventStep);
                    LogUtils.a(tag, "yesterday previousStep:" + previousStep);
                    LogUtils.a(tag, "yesterday StepDetector.CURRENT_STEP:" + StepCounter.stepCount);
                } else { //如果昨天数据没有则开机步数当前为昨天的步数
                    // With no row for yesterday, all steps since boot count as earlier days and
                    // today starts at 0.
                    previousStep = eventStep;
                    StepCounter.stepCount = 0;
                }
            } else { // 如果重启了手机则手机的原始数据sensor的值归0
                // The reading dropped because the counter restarted. Example: sensorStep 5000,
                // stepCount 200 and reading 30 give previousStep 4800 and stepCount 230.
                if (eventStep < sensorStep) {//手机重启了,就直接把此时的sensorEvent.values[0]参数值作为手机重启后的初始步数,得到已经走的
                    previousStep = sensorStep - StepCounter.stepCount;
                    StepCounter.stepCount = StepCounter.stepCount + (int) eventStep;//加上手机重启后走的步数
                } else {
                    // In the normal case the delta is added: going from 5000 to 5012 adds 12.
                    StepCounter.stepCount = (int) (StepCounter.stepCount + (eventStep - sensorStep));
                }
            }
            // Stored after use so the next event computes its delta from this reading.
            sensorStep = eventStep;
            LogUtils.a(tag, "event.values[0]:" + event.values[0]);
            LogUtils.a(tag, "previousStep:" + previousStep);
            LogUtils.a(tag, "StepDetector.CURRENT_STEP:" + StepCounter.stepCount);
        } else if (sensorMode == 1) { //步伐检测传感器，每次回调计一步
            LogUtils.a(tag, "没有计步传感器的计算" + event.values[0]);
            // Each detector event stands for one step, whatever value it carries.
            StepCounter.stepCount++;
        }
        // The row is saved before publishing; publishSteps may correct the count and save again.
        saveStepData();
        publishSteps();
    }

    /**
     * 发步数广播
     */
    final void publishSteps() {
        if (!today.equals(getTodayDate())) {
            initTodayData();
        }
        LogUtils.a(tag, "回调步数:" + StepCounter.stepCount + "|isStartCommand:" + started);
        // The flag is clear only once onDestroy has run: a dead service reports nothing.
        if (!started) {
            return;
        }
        // The count is corrected before it reaches EventBus and the notification.
        correctStepCount();
        // The count is posted as a string.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_STEP_SERVER, String.valueOf(StepCounter.stepCount)));
        updateNotification(getString(R.string.step_notification_today) + StepCounter.stepCount);
    }

    /**
     * 发送昨天步数数据到活动界面
     */
    final void sendYesterdaySteps() {
        List<StepData> yesterdayStepDatas = DbUtils.queryByField(StepData.class, "today", new String[]{getYesterdayDate()});
        int yesterdayTotalSteps = 0;
        if (yesterdayStepDatas != null && yesterdayStepDatas.size() > 0) { //如果昨天数据有，初始化开机已经走的步数
            StepData stepData = yesterdayStepDatas.get(0);
            int step = Integer.parseInt(stepData.getStep());
            // Yesterday's total is the larger of the stored count and the span of raw readings.
            // For example, step 800 with sensor 10000 and previous 9100 gives 900.
            int totalStep = Integer.parseInt(stepData.getSensorStep()) - Integer.parseInt(stepData.getPreviousStep());
            yesterdayTotalSteps = totalStep > step ? totalStep : step;
        }
        LogUtils.a(tag, "yesterday step" + yesterdayTotalSteps);
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_YESTERDAY_STEP_SERVER, String.valueOf(yesterdayTotalSteps)));
    }

    //修正记录
    final void correctStepCount() {
        // When the raw span exceeds the count, the count is raised to it: sensor 6000, previous
        // 5000 and count 950 become 1000. The positive checks stop the negative marker baseline
        // from being used.
        if (sensorStep > 0 && previousStep > 0 && (sensorStep - previousStep) > StepCounter.stepCount) {
            StepCounter.stepCount = (int) (sensorStep - previousStep);
            saveStepData();
            LogUtils.a(tag, "修正步数1:" + StepCounter.stepCount);
        }
        // A negative count moves the baseline to the current reading and restarts today at 0.
        if (StepCounter.stepCount < 0) {
            previousStep = sensorStep;
            StepCounter.stepCount = 0;
            LogUtils.a(tag, "修正步数2:" + StepCounter.stepCount);
        }
    }

    /**
     * 得到今天的日期
     */
    final String getTodayDate() {
        Date date = new Date(System.currentTimeMillis());
        // This format in the default time zone produces the day key stored in StepData.today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 得到昨天的日期
     */
    private String getYesterdayDate() {
        Date date = new Date(System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar arithmetic handles month and year boundaries, so 1 March gives the last day of
        // February.
        c.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(c.getTime());
    }

    /**
     * 创建时间广播
     */
    private void registerTimeReceiver() {
        // The screen, time and custom actions are all delivered to StepServiceReceiver, which
        // holds this service. ACTION_TIME_TICK only reaches receivers registered at runtime like
        // this one.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction("StepGetClient");
        filter.addAction("YesterdayStepGetClient");
        filter.addAction("InitialToday"); //初始化今天的数据
        // Kept in a field so that onDestroy can unregister the same instance.
        timeReceiver = new StepServiceReceiver(this);
        registerReceiver(timeReceiver, filter);
    }

    private void showForegroundNotification() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Saved for updateNotification, which modifies this same builder.
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentTitle(getString(R.string.step_notification_title));
        notificationBuilder.setContentText(getString(R.string.step_notification_today) + StepCounter.stepCount);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setPriority(0);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setSmallIcon(R.mipmap.notification_icon);
        Notification notification = notificationBuilder.build();

        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel id is shared with updateNotification. Creating a channel that already
            // exists keeps the user's settings.
            String channelId = "StepService";
            CharSequence channelName = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.enableLights(false);

            notificationManager.createNotificationChannel(channel);


            // From Android O this separately built notification is shown, and the compat one is
            // used only below O.
            Notification notification2 = new Notification.Builder(getApplicationContext(), channelId)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL) // requires VIBRATE permission
                    .setShowWhen(false)
                    .setContentTitle(getString(R.string.step_notification_title))
                    .setContentText(getString(R.string.step_notification_today) + StepCounter.stepCount)
                    .setSmallIcon(R.mipmap.notification_icon)
                    .setSound(null)
                    .setContentIntent(pendingIntent)
                    .setFullScreenIntent(pendingIntent, false)
                    .build();

            // Uses the same id as updateNotification, so later updates replace this foreground
            // notification.
            startForeground(100011, notification2);

        } else {
            startForeground(100011, notification);
        }


    }

    /**
     * 初始化今天的数据
     */
    final void initTodayData() {
        // today is set first so that the queries and saves that follow use the new date.
        today = getTodayDate();
        LogUtils.a(tag, "初始化时间：" + today);
        // The database is opened here, which must happen before any DbUtils query in this class.
        DbUtils.init(this, "basepedo");
        List<StepData> list = DbUtils.queryByField(StepData.class, "today", new String[]{today});
        // With no row, the count is 0 and the baseline marker is set, so the next counter event
        // rebuilds the baseline from yesterday.
        if (list.size() == 0 || list.isEmpty()) {
            StepCounter.stepCount = 0;
            previousStep = -2147483648L;
            LogUtils.a(tag, "initTodayData list.size()==0||list.isEmpty()");
        } else if (list.size() == 1) {
            // A single row restores the count, baseline and last reading, and null fields become
            // 0.
            StepCounter.stepCount = Integer.parseInt(list.get(0).getStep());
            previousStep = list.get(0).getPreviousStep() == null ? 0 : Integer.parseInt(list.get(0).getPreviousStep());
            sensorStep = list.get(0).getSensorStep() == null ? 0 : Integer.parseInt(list.get(0).getSensorStep());
            LogUtils.a(tag, "initTodayData list.size()==1" + "|previousStep:" + previousStep + "|CURRENT_STEP:" + StepCounter.stepCount + "|sensorEventStep:" + sensorStep);
        } else {
            // With several rows for one day, the in-memory state is left unchanged and an error is
            // logged.
            LogUtils.a(tag, "initTodayData 不能访问数据库");
            Log.e(tag, "出错了！");
        }
    }

    /**
     * 保存步数数据
     */
    final void saveStepData() {
        // A snapshot of the shared count, so the inserted or updated row uses a single value.
        int tempStep = StepCounter.stepCount;
        List<StepData> list = DbUtils.queryByField(StepData.class, "today", new String[]{today});
        // With no row one is inserted, with one row it is updated, and with more rows nothing is
        // written.
        if (list.size() == 0 || list.isEmpty()) {
            StepData data = new StepData();
            data.setToday(today);
            data.setStep(tempStep + "");
            data.setPreviousStep(previousStep + "");
            data.setSensorStep(sensorStep + "");
            DbUtils.save(data);
            LogUtils.a(tag, "插入步数:" + tempStep + "|初始步数:" + previousStep + "|上次总步数：" + sensorStep);
        } else if (list.size() == 1) {
            StepData data = list.get(0);
            data.setStep(tempStep + "");
            data.setPreviousStep(previousStep + "");
            data.setSensorStep(sensorStep + "");
            DbUtils.insertAndReplace(data);
            LogUtils.a(tag, "更新步数:" + tempStep + "|初始步数:" + previousStep + "|上次总步数：" + sensorStep);

            // Yesterday's row is read here only for logging.
            List<StepData> yesterdayStepDatas = DbUtils.queryByField(StepData.class, "today", new String[]{getYesterdayDate()});

            if(yesterdayStepDatas != null
                    && yesterdayStepDatas.size() > 0)  {

                StepData yesterDayData = yesterdayStepDatas.get(0);
                LogUtils.a(tag, "yesterdayData s:"+yesterDayData.getSensorStep()+"|c:"+yesterDayData.getStep()+"|p:"+yesterDayData.getPreviousStep());
            }
        }
    }

    /**
     * 重置，组装，恢复东西
     */
    final void resetSensors() {
        // The previous accelerometer listener is dropped before a fresh manager is obtained.
        if (sensorManager != null && stepDetector != null) {
            sensorManager.unregisterListener(stepDetector);
            sensorManager = null;
            stepDetector = null;
        }
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE); //传感器管理者实例化
        // The step counter and detector sensor types exist from KitKat; earlier versions go
        // straight to the accelerometer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //高版本
            this.registerSensors();
        } else {
            startStepDetector();
        }
    }

    /**
     * 开启计步
     */
    private void startStepDetector() {
        Log.e(tag, "加速度传感器");
        stepDetector = new StepCounter(this);
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(stepDetector, detectorSensor, SensorManager.SENSOR_DELAY_UI);
        // Steps found by StepCounter come back through this listener, not through onSensorChanged.
        stepDetector.setStepListener(new StepServiceNoSensorListener(this)); //监听传回的步数
    }

    private void registerSensors() {
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR); //步伐检测传感器
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER); //获取步数的传感器
        // sensorMode decides which branch of onSensorChanged handles events delivered to this
        // service.
        if (countSensor != null) {                  // 优先使用计步传感器
            sensorMode = 0;
            LogUtils.a(tag, "countSensor 步数传感器");
            sensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_FASTEST);
        } else if (detectorSensor != null) {
            sensorMode = 1;
            LogUtils.a("base", "detector");
            sensorManager.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_FASTEST);
        } else {                                      // 如果没有内置计步器就使用加速度来算

            // In mode 2 the events go to stepDetector, so onSensorChanged receives none.
            sensorMode = 2;
            Log.e(tag, "Count sensor not available! 没有可用的传感器，只能用加速传感器了");
            startStepDetector();
        }
    }

    /**
     * Needs notificationBuilder and notificationManager from showForegroundNotification. On
     * Android O and later the text is rebuilt from StepCounter.stepCount rather than taken from
     * content.
     */
    public void updateNotification(String content) {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

       NotificationCompat.Builder builder = notificationBuilder;

        builder.setContentTitle(getString(R.string.step_notification_title));
        builder.setWhen(System.currentTimeMillis());
        builder.setContentText(content);
        builder.setContentIntent(pendingNotificationIntent);

        Notification notification = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "StepService";
            CharSequence channelName = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.enableLights(false);
            notificationManager.createNotificationChannel(channel);
            notification = new Notification.Builder(getApplicationContext(), channelId)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL) // requires VIBRATE permission
                    .setShowWhen(false)
                    .setContentTitle(getString(R.string.step_notification_title))
                    .setContentText(getString(R.string.step_notification_today) + StepCounter.stepCount)
                    .setSmallIcon(R.mipmap.notification_icon)
                    .setContentIntent(pendingNotificationIntent)
                    .setFullScreenIntent(pendingNotificationIntent, false)
                    .setSound(null)
                    .build();
        } else {
            notification = builder.build();
        }

        // The same id as the foreground notification, so the shown notification is updated in
        // place.
        notificationManager.notify(100011, notification);
    }
}
