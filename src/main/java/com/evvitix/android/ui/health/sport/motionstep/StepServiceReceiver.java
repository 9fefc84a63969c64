/*
 * Broadcast receiver that routes system and app intents to its StepService by action. Screen off,
 * system-dialog close and shutdown save step data and return; screen off and unlock also set the
 * static StepService.screenState. Time ticks, time changes and date changes save data, reset
 * today's data at midnight when the stored day differs, and at two fixed minutes correct and
 * upload the count. YesterdayStepGetClient sends yesterday's steps. StepGetClient, InitialToday,
 * SCREEN_ON and USER_PRESENT end in publishSteps.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.StatCntStepBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;

class StepServiceReceiver extends BroadcastReceiver
{

    StepServiceReceiver(StepService stepService)
    {
        super();
        service = stepService;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if("android.intent.action.SCREEN_ON".equals(action))
        {
            LogUtils.a(new Object[] {
                "TAG_StepService", "screen on"
            });
        } else
        if("android.intent.action.SCREEN_OFF".equals(action))
        {
            LogUtils.a(new Object[] {
                "TAG_StepService", "screen off"
            });
            // Screen off records SCREEN_OFF and saves, but returns before publishSteps.
            StepService.screenState = StepService.SCREEN_OFF;
            service.saveStepData();
            return;
        } else
        if("android.intent.action.USER_PRESENT".equals(action))
        {
            LogUtils.a(new Object[] {
                "TAG_StepService", "screen unlock"
            });
            StepService.screenState = StepService.SCREEN_UNLOCKED;
        } else
        if("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(intent.getAction()))
        {
            Object logArgs[] = new Object[2];
            logArgs[0] = "TAG_StepService";
            logArgs[1] = "receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS  \u51fa\u73b0\u7cfb\u7edf\u5bf9\u8bdd\u6846";
            LogUtils.a(logArgs);
            service.saveStepData();
            return;
        } else
        if("android.intent.action.ACTION_SHUTDOWN".equals(intent.getAction()))
        {
            LogUtils.a(new Object[] {
                "TAG_StepService", "receive ACTION_SHUTDOWN \u5173\u673a"
            });
            service.saveStepData();
            return;
        } else
        if("android.intent.action.DATE_CHANGED".equals(intent.getAction()) || "android.intent.action.TIME_SET".equals(intent.getAction()) || "android.intent.action.TIME_TICK".equals(intent.getAction()))
        {
            LogUtils.a(new Object[] {
                "TAG_StepService", "receive ACTION_DATE_CHANGED"
            });
            LogUtils.a(new Object[] {
                "TAG_StepService", "receive ACTION_TIME_CHANGED"
            });
            LogUtils.a(new Object[] {
                "TAG_StepService", "receive ACTION_TIME_TICK"
            });
            // All three time actions share this branch and write all three log lines. Saving comes
            // first, so the current count is stored before initTodayData can replace today's data.
            service.saveStepData();
            String time = DateUtils.formatDate(System.currentTimeMillis(), "HH:mm");
            // Midnight resets only when StepService.today differs from getTodayDate.
            if(time.equals("00:00") && !StepService.today.equals(service.getTodayDate()))
            {
                service.initTodayData();
                return;
            }
            // Uploads happen only when the 24-hour time is 23:30 or 11:30, so twice a day; every
            // other minute returns here.
            if(!time.equals("23:30") && !time.equals("11:30"))
                return;
            // The count is corrected before the bean is built, so cntStep carries the corrected
            // value.
            service.correctStepCount();
            StatCntStepBean statcntstepbean = new StatCntStepBean();
            statcntstepbean.cntStep = StepCounter.stepCount;
            statcntstepbean.targetStep = AppDataCache.getStepGoal(service);
            statcntstepbean.recDate = System.currentTimeMillis();
            // The upload is enqueued with a plain BaseCallback, and the receiver does not wait for
            // the reply.
            ApiRequests.instance.uploadStep(statcntstepbean).enqueue(new BaseCallback<>());
            return;
        } else
        if(!"StepGetClient".equals(intent.getAction()))
        {
            if("YesterdayStepGetClient".equals(intent.getAction()))
            {
                service.sendYesterdaySteps();
                return;
            }
            if(!"InitialToday".equals(intent.getAction()))
                return;
            // The server count arrives as the string extra STEP; parseInt throws on a null or
            // non-numeric value.
            String serverStep = intent.getStringExtra("STEP");
            Object logArgs[] = new Object[2];
            logArgs[0] = "TAG_StepService";
            logArgs[1] = (new StringBuilder("\u670d\u52a1\u5668\u6b65\u6570\uff1a")).append(serverStep).append("|\u5f53\u4e0b\u6b65\u6570\uff1a").append(StepCounter.stepCount).toString();
            LogUtils.a(logArgs);
            // take over the server's count when it is ahead of the local one
            if(Integer.parseInt(serverStep) > StepCounter.stepCount)
            {
                StepCounter.stepCount = Integer.parseInt(serverStep);
                // previousStep is recomputed so that sensorStep - previousStep equals the adopted
                // count. For example, sensorStep 5000 and a server count of 3000 give 2000.
                service.previousStep = service.sensorStep - StepCounter.stepCount;
                service.saveStepData();
            }
        }
        // Reached by StepGetClient, InitialToday, SCREEN_ON and USER_PRESENT; every other branch
        // returns first.
        service.publishSteps();
    }

    final StepService service;
}
