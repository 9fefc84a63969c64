/*
 * Shows a sleep detail screen and keeps its manual-adjust row in step with two flags. On setup it
 * asks the API for today's sleep message, handing the reply to a callback object that holds this
 * activity, and it wires a click listener on the first layout. While the activity is alive it is
 * registered on the default EventBus, and it passes two Bluetooth sleep event types to a handler
 * object built with this activity. Helper callbacks read and write its state (selected index, time
 * text, serial, device client, syncing flag) through the public accessors and the static bridge
 * methods. When the adjust dialog confirms, onConfirm sends the request again and redraws the
 * adjust row.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.databinding.FlexFormBinding;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.SleepPercentBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;

import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.widget.titlebar.TitleBarHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class SleepDetailActivity extends AndiosBaseActivity<FlexFormBinding> implements AdjustSleepDialog.SleepAdjustListener {
    public static final SleepDetailActivity.Companion Companion = new SleepDetailActivity.Companion(null);
    /**
     * Used once, at construction, to fill todayDate, so todayDate keeps the date on which the
     * activity was created for its whole life.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private final String todayDate = dateFormat.format(new Date());
    /**
     * -1 until a helper calls setSelectedIndex; nothing in this class reads it for logic.
     */
    private int selectedIndex = -1;
    private boolean isSyncing;
    private String timeText = "";
    /**
     * Created with this activity at field initialisation, so it already exists when
     * onEventMainThread hands it Bluetooth event payloads.
     */
    private final SleepDetailDataCallback2 btHandler = new SleepDetailDataCallback2(this);
    private BleDeviceClient deviceClient;
    private String evvitixSn;
    private WenBluetoothManager bluetoothManager;
    private SleepPercentBean sleepPercentBean;
    /**
     * Created on first use by findViewCached; it maps boxed view ids to the views found for them.
     */
    private HashMap viewCache;

    /**
     * Under 60 minutes gives minutes plus the minute unit; otherwise hours, the hour string, then
     * the leftover minutes, with no spaces. For example, 45 gives "45" plus the unit, and 135
     * gives "2", the hour string, "15", then the unit.
     */
    private final String formatDuration(int minutes) {
        int h = minutes / 60;
        int m = minutes % 60;
        return minutes < 60 ? minutes + this.getString(R.string.smell_minute_unit) : h + this.getString(R.string.hour) + m + this.getString(R.string.smell_minute_unit);
    }

    @Override
    protected void initViews() {
        (new TitleBarHelper(this)).setTitleRes(R.string.sleep_detail_title);
        // The adjusted flag comes from AppDataCache for today's date in yyyy-MM-dd form. isSyncing
        // is still false here unless a callback has already set it, and with false the row starts
        // hidden.
        this.updateAdjustView(AppDataCache.isSleepAdjustDate(this.context, DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")), this.isSyncing);
        // The reply is handled by SleepDetailRefreshCallback, which gets this activity so it can
        // call back into the accessors below.
        ApiRequests.instance.getTodaySleepMsg().enqueue(new SleepDetailRefreshCallback(this));
        this.binding.firstLayout.setOnClickListener(new SleepDetailClickListener(this));
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final BleDeviceClient getDeviceClient() {
        return this.deviceClient;
    }

    public final String getTodayDate() {
        return this.todayDate;
    }

    public final String getTimeText() {
        return this.timeText;
    }

    public final String getEvvitixSn() {
        return this.evvitixSn;
    }

    /**
     * Fills timeLayout with pairs of a large bold number (30sp) and a small unit label (14sp),
     * both white: one pair under 60 minutes, and two pairs (hours, then minutes) otherwise. For
     * example, 135 gives "2" with " hour" and " 15" with " minute".
     */
    public final void addTimeViews(int timeMinutes, LinearLayout timeLayout) {
        Intrinsics.checkParameterIsNotNull(timeLayout, "timeLayout");
        // Cleared first so that repeated calls replace the labels instead of adding more.
        timeLayout.removeAllViews();
        int subTextColor = this.getResources().getColor(R.color.white);
        int textColor = this.getResources().getColor(R.color.white);
        if (timeMinutes < 60) {
            TextView tempLabel01 = new TextView(this.context);
            TextView tempTextLabel02 = new TextView(this.context);
            tempLabel01.setTextSize(30.0F);
            tempLabel01.setTextColor(textColor);
            TextPaint tp = tempLabel01.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(tp, "tp");
            tp.setFakeBoldText(true);
            tempTextLabel02.setTextSize(14.0F);
            tempTextLabel02.setTextColor(subTextColor);
            tempLabel01.setText(String.valueOf(timeMinutes));
            StringBuilder unitText = (new StringBuilder()).append(" ");
            Context ctx = this.context;
            tempTextLabel02.setText(unitText.append(ctx.getString(R.string.minute)).toString());
            timeLayout.addView(tempLabel01);
            timeLayout.addView(tempTextLabel02);
        } else {
            TextView tempLabel01 = new TextView(this.context);
            TextView tempTextLabel02 = new TextView(this.context);
            tempLabel01.setTextSize(30.0F);
            tempLabel01.setTextColor(textColor);
            TextPaint tp = tempLabel01.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(tp, "tp");
            tp.setFakeBoldText(true);
            tempTextLabel02.setTextSize(14.0F);
            tempTextLabel02.setTextColor(subTextColor);
            // Integer division and remainder split the total, e.g. 135 into h=2 and m=15; m can be
            // 0, which shows as " 0".
            int h = timeMinutes / 60;
            int m = timeMinutes % 60;
            tempLabel01.setText(String.valueOf(h));
            tempTextLabel02.setText(" " + this.context.getString(R.string.hour));
            timeLayout.addView(tempLabel01);
            timeLayout.addView(tempTextLabel02);
            tempLabel01 = new TextView(this.context);
            tempTextLabel02 = new TextView(this.context);
            tempLabel01.setTextSize(30.0F);
            tempLabel01.setTextColor(textColor);
            tp = tempLabel01.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(tp, "tp");
            tp.setFakeBoldText(true);
            tempTextLabel02.setTextSize(14.0F);
            tempTextLabel02.setTextColor(subTextColor);
            tempLabel01.setText(" " + m);
            StringBuilder unitText = (new StringBuilder()).append(" ");
            Context ctx = this.context;
            tempTextLabel02.setText(unitText.append(ctx.getString(R.string.minute)).toString());
            timeLayout.addView(tempLabel01);
            timeLayout.addView(tempTextLabel02);
        }

    }

    public final void setDeviceClient(BleDeviceClient client) {
        this.deviceClient = client;
    }

    public final void setSleepPercentBean(SleepPercentBean bean) {
        this.sleepPercentBean = bean;
    }

    /**
     * Opens AdjustSleepDialog with this activity as its listener, so confirming in the dialog
     * comes back through onConfirm. All three object arguments are checked non-null first.
     */
    public final void showAdjustDialog(List<? extends SleepCounterModel> sleepPercentBean, int stype, String evvitixSn, BleDeviceClient deviceClient) {
        Intrinsics.checkParameterIsNotNull(sleepPercentBean, "sleepPercentBean");
        Intrinsics.checkParameterIsNotNull(evvitixSn, "evvitixSn");
        Intrinsics.checkParameterIsNotNull(deviceClient, "deviceClient");
        (new AdjustSleepDialog((List)sleepPercentBean, this, stype, evvitixSn, deviceClient)).show(this.getSupportFragmentManager(), "AdjustSleepDialog");
    }

    /**
     * When isSync is false the row is hidden whatever adjusted says. When it is true the row is
     * shown, and adjusted decides whether the row is disabled with the done icon and
     * adjusted-today text, or enabled with the by-hand icon and adjust text.
     */
    public final void updateAdjustView(boolean adjusted, boolean isSync) {
        if (!isSync) {
            LinearLayout adjustSleepTimell = (LinearLayout)this.findViewCached(com.evvitix.android.R.id.adjustSleepTimell);
            Intrinsics.checkExpressionValueIsNotNull(adjustSleepTimell, "adjustSleepTimell");
            adjustSleepTimell.setVisibility(View.GONE);
        } else {
            LinearLayout adjustSleepTimell = (LinearLayout)this.findViewCached(com.evvitix.android.R.id.adjustSleepTimell);
            Intrinsics.checkExpressionValueIsNotNull(adjustSleepTimell, "adjustSleepTimell");
            adjustSleepTimell.setVisibility(View.VISIBLE);
            // Disabling the clickable row once today is marked adjusted keeps the user from
            // opening the adjust flow a second time from here.
            if (adjusted) {
                RelativeLayout adjustSleepTimeRl = (RelativeLayout)this.findViewCached(com.evvitix.android.R.id.adjustSleepTimeRl);
                Intrinsics.checkExpressionValueIsNotNull(adjustSleepTimeRl, "adjustSleepTimeRl");
                adjustSleepTimeRl.setEnabled(false);
                Drawable drawable = this.getDrawable(R.drawable.healthy_sleep_correct_byhandok);
                Intrinsics.checkExpressionValueIsNotNull(drawable, "getDrawable(R.drawable.h…y_sleep_correct_byhandok)");
                drawable.setBounds(new Rect(0, 0, 30, 30));
                TextView adjustSleepTime = (TextView)this.findViewCached(com.evvitix.android.R.id.adjustSleepTime);
                adjustSleepTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                adjustSleepTime = (TextView)this.findViewCached(com.evvitix.android.R.id.adjustSleepTime);
                Intrinsics.checkExpressionValueIsNotNull(adjustSleepTime, "adjustSleepTime");
                adjustSleepTime.setText(this.context.getString(R.string.sleep_adjusted_today));
            } else {
                RelativeLayout adjustSleepTimeRl = (RelativeLayout)this.findViewCached(com.evvitix.android.R.id.adjustSleepTimeRl);
                Intrinsics.checkExpressionValueIsNotNull(adjustSleepTimeRl, "adjustSleepTimeRl");
                adjustSleepTimeRl.setEnabled(true);
                Drawable drawable = this.getDrawable(R.drawable.healthy_sleep_correct_byhand);
                Intrinsics.checkExpressionValueIsNotNull(drawable, "getDrawable(R.drawable.h…thy_sleep_correct_byhand)");
                drawable.setBounds(new Rect(0, 0, 30, 30));
                TextView adjustSleepTime = (TextView)this.findViewCached(com.evvitix.android.R.id.adjustSleepTime);
                adjustSleepTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                adjustSleepTime = (TextView)this.findViewCached(com.evvitix.android.R.id.adjustSleepTime);
                Intrinsics.checkExpressionValueIsNotNull(adjustSleepTime, "adjustSleepTime");
                adjustSleepTime.setText(this.context.getString(R.string.sleep_adjust_by_hand));
            }
        }

    }

    /**
     * The first call for an id runs findViewById and stores the result. A stored null reads back
     * as null from get, so a missing view is looked up again on every call.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(viewId);
        if (cached == null) {
            View found = this.findViewById(viewId);
            this.viewCache.put(viewId, found);
            cached = found;
        }

        return cached;
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public final void setTimeText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "<set-?>");
        this.timeText = text;
    }

    public final void setEvvitixSn(String sn) {
        this.evvitixSn = sn;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_sleep_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so events posted while the base class builds
        // the screen can already arrive. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Kept only for the static getBluetoothManager bridge used by helper classes.
        this.bluetoothManager = WenBluetoothManager.getInstance();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void onEventMainThread(EventMessage event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        EventType type = event.type;
        if (type != null) {
            switch (type) {
                case EVENT_TYPE_WENBLUETOOTH_ReceivedSleepDetails:
                case EVENT_TYPE_WENBLUETOOTH_ReceivedSleepSummer:
                    BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, this.btHandler);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Called by AdjustSleepDialog after a confirm. It re-requests today's data with
     * SleepDetailDataCallback, which differs from the callback initViews uses, and redraws the
     * adjust row with the current isSyncing.
     */
    @Override
    public void onConfirm() {
        ApiRequests.instance.getTodaySleepMsg().enqueue(new SleepDetailDataCallback(this));
        this.updateAdjustView(AppDataCache.isSleepAdjustDate(this.context, DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")), this.isSyncing);
    }

    /**
     * Static bridges let the helper callback classes reach private members such as formatDuration
     * and isSyncing.
     */
    public static final String getSleepTimeText(SleepDetailActivity activity, int min) {
        return activity.formatDuration(min);
    }

    public static final void setSyncing(SleepDetailActivity activity, boolean syncing) {
        activity.isSyncing = syncing;
    }

    public static final boolean isSyncing(SleepDetailActivity activity) {
        return activity.isSyncing;
    }

    public static final WenBluetoothManager getBluetoothManager(SleepDetailActivity activity) {
        return activity.bluetoothManager;
    }

    /**
     * Starts this activity from any context with an explicit intent.
     */
    public static final class Companion {
        public final void start(Context context, boolean adjustable) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, SleepDetailActivity.class);
            context.startActivity(intent);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
