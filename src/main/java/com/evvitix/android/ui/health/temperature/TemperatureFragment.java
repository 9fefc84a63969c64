package com.evvitix.android.ui.health.temperature;

import com.evvitix.android.R;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bluetooth.command.Command;
import bluetooth.command.LightCommand;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.StepRecord;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

import com.blankj.utilcode.util.LogUtils;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.umeng.analytics.MobclickAgent;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.EmptyDrmSessionListener;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.TabPagerBinding4;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.TemperatureAutoCheckInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.BluetoothEventDispatcher;
import com.evvitix.android.widget.NoScrollViewPager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

public final class TemperatureFragment extends BaseFragment{
   public static final Companion Companion = new Companion(null);
   private TemperaturePagerAdapter pagerAdapter;
   private TemperatureCuffFragment cuffeFragment;
   private final ArrayList<Fragment> fragments = new ArrayList<>();
   private Context context;
   private WenBluetoothManager watchManager;
   private HashMap cache;

   private TabPagerBinding4 binding;

   private TemperatureAutoCheckInfo autoCheckInfo;

   private boolean measuring;
   private boolean viewCreated;
   /**
    * Both values start at 0.0. The helper classes update them through the static accessors below.
    */
   private double lastValue;
   private double lastPostedRate;
   private StepRecord dataListener;
   private BleDeviceClient watchConnection;
   /**
    * This is created once per fragment and reused for every forwarded reading event.
    */
   private final EmptyDrmSessionListener bluetoothCallback = new TemperatureQueryCallback(this);


   private final void fetchHistory() {
      // The history request passes 1 and 1 to getTemperatureList, and the result goes to
      // TemperatureListCallback.
      ApiRequests.instance.getTemperatureList(1, 1).enqueue(new TemperatureListCallback(this));
   }


   private final void initViews() {
      if (this.cuffeFragment == null) {
         this.cuffeFragment = TemperatureCuffFragment.Companion.newInstance();
      }
      TemperatureCuffFragment var10000 = this.cuffeFragment;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
      }

      var10000.setCallback(new TemperatureLayoutCallback(this));
      var10000 = this.cuffeFragment;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
      }
      if (!this.fragments.contains(var10000)) {
         this.fragments.add(var10000);
      }

      FragmentManager var2 = this.getChildFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(var2, "childFragmentManager");
      this.pagerAdapter = new TemperaturePagerAdapter(var2);
      TabPagerBinding4 var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      ViewPager var5 = var3.contentPager;
      Intrinsics.checkExpressionValueIsNotNull(var5, "binding.viewpager");
      TemperaturePagerAdapter var7 = this.pagerAdapter;
      if (var7 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
      }

      var5.setAdapter(var7);
      var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      var5 = var3.contentPager;
      Intrinsics.checkExpressionValueIsNotNull(var5, "binding.viewpager");
      // The offscreen limit equals the fragment count, so every page stays alive. With the single
      // cuff page, this limit is 1.
      var5.setOffscreenPageLimit(this.fragments.size());
      var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      ViewPagerIndicator var4 = var3.tabIndicator;
      TabPagerBinding4 var6 = this.binding;
      if (var6 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      var4.setViewPager(var6.contentPager);
      var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Swiping is turned off, so pages change only by code, as in setUserVisibleHint.
      var3.contentPager.setNoScroll(true);
      var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      var3.dateView.setOnClickListener(new CloseDrawerClickListener(this));
      var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      var3.badgeIcon.setOnClickListener(new CloseDrawerTapListener(this));
      var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      var3.chartTitleView.setOnClickListener(new TemperatureSettingClickListener(this));
      // The order is WebView, then history fetch, then connection check. The last step may post a
      // failure event straight away, which onEventMainThread handles only once it is registered.
      this.initWebView();
      this.fetchHistory();
      this.checkWatchConnected();
   }

   private final void initWebView() {
      TabPagerBinding4 var5 = this.binding;
      if (var5 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      WebView webView = var5.webView;
      Intrinsics.checkExpressionValueIsNotNull(webView, "binding.webview");
      WebSettings settings = webView.getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "binding.webview.settings");
      settings.setAllowFileAccess(true);
      var5 = this.binding;
      if (var5 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      webView = var5.webView;
      Intrinsics.checkExpressionValueIsNotNull(webView, "binding.webview");
      settings = webView.getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "binding.webview.settings");
      settings.setJavaScriptEnabled(true);
      var5 = this.binding;
      if (var5 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      webView = var5.webView;
      Intrinsics.checkExpressionValueIsNotNull(webView, "binding.webview");
      settings = webView.getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "binding.webview.settings");
      // A text zoom of 100 keeps the chart text from following the system font scale.
      settings.setTextZoom(100);
      String var3 = AppDataCache.getLanguage(this.getActivity());
      // The chart page is loaded from app assets with the user id, the language and a flag in the
      // query string. File access and JavaScript are enabled above because the page needs them.
      String url = "file:///android_asset/echarts/temperatureLine.html?evvitixId=" + userInfo.evvitixId + "&lan=" + var3 + "&pro=true";
      var5 = this.binding;
      if (var5 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      var5.webView.loadUrl(url);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cache map is cleared when the view is destroyed. The other fields, including
      // fragments, are kept.
      this.tryLazyLoad();
   }

   private final void requestTemperatureMode() {
      // With no temperature watch recorded, nothing is sent. The command targets the client for
      // that device, not the one cached in watchConnection.
      if (null != MyApp.watchWithTemperatureDeviceModel) {
         LightCommand command = new LightCommand.Builder().withValue(3);
         WenBluetoothManager.getInstance().getClient(MyApp.watchWithTemperatureDeviceModel).executeCommand(false, new Command[]{command});
      }

   }


   private final void showConnectingTip() {
      TabPagerBinding4 var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RelativeLayout var4 = var3.scoreContainer;
      Intrinsics.checkExpressionValueIsNotNull(var4, "binding.drawLy");
      var4.setVisibility(View.VISIBLE);
      var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      TextView var5 = var3.nameView;
      Intrinsics.checkExpressionValueIsNotNull(var5, "binding.drawcontentTv");
      var5.setText(this.getString(R.string.temperature_draw_tip));
   }

   private final void showNoRecord() {
      TabPagerBinding4 var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RelativeLayout var4 = var3.headerContainer;
      Intrinsics.checkExpressionValueIsNotNull(var4, "binding.chartView");
      var4.setVisibility(View.GONE);
      var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      LinearLayout var9 = var3.tagsContainer;
      Intrinsics.checkExpressionValueIsNotNull(var9, "binding.testingRateLy");
      var9.setVisibility(View.GONE);

      var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RelativeLayout var10 = var3.chartContainer;
      Intrinsics.checkExpressionValueIsNotNull(var10, "binding.showRateLy");
      var10.setVisibility(View.GONE);
      var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      TextView var5 = var3.stepView;
      Intrinsics.checkExpressionValueIsNotNull(var5, "binding.noRecordTv");
      var5.setVisibility(View.VISIBLE);
      TemperatureCuffFragment var10000 = this.cuffeFragment;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
      }

      TextView var6 = var10000.getBinding().unitText;
      Intrinsics.checkExpressionValueIsNotNull(var6, "cuffeTemperatureFragment.binding.tipsTv");
      var6.setVisibility(View.GONE);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEventMainThread(EventMessage event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      String var3 = "TemperatureFragment.kt onEventMainThread" + event.type;
      LogUtils.a(var3);
      EventType var2 = event.type;
      if (var2 != null) {
         switch (var2) {
            // This case returns rather than breaks. No case has code after the switch, so the
            // difference has no effect today.
            case EVENT_TYPE_TEMPERATURE_AUTO_MODE_CHANGE: { //手动模式改变
               this.updateAutoCheckText();
               return;
            }
            case EVENT_TYPE_TEMP_WATCH_CONNECT_FAILED: //连接手表失败
               // A failed connection stops only an active measurement. The measuring flag decides
               // whether any UI changes at all.
               this.stopMeasuring(measuring);
               break;
            case EVENT_TYPE_TEMP_WATCH_CONNECTED:  //连接上手表
               TabPagerBinding4 var4 = this.binding;
               if (var4 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }
               RelativeLayout var5 = var4.scoreContainer;
               Intrinsics.checkExpressionValueIsNotNull(var5, "binding.drawLy");
               var5.setVisibility(View.GONE);
               break;
            // Temperature readings are forwarded to bluetoothCallback, which is bound to this
            // fragment, rather than being handled inline.
            case EVENT_TYPE_WENBLUETOOTH_ReceivedTemperatureValue://测量数据
               BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, bluetoothCallback);
               break;
            default:
               break;
         }
      }

   }

   private final void updateAutoCheckText() {
      // This does nothing until onCreateView has finished, because the binding and context are set
      // there. Mode-change events that arrive earlier are dropped rather than queued.
      if (this.viewCreated) {
         Context var10000 = this.context;
         if (var10000 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
         }
         if (var10000 != null) {
            var10000 = this.context;
            if (var10000 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mContext");
            }
            this.autoCheckInfo = AppDataCache.getTemperatureAutoCheckInfo(var10000);
            TemperatureAutoCheckInfo var2 = this.autoCheckInfo;
            if (var2 != null) {
              var2 = this.autoCheckInfo;
              if (var2 == null) {
                 Intrinsics.throwNpe();
              }

              // Auto checking counts as on only when the switch value is exactly "1". Any other
              // value, or a missing info object, falls through to the fixed "off" text below.
              if (Intrinsics.areEqual((Object) var2.getSwitchValue(), (Object) "1")) {
                 var10000 = this.context;
                 if (var10000 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                 }

                 String[] var3 = var10000.getResources().getStringArray(R.array.text_interval_time_status);
                 Intrinsics.checkExpressionValueIsNotNull(var3, "mContext.getResources().\u2026ext_interval_time_status)");
                 var2 = this.autoCheckInfo;
                 if (var2 == null) {
                    Intrinsics.throwNpe();
                 }

                 String var6 = var2.getIntervalTime();
                 Intrinsics.checkExpressionValueIsNotNull(var6, "autoCheckInfo!!.intervalTime");
                 // 超出范围的间隔重置为第一项
                 if(Integer.parseInt(var6) > 3){
                     var2 = this.autoCheckInfo;
                     if (var2 == null) {
                        Intrinsics.throwNpe();
                     }
                     var2.setIntervalTime("1");
                 }

                 TabPagerBinding4 var5 = this.binding;
                 if (var5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                 }

                 TextView var7 = var5.titleView;
                 Intrinsics.checkExpressionValueIsNotNull(var7, "binding.autoCheckTv");
                 var10000 = this.context;
                 if (var10000 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                 }

                 Resources var4 = var10000.getResources();
                 Object[] var10 = new Object[1];
                 TemperatureAutoCheckInfo var9 = this.autoCheckInfo;
                 if (var9 == null) {
                    Intrinsics.throwNpe();
                 }

                 var6 = var9.getIntervalTime();
                 Intrinsics.checkExpressionValueIsNotNull(var6, "autoCheckInfo!!.intervalTime");
                 // The stored interval is 1-based, so value "1" selects element 0 of the label
                 // array. For example, an interval of "3" shows the third label. A non-numeric
                 // value makes Integer.parseInt throw here and above.
                 var10[0] = var3[Integer.parseInt(var6) - 1];
                 var7.setText(var4.getString(R.string.temperature_auto_check_every, var10));
                 return;
              }
           }

            TabPagerBinding4 var13 = this.binding;
            if (var13 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            TextView var11 = var13.titleView;
            Intrinsics.checkExpressionValueIsNotNull(var11, "binding.autoCheckTv");
            Context var12 = this.context;
            if (var12 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mContext");
            }
            var11.setText(var12.getResources().getString(R.string.temperature_auto_check_off));
         }
      }
   }

   /**
    * The chart is hidden and the measuring flag is cleared. Unlike stopMeasuring, this shows no
    * toast and keeps the last values.
    */
   private final void resetChart() {
      TabPagerBinding4 var1 = this.binding;
      if (var1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RelativeLayout var2 = var1.headerContainer;
      Intrinsics.checkExpressionValueIsNotNull(var2, "binding.chartView");
      var2.setVisibility(View.INVISIBLE);
      TemperatureCuffFragment var10000 = this.cuffeFragment;
      if(var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
      }

      TextView var4 = var10000.getBinding().valueText;
      Intrinsics.checkExpressionValueIsNotNull(var4, "cuffeTemperatureFragment.binding.operatBtn");
      var4.setText(this.getString(R.string.temperature_start_measure));
      this.measuring = false;
   }

   private final void bindClickListeners() {
      TabPagerBinding4 var1 = this.binding;
      if (var1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      var1.contentContainer.setOnClickListener(new StaticPageClickListener(this));
      var1 = this.binding;
      if (var1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      var1.footerContainer.setOnClickListener(new TemperatureRecordClickListener(this));
   }

   /**
    * The rate is shown as String.valueOf(double), so 36.5 appears as "36.5" and 37 appears as
    * "37.0".
    */
   private final void showRate(double rate, boolean saveIt) {
      TabPagerBinding4 var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      LinearLayout var4 = var3.tagsContainer;
      Intrinsics.checkExpressionValueIsNotNull(var4, "binding.testingRateLy");
      var4.setVisibility(View.GONE);

      var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RelativeLayout var5 = var3.scoreContainer;
      Intrinsics.checkExpressionValueIsNotNull(var5, "binding.drawLy");
      var5.setVisibility(View.GONE);
      TemperatureCuffFragment var10000 = this.cuffeFragment;
      if (var10000 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
      }

      TextView var6 = var10000.getBinding().unitText;
      Intrinsics.checkExpressionValueIsNotNull(var6, "cuffeTemperatureFragment.binding.tipsTv");
      var6.setVisibility(View.GONE);
      var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      TextView var7 = var3.chartLabelView;
      Intrinsics.checkExpressionValueIsNotNull(var7, "binding.showRateTv");
      var7.setText(String.valueOf(rate));
      var3 = this.binding;
      if (var3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RelativeLayout var8 = var3.chartContainer;
      Intrinsics.checkExpressionValueIsNotNull(var8, "binding.showRateLy");
      var8.setVisibility(View.VISIBLE);
      RelativeLayout var9;
      // Bands are split at 35.0, 37.4 and 38. Reading 35.0 itself, or anything below it, gets the
      // fallback background. For example, 37.4 is in the first band, 37.5 is in the second and
      // 38.0 is in the third. Moving a boundary means changing both comparisons that share it.
      if (35.0 < rate && rate <= 37.4) {
         var3 = this.binding;
         if (var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }
         var9 = var3.tabContainer;
         var9.setBackgroundResource(R.drawable.healthy_temperature_bg_gridding_green);
      } else if (37.4 < rate && rate < 38) {
         var3 = this.binding;
         if (var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }
         var9 = var3.tabContainer;
         var9.setBackgroundResource(R.drawable.healthy_temperature_bg_gridding_orange);
      } else if (38 <= rate ) {
         var3 = this.binding;
         if (var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         var9 = var3.tabContainer;
         var9.setBackgroundResource(R.drawable.healthy_temperature_bg_gridding_red);
      } else {
         var3 = this.binding;
         if (var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         var9 = var3.tabContainer;
         var9.setBackgroundResource(R.drawable.healthy_heartrate_bg_gridding);
      }

      // When saveIt is true, the chart and status row are shown and the "last" label is hidden.
      // When it is false, the reverse happens. stopMeasuring passes false so an interrupted
      // reading is shown as the last value rather than as a new record.
      if (saveIt) {
         var3 = this.binding;
         if (var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         var9 = var3.headerContainer;
         Intrinsics.checkExpressionValueIsNotNull(var9, "binding.chartView");
         var9.setVisibility(View.VISIBLE);
         var3 = this.binding;
         if (var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         TextView var10 = var3.countThreeView;
         Intrinsics.checkExpressionValueIsNotNull(var10, "binding.lastContentTv");
         var10.setVisibility(View.GONE);
         var3 = this.binding;
         if (var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         var9 = var3.scoreContainer;
         Intrinsics.checkExpressionValueIsNotNull(var9, "binding.drawLy");
         var9.setVisibility(View.VISIBLE);
         var3 = this.binding;
         if (var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         TextView var11 = var3.nameView;
         Intrinsics.checkExpressionValueIsNotNull(var11, "binding.drawcontentTv");
         var11.setText(this.getString(R.string.temperature_measuring));
      } else {
         var3 = this.binding;
         if (var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         var9 = var3.headerContainer;
         Intrinsics.checkExpressionValueIsNotNull(var9, "binding.chartView");
         var9.setVisibility(View.GONE);
         var3 = this.binding;
         if (var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         TextView var12 = var3.countThreeView;
         Intrinsics.checkExpressionValueIsNotNull(var12, "binding.lastContentTv");
         var12.setVisibility(View.VISIBLE);
         var3 = this.binding;
         if (var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         var9 = var3.scoreContainer;
         Intrinsics.checkExpressionValueIsNotNull(var9, "binding.drawLy");
         var9.setVisibility(View.GONE);
      }


   }

   private final void checkWatchConnected() {
      // Having no watch is reported through the event bus instead of updating the UI directly, so
      // the failure handling stays in onEventMainThread.
      if (null == MyApp.watchWithTemperatureDeviceModel) {
         BluetoothEventDispatcher.post(EventType.EVENT_TYPE_TEMP_WATCH_CONNECT_FAILED);
      }

   }

   /**
    * The client is looked up by MAC address. A null client sends nothing, and no failure event is
    * posted in that case, unlike when the device model is missing.
    */
   private final void startMeasure() {
      if (null != MyApp.watchWithTemperatureDeviceModel) {
         this.watchManager = WenBluetoothManager.getInstance();
         WenBluetoothManager var10000 = this.watchManager;
         if (var10000 == null) {
            Intrinsics.throwNpe();
         }

         DeviceInfo var2 = MyApp.watchWithTemperatureDeviceModel;
         Intrinsics.checkExpressionValueIsNotNull(var2, "MyApp.watchWithTemperatureDeviceModel");
         this.watchConnection = var10000.getClientByAddress(var2.getMacAddress());
         BleDeviceClient var4 = this.watchConnection;
         if (var4 != null) {
            LightCommand command = (new LightCommand.Builder()).setAuto();
            var4.executeCommand(false, new Command[]{command});
         }
      } else {
         BluetoothEventDispatcher.post(EventType.EVENT_TYPE_TEMP_WATCH_CONNECT_FAILED);
      }

   }

   /**
    * The flag passed in is the current measuring state. When it is false, the whole method does
    * nothing, so repeated pause or hide calls do not show the toast twice. The chart is hidden and
    * the button text is reset after the last value or the no-record view is chosen.
    */
   private final void stopMeasuring(boolean noSavedData) {
      if (noSavedData) {
         this.measuring = false;
         this.showLongToast(R.string.temperature_no_data);
         // A zero lastPostedRate is treated as "nothing measured yet", so the no-record layout is
         // shown instead. A real reading of exactly 0.0 would be indistinguishable from this.
         if (lastPostedRate != 0.0) {
            String TAG = "rogue";
            String text = "中断 lastPostedRate = " + lastPostedRate;
            LogUtils.a(new Object[]{TAG, text});
            this.showRate(lastPostedRate, false);
         } else {
            this.showNoRecord();
         }

         TabPagerBinding4 var3 = this.binding;
         if (var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         // This runs after showRate, so it overrides showRate's GONE for headerContainer with
         // INVISIBLE. The chart area therefore keeps its layout space.
         RelativeLayout var4 = var3.headerContainer;
         Intrinsics.checkExpressionValueIsNotNull(var4, "binding.chartView");
         var4.setVisibility(View.INVISIBLE);
         TemperatureCuffFragment var10000 = this.cuffeFragment;
         if(var10000 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
         }

         TextView var5 = var10000.getBinding().valueText;
         Intrinsics.checkExpressionValueIsNotNull(var5, "cuffeTemperatureFragment.binding.operatBtn");
         var5.setText(this.getString(R.string.temperature_start_measure));
      }

   }

   /**
    * The binding and context must be set before initViews, which reads both. viewCreated is set
    * last, so event handlers run only once the views and listeners are ready.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      TabPagerBinding4 var4 = TabPagerBinding4.inflate(inflater);
      Intrinsics.checkExpressionValueIsNotNull(var4, "FragmentTemperatureBinding.inflate(inflater)");
      this.binding = var4;
      FragmentActivity var10000 = this.getActivity();
      if (var10000 == null) {
         Intrinsics.throwNpe();
      }

      this.context = var10000;
      this.initViews();
      this.bindClickListeners();
      this.viewCreated = true;
      var4 = this.binding;
      if (var4 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      return var4.getRoot();
   }


   @Override
   public void onPause() {
      super.onPause();
      // Leaving the screen always ends an active measurement. Its partial result is kept only as
      // the last posted rate.
      this.stopMeasuring(this.measuring);
      String var1 = "rogue";
      LogUtils.a(new Object[]{var1, "onPause"});
   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.getActivity() != null) {
         FragmentActivity var1 = this.getActivity();
         if (var1 == null) {
            Intrinsics.throwNpe();
         }

         MobclickAgent.onResume(var1);
         MobclickAgent.onPageStart(TemperatureFragment.class.getName());
         var1 = this.getActivity();
         if (var1 == null) {
            Intrinsics.throwNpe();
         }

         MobclickAgent.onEvent(var1, "temperature_main");
      }

      // Temperature mode is requested on every resume, not only the first one.
      this.requestTemperatureMode();
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      TabPagerBinding4 var2;
      // Hiding the page while a measurement runs stops it, in the same way onPause does. Both
      // checks need viewCreated, because the hint can arrive before the view exists.
      if (!isVisibleToUser && this.viewCreated) {
         this.stopMeasuring(this.measuring);
      } else {
         if (isVisibleToUser && this.viewCreated) {
            // When the page becomes visible and a temperature watch is known, it jumps to the
            // first page and requests temperature mode. The return skips the branch below, so the
            // connecting tip stays as it was.
            if (null != MyApp.watchWithTemperatureDeviceModel) {
               var2 = this.binding;
               if (var2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }

               NoScrollViewPager var6 = var2.contentPager;
               Intrinsics.checkExpressionValueIsNotNull(var6, "binding.viewpager");
               var6.setCurrentItem(0);
               this.requestTemperatureMode();
               return;
            }
         }

         // Without a known watch, the connecting/status row is hidden. checkWatchConnected has
         // already posted the failure event for this case.
         if (isVisibleToUser && this.viewCreated) {
            var2 = this.binding;
            if (var2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            RelativeLayout var7 = var2.scoreContainer;
            Intrinsics.checkExpressionValueIsNotNull(var7, "binding.drawLy");
            var7.setVisibility(View.GONE);
         }
      }
   }

   public void tryLazyLoad() {
      HashMap var1 = this.cache;
      if (var1 != null) {
         var1.clear();
      }
   }

   /**
    * These static accessors let the helper callback and listener classes read and change private
    * state.
    */
   public static final boolean isMeasuring(TemperatureFragment $this) {
      return $this.measuring;
   }

   public static final void setMeasuring(TemperatureFragment $this, boolean var1) {
      $this.measuring = var1;
   }

   public static final ArrayList access$getFragments$p(TemperatureFragment $this) {
      return $this.fragments;
   }

   public static final TemperatureCuffFragment getCuffeFragment(TemperatureFragment $this) {
      TemperatureCuffFragment var1 = $this.cuffeFragment;
      if (var1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
      }

      return var1;
   }

   public static final Context getContext6(TemperatureFragment $this) {
      Context var1 = $this.context;
      if (var1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mContext");
      }

      return var1;
   }

   public static final double getLastValue(TemperatureFragment $this) {
      return $this.lastValue;
   }

   public static final void setLastValue(TemperatureFragment $this, double var1) {
      $this.lastValue = var1;
   }

   public static final double getLastPostedRate(TemperatureFragment $this) {
      return $this.lastPostedRate;
   }

   public static final void setLastPostedRate(TemperatureFragment $this, double var1) {
      $this.lastPostedRate = var1;
   }

   public static final StepRecord getDataListener(TemperatureFragment $this) {
      return $this.dataListener;
   }

   public static final void setDataListener(TemperatureFragment $this, StepRecord var1) {
      $this.dataListener = var1;
   }

   public static final TabPagerBinding4 getBinding(TemperatureFragment $this) {
      TabPagerBinding4 var1 = $this.binding;
      if (var1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      return var1;
   }

   public static final void invokeResetChart(TemperatureFragment $this) {
      $this.resetChart();
   }

   public static final void invokeShowRate(TemperatureFragment $this, double var1, boolean var3) {
      $this.showRate(var1, var3);
   }

   public static final void invokeLoadChart(TemperatureFragment $this) {
      $this.initWebView();
   }

   public static final void invokeStartMeasure(TemperatureFragment $this) {
      $this.startMeasure();
   }

   public static final void invokeShowConnectingTip(TemperatureFragment $this) {
      $this.showConnectingTip();
   }

   public static final void invokeShowNoRecord(TemperatureFragment $this) {
      $this.showNoRecord();
   }

   public static final void invokeRequestRate(TemperatureFragment $this, double var1, long var3) {
      $this.requestRate(var1, var3);
   }

   /**
    * The upload callback receives the rate, so the response can be tied to the value that was sent
    * along with its timestamp.
    */
   private final void requestRate(double rate, long lastInsertBeatRateTimestamp) {
      ApiRequests.instance.uploadTemperature(rate, lastInsertBeatRateTimestamp).enqueue(new UploadTemperatureCallback(this, rate));
   }


   public static final class Companion {
      public final TemperatureFragment newInstance() {
         return new TemperatureFragment();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   /**
    * Pages come straight from the fragments list, so the count changes only when that list
    * changes. The list is filled once in initViews, and calling initViews again would add a second
    * cuff page.
    */
   private final class TemperaturePagerAdapter extends FragmentPagerAdapter {
      public TemperaturePagerAdapter(FragmentManager fm) {
         super(fm);
         Intrinsics.checkParameterIsNotNull(fm, "fm");
      }

      @Override
      public int getCount() {
         int var1 = TemperatureFragment.access$getFragments$p(TemperatureFragment.this).size();
         return var1;
      }

      @Override
      public Fragment getItem(int position) {
         Object var2 = TemperatureFragment.access$getFragments$p(TemperatureFragment.this).get(position);
         Intrinsics.checkExpressionValueIsNotNull(var2, "fragments[position]");
         return (Fragment)var2;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
         Intrinsics.checkParameterIsNotNull(container, "container");
         Intrinsics.checkParameterIsNotNull(object, "object");
         super.destroyItem(container, position, object);
      }
   }
}
