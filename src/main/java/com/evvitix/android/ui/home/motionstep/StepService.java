/*
 * Runs a long-lived foreground service that counts the user's steps for the current day, stores
 * them per date and reports them to the app. Sensor callbacks in onSensorChanged update the static
 * StepDetector.CURRENT_STEP counter in one of three ways: a hardware step counter measured against
 * a stored baseline, a step detector that gives one step per event, or an accelerometer-driven
 * StepDetector as a fallback. After each change, the day's record is written through DbUtils.
 * broadcastStep then corrects the count, posts it on the EventBus and refreshes the ongoing
 * notification. When onSensorChanged or broadcastStep sees that the date has changed,
 * initTodayData reloads the shared todayDate, previousStep and sensorStep from the database.
 */
package com.evvitix.android.ui.home.motionstep;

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

import com.tencent.imsdk.R;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.StepData;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.home.motionstep.utils.DbUtils;
import com.evvitix.android.utils.Logger;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 后台计步服务
 */
@TargetApi (Build.VERSION_CODES.CUPCAKE)
public class StepService extends Service
        implements SensorEventListener {
    private final String tag = "TAG_StepService";
    // Its binder is returned by onBind, so bound clients send their requests to ReplyHandler
    // through this Messenger.
    private Messenger messenger = new Messenger(new ReplyHandler());

    // These values are in milliseconds, so 30000 is 30 seconds and 60000 is one minute.
    static int sampleIntervalMs = 30000;
    static int saveIntervalMs = 60000;
    static int initialIntervalMs = sampleIntervalMs;

    //today's date
    static String todayDate = "";
    // Raw step-counter value taken as the start of today, so today's steps are sensorStep minus
    // previousStep. Integer.MIN_VALUE marks that no baseline is known yet for the day.
    long previousStep = 0;
    // Last raw value reported by the step counter, kept so the next event can add only the
    // difference.
    long sensorStep = 0;
    /**
     * true once onCreate has run
     */
    private boolean started = false;
    
    // Set by reinitSensors and cleared in onDestroy, so it is null until reinitSensors has run.
    private SensorManager sensorManager;
    private BroadcastReceiver screenReceiver;
    // Only set when the accelerometer fallback is in use, because the step-sensor paths register
    // the service itself as the listener.
    private StepDetector stepDetector;
    private NotificationCompat.Builder notificationBuilder;
    // Created in startForegroundNotification, which updateNotification depends on having run
    // first.
    private NotificationManager notificationManager;
    
    //type = 0【计步传感器】, type = 1【步行检测传感器】,type=2【加速度传感器】,
    private static int sensorType = -1;
    // Accuracy changes are ignored because only the values of the step events are used.
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    
    //加速度传感器
    private void registerAccelerometer() {
        Log.e(tag, "加速度传感器");
        // The StepDetector, not this service, listens to the accelerometer, so accelerometer
        // events never reach onSensorChanged and sensorType 2 has no branch there.
        stepDetector = new StepDetector(this);
        
        Sensor accel_senser = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(stepDetector, accel_senser, SensorManager.SENSOR_DELAY_UI);
        
        //回调通知【在加速传感器的回调中使用】
        stepDetector.setCallback(new AccelerometerStepCallback(this));
    }

    //计步传感器、监听器
    private void registerStepSensor() {
        Sensor detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        
        // The sensors are tried in order of preference, step counter, then step detector, then
        // accelerometer, and the first one available decides sensorType, which onSensorChanged
        // later branches on.
        if (countSensor != null) { 
            sensorType = 0;
            Log.d(tag, "countSensor 步数传感器");
            sensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_FASTEST);
        } else if (detector != null) { 
            sensorType = 1;
            Log.d("base", "detector");
            sensorManager.registerListener(this, detector, SensorManager.SENSOR_DELAY_FASTEST);
        } else {
            sensorType = 2;
            Log.e(tag, "Count sensor not available! 没有可用的传感器，只能用加速传感器了");
            registerAccelerometer();
        }
    }


    // The handler is static and holds no reference to the service, so it can only answer from the
    // static StepDetector.CURRENT_STEP.
    private static class ReplyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A request with what 0 gets a reply with what 1 and the count under the "step"
                // key, sent to the client's replyTo Messenger.
                case 0:
                    try {
                        Messenger messenger = msg.replyTo;
                        Message replyMsg = Message.obtain(null, 1);
                        Bundle bundle = new Bundle();
                        bundle.putInt("step", StepDetector.CURRENT_STEP);
                        replyMsg.setData(bundle);
                        messenger.send(replyMsg);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    //广播回调通知
    //回调通知
    final void broadcastStep() {
        // Comparing the "yyyy-MM-dd" strings detects midnight, so the first report of a new day
        // reloads or resets that day's baseline first.
        if (!todayDate.equals(getTodayDate())) {
            initTodayData();
        }
        Log.d(tag, "回调步数:" + StepDetector.CURRENT_STEP + "|isStartCommand:" + started);
        // The flag is clear only once onDestroy has run: a dead service reports nothing, as
        // running onCreate here would register a receiver and start a save thread for good.
        if (!started) {
            return;
        }

        correctStep();

        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_STEP_SERVER, String.valueOf(StepDetector.CURRENT_STEP)));

        updateNotification(getString(R.string.notification_content_road) + StepDetector.CURRENT_STEP);
    }

    //广播回调通知
    //回调通知更新昨日数据
    final void broadcastYesterdayStep() {
        // The reported figure is the larger of yesterday's stored step count and its raw counter
        // span. For example, step 800 with sensorStep 5000 and previousStep 4300 gives a span of
        // 700, so 800 is posted. With no record for yesterday, both values stay at 0.
        int count = 0;
        int s = 0;
        int c = 0;

        List<StepData> list = DbUtils.queryByField(StepData.class, "today", getYesterdayDate());
        if (list != null && list.size() > 0) {
            // Integer.parseInt throws NumberFormatException if any of these stored strings is null
            // or not a number.
            c = Integer.parseInt(list.get(0).getStep());

            int s1 = Integer.parseInt(list.get(0).getSensorStep());
            int p = Integer.parseInt(list.get(0).getPreviousStep());
            s = s1 - p;
        }
        count = c > s ? c : s;
        Logger.log(tag, (Object) ("yesterday step" + count));

        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_YESTERDAY_STEP_SERVER, String.valueOf(count)));
    }


    /**
     * 修正步数
     */
    final void correctStep(){
        // The counter span sensorStep minus previousStep is the minimum for today, so a smaller
        // count is raised to it and saved. For example, sensorStep 5000, previousStep 4600 and
        // CURRENT_STEP 350 become 400. The guards skip the step when either value is still 0 or
        // negative, including the MIN_VALUE marker.
        if (sensorStep > 0 && previousStep > 0 && sensorStep - previousStep > StepDetector.CURRENT_STEP) {
            StepDetector.CURRENT_STEP = (int) (sensorStep - previousStep);
            saveTodayData();
            Log.d(tag, "修正步数1:" + StepDetector.CURRENT_STEP);
        }

        // A negative count moves the baseline to the latest raw value and restarts today's count
        // at 0.
        if (StepDetector.CURRENT_STEP < 0) {
            previousStep = sensorStep;
            StepDetector.CURRENT_STEP = 0;
            Log.d(tag, "修正步数2:" + StepDetector.CURRENT_STEP);
        }
    }

    //获取当前日期
    final String getTodayDate() {
        Date date = new Date(System.currentTimeMillis());
        // The date is formatted in the default time zone, and this string is the key for each
        // day's database record.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //获取前一天日期
    private String getYesterdayDate() {
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);
        // Calendar rolls the month and year back when needed, so on the first day of a month this
        // gives the previous month's last day.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        date = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 注册广播
     */
    private void registerScreenReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Besides system screen, time and shutdown broadcasts, the filter also accepts three
        // custom actions, which are handled by ScreenReceiver.
        filter.addAction("StepGetClient");
        filter.addAction("YesterdayStepGetClient");
        filter.addAction("InitialToday");

        screenReceiver = new ScreenReceiver(this);
        registerReceiver(screenReceiver, filter);
    }


    /**
     * 获取计步数据
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!todayDate.equals(getTodayDate())) {
            initTodayData();
        }

        Log.d(tag, "传感器回调：" + event.timestamp + "|eventvalue:" + event.values[0] + "|sensorEventStep:" + sensorStep);

        if (sensorType == 0) {
            // The step counter reports a running total, usually counted since boot, so the value
            // has to be measured against a baseline.
            int value = (int) event.values[0]; //get the value of sensor
            // This is the first counter event of a day that had no stored record. If yesterday has
            // a record, the baseline becomes yesterday's baseline plus its steps. For example,
            // previousStep 1000 and step 500 give 1500, so a value of 1800 means 300 steps today.
            if (previousStep == Integer.MIN_VALUE) {
                List<StepData> list = DbUtils.queryByField(StepData.class, "today", getYesterdayDate());
                
                if (list != null && list.size() > 0) {
            
                    StepData data = list.get(0);
              
                    if (data.getPreviousStep() == null) {
                        previousStep = value;
                    } else {
                        previousStep = Integer.parseInt(data.getPreviousStep()) + Integer.parseInt(data.getStep());
                    }
              
                    StepDetector.CURRENT_STEP = (int) (value - previousStep);

                    Log.d(tag, "yesterday event.values[0]:" + value);
                    Log.d(tag, "yesterday previousStep:" + previousStep);
                    Log.d(tag, "yesterday StepDetector.CURRENT_STEP:" + StepDetector.CURRENT_STEP);
                } else {
                    // With no record for yesterday, the current total becomes the baseline and
                    // today starts at 0.
                    previousStep = value;
                    StepDetector.CURRENT_STEP = 0;
                }
            } else {
                // When the total grows, only the change is added. For example, sensorStep 2000 and
                // a value of 2030 add 30 steps.
                if (value >= sensorStep) {
                    StepDetector.CURRENT_STEP +=  (int) (value - sensorStep);
                } else { //重启手机初始计算
                    // A smaller total means the counter was reset. The baseline is moved so that
                    // the span still matches the current count, and the new total is added. For
                    // example, sensorStep 2000, CURRENT_STEP 300 and a value of 12 give
                    // previousStep 1700 and a count of 312.
                    previousStep = sensorStep - StepDetector.CURRENT_STEP;
                    StepDetector.CURRENT_STEP += (int) value;
                }
            }

            sensorStep = value;
            Log.d(tag, "event.values[0]:" + event.values[0]);
            Log.d(tag, "previousStep:" + previousStep);
            Log.d(tag, "StepDetector.CURRENT_STEP:" + StepDetector.CURRENT_STEP);
        } else if (sensorType == 1) {
            Log.d(tag, "没有计步传感器的计算" + event.values[0]);
            // A step detector fires once per step, so each event counts as exactly one step.
            StepDetector.CURRENT_STEP++;
        }

        //1、保存步数
        saveTodayData();
        //2、回调
        broadcastStep();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    //注册广播，线程保存数据、Service的初始化、初始化通知栏
    @Override
    public void onCreate() {
        super.onCreate();
        // The steps run in this order: the receiver, the save thread and today's data are set up
        // before started is set to true, and the notification is built last. Sensors are not
        // registered here, so no step events arrive until reinitSensors runs.
        registerScreenReceiver();
        //开线程保存数据
        new Thread(new StepSaveTask(this)).start();
        initTodayData();
        
        started = true;
        //初始通知栏
        startForegroundNotification();
    }

    //初始化步数数据
    final void initTodayData() {
        //获取当前日期
        todayDate = getTodayDate(); //get today's date
        // DbUtils is initialised here, so the database opens before any query in this service
        // runs.
        Log.d(tag, "初始化时间：" + todayDate);
        //查询数据库
        DbUtils.init(this, "basepedo");
        //查询数据是否存在今天
        List<StepData> list = DbUtils.queryByField(StepData.class, "today", todayDate);
        // If today has no record, the count resets to 0 and previousStep gets the MIN_VALUE
        // marker, so the next counter event rebuilds the baseline. sensorStep keeps its previous
        // value.
        if (list.size() == 0 || list.isEmpty()) {
            StepDetector.CURRENT_STEP = 0;
            previousStep = Integer.MIN_VALUE;
            Log.d(tag, "initTodayData list.size()==0||list.isEmpty()");
        } else if (list.size() == 1) {
            StepDetector.CURRENT_STEP = Integer.parseInt(list.get(0).getStep());

            // If the stored baseline or raw total is null, 0 is used instead. Step is parsed
            // without such a check.
            if (list.get(0).getPreviousStep() == null) {
                previousStep = 0;
            } else {
                previousStep = Integer.parseInt(list.get(0).getPreviousStep());
            }

            if (list.get(0).getSensorStep() == null) {
                sensorStep = 0;
            } else {
                sensorStep = Integer.parseInt(list.get(0).getSensorStep());
            }
            Log.d(tag, "initTodayData list.size()==1|previousStep:" + previousStep + "|CURRENT_STEP:" + StepDetector.CURRENT_STEP + "|sensorEventStep:" + sensorStep);
        } else {
            Log.d(tag, "initTodayData 不能访问数据库");
            Log.e(tag, "出错了！");
        }
    }

    /**
     * 保存数据
     */
    final void saveTodayData() {
        //根据当前的日期新建或更新用户每日的计步数据
        int tempStep = StepDetector.CURRENT_STEP;
        // One record is written per date: it is inserted if missing and updated if there is
        // exactly one. When several records exist for the date, nothing is written.
        long todayPreviousStep = previousStep;
        List<StepData> list = DbUtils.queryByField(StepData.class, "today", todayDate);
        if (list.size() == 0 || list.isEmpty()) {
            StepData data = new StepData();
            data.setToday(todayDate);
            data.setStep(tempStep + "");
            data.setPreviousStep(todayPreviousStep + "");
            data.setSensorStep(sensorStep + "");
            DbUtils.save(data);
            Log.d(tag, "插入步数:" + tempStep + "|初始步数:" + todayPreviousStep + "|上次总步数：" + sensorStep);
        } else if (list.size() == 1) {
            StepData data = list.get(0);
            data.setStep(tempStep + "");
            data.setPreviousStep(todayPreviousStep + "");
            data.setSensorStep(sensorStep + "");
            DbUtils.update(data);
            Log.d(tag, "更新步数:" + tempStep + "|初始步数:" + todayPreviousStep + "|上次总步数：" + sensorStep);


            // The record for yesterday is read here only to log it and is not changed.
            list = DbUtils.queryByField(StepData.class, "today", getYesterdayDate());
            if (list != null && list.size() > 0) {
                StepData yesterdayData = list.get(0);
                Log.d(tag, "yesterdayData s:" + yesterdayData.getSensorStep() + "|c:" + yesterdayData.getStep() + "|p:" + yesterdayData.getPreviousStep());
            }

        }
        
    }

    /**
     * 重新初始化传感器
     */
    final void reinitSensors() {
        // Both fields are checked before unregistering, so this only removes an earlier
        // accelerometer registration.
        if (sensorManager != null && stepDetector != null) {
            sensorManager.unregisterListener(stepDetector); //重新注册时先注销再创建
            sensorManager = null;
            stepDetector = null;
        }
        // 初始化传感器
        sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);

        // Step counter and step detector sensors are tried only on API 19 and above. Older
        // versions always use the accelerometer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            registerStepSensor();
        } else {
            registerAccelerometer();
        }
    }

    /**
     * 初始化通知栏
     */
    private void startForegroundNotification() {
        //主界面跳转
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // The same notification id is used here and in updateNotification, so each update replaces
        // this notification instead of adding a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, notificationIntent, 2);

        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.c(getString(R.string.notification_title_road));
        notificationBuilder.b(getString(R.string.notification_content_road) + StepDetector.CURRENT_STEP);  //内容
        notificationBuilder.a(pendingIntent);  //跳转
        notificationBuilder.a(System.currentTimeMillis());
        notificationBuilder.c(Notification.PRIORITY_DEFAULT);
        notificationBuilder.a(false);
        notificationBuilder.c(true);
        notificationBuilder.d(R.mipmap.ic_logo_xpp);  //小图标

        Notification notification = notificationBuilder.a();
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android 8, a notification needs a channel. This one has low importance and no
        // sound, vibration or lights, and the notification is built with the platform builder on
        // that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel("StepService", channelName, NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.enableLights(false);
            notificationManager.createNotificationChannel(channel);
            startForeground(100011, new Notification.Builder(getApplicationContext(), "StepService")
                    .setAutoCancel(true) // set this notification auto cancel
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setShowWhen(false)
                    .setContentTitle(getString(R.string.notification_title_road))
                    .setContentText(getString(R.string.notification_content_road) + StepDetector.CURRENT_STEP)
                    .setSmallIcon(R.mipmap.ic_logo_xpp)
                    .setSound(null)
                    .setContentIntent(pendingIntent)
                    .setFullScreenIntent(pendingIntent, false)
                    .build());
        } else {
            startForeground(100011, notification);
        }

    }

    public void updateNotification(String content) {
        //主界面跳转
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT replaces any existing PendingIntent for request code 0 with this new
        // one.
        PendingIntent contextIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);


        notificationBuilder.c(getString(R.string.notification_title_road));
        notificationBuilder.a(System.currentTimeMillis());
        notificationBuilder.b(content);    //内容
        notificationBuilder.a(contextIntent);  //跳转

        Notification notification;
        // 版本大于安卓8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel("StepService", channelName, NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.enableLights(false);
            notificationManager.createNotificationChannel(channel);

            // On this path the text is rebuilt from StepDetector.CURRENT_STEP, and the content
            // parameter is only used by the pre-Android 8 builder.
            notification = new Notification.Builder(getApplicationContext(), "StepService")
                    .setAutoCancel(true) // set this notification auto cancel
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setShowWhen(false)
                    .setContentTitle(getString(R.string.notification_title_road))
                    .setContentText(getString(R.string.notification_content_road) + StepDetector.CURRENT_STEP)
                    .setSmallIcon(R.mipmap.ic_logo_xpp)
                    .setContentIntent(contextIntent)
                    .setFullScreenIntent(contextIntent, false)
                    .setSound(null)
                    .build();
        } else {
            notification = notificationBuilder.a();
        }
        notificationManager.notify(100011, notification);
    }

    @Override
    public void onDestroy() {
        // Cleared so that broadcastStep reports nothing if it is called after teardown.
        started = false; //重置状态，init时会去重新获取
        
        // 取消前台进程
        stopForeground(true);
        // Teardown runs before the restart: the foreground state, database, receiver and both
        // possible sensor listeners are released first.
        DbUtils.close();
        unregisterReceiver(screenReceiver); //注销广播
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            if (stepDetector != null) {
                sensorManager.unregisterListener(stepDetector);
            }
        }
        sensorManager = null;
        stepDetector = null;
        
        // 重新启动服务
        Intent i = new Intent(this, StepService.class);
        // On Android 8 and above, startForegroundService is used so the relaunched service is
        // allowed to run while the app is in the background.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            startService(i);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(i);
        } else {
            startService(i);
        }
        super.onDestroy();
    }

}
