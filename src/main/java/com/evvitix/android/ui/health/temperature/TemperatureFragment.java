/*
 * Shows the temperature screen. It pairs a one-page pager that holds a cuff fragment with a
 * bundled chart web page, and it updates header, tag and score panels as readings arrive.
 * onCreateView inflates the binding, stores the activity as context and calls initViews, which
 * wires the pager, click listeners and web view, fetches history and checks for a watch. It then
 * binds the remaining listeners and sets viewCreated. EventBus messages on the main thread drive
 * the rest: connection results toggle the tip panel, and readings go to bluetoothCallback. The
 * measuring flag and lastPostedRate are shared with the callbacks, and stopMeasuring reads them
 * when the page pauses or is hidden.
 */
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
   /**
    * Companion.newInstance is the factory for this fragment; the instance is built with a null
    * marker through the public constructor.
    */
   public static final Companion Companion = new Companion(null);
   /**
    * Rebuilt on every initViews call, so each new view gets an adapter bound to the current child
    * FragmentManager.
    */
   private TemperaturePagerAdapter pagerAdapter;
   /**
    * Created only when null, so one cuff fragment survives view re-creation and keeps its callback
    * and page slot.
    */
   private TemperatureCuffFragment cuffeFragment;
   /**
    * Backing list for the pager adapter; getCount and getItem read it on each call, so its order
    * is the page order.
    */
   private final ArrayList<Fragment> fragments = new ArrayList<>();
   /**
    * The hosting activity, stored in onCreateView before viewCreated is set; readers throw
    * UninitializedPropertyAccessException while it is null.
    */
   private Context context;
   private WenBluetoothManager watchManager;
   private HashMap cache;

   private TabPagerBinding4 binding;

   /**
    * Reloaded from AppDataCache on each updateAutoCheckText call; null means no saved settings,
    * which shows the "off" text.
    */
   private TemperatureAutoCheckInfo autoCheckInfo;

   /**
    * True while a measurement is in progress; stopMeasuring acts only when it is true and clears
    * it, and resetChart also clears it.
    */
   private boolean measuring;
   /**
    * Set at the end of onCreateView; guards setUserVisibleHint and updateAutoCheckText, which can
    * run before the binding exists.
    */
   private boolean viewCreated;
   private double lastValue;
   /**
    * Last rate kept by the callbacks; 0.0 means none, which makes stopMeasuring show the no-record
    * layout instead of that rate.
    */
   private double lastPostedRate;
   private StepRecord dataListener;
   private BleDeviceClient watchConnection;
   /**
    * Built once with this fragment; onEventMainThread passes received-temperature events to it
    * through BluetoothCallbackEventBusTransmit.
    */
   private final EmptyDrmSessionListener bluetoothCallback = new TemperatureQueryCallback(this);


   /**
    * Runs asynchronously: the request with arguments 1 and 1 is enqueued, and
    * TemperatureListCallback, built with this fragment, handles the reply.
    */
   private final void fetchHistory() {
      ApiRequests.instance.getTemperatureList(1, 1).enqueue(new TemperatureListCallback(this));
   }


   /**
    * Needs binding already set, so onCreateView must assign it before calling this; each null
    * check throws UninitializedPropertyAccessException rather than returning.
    */
   private final void initViews() {
      if (this.cuffeFragment == null) {
         this.cuffeFragment = TemperatureCuffFragment.Companion.newInstance();
      }
      TemperatureCuffFragment cuffFragment = this.cuffeFragment;
      if (cuffFragment == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
      }

      // The layout callback is set again on each call, so the reused cuff fragment always reports
      // to the current fragment instance.
      cuffFragment.setCallback(new TemperatureLayoutCallback(this));
      cuffFragment = this.cuffeFragment;
      if (cuffFragment == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
      }
      // Stops a second initViews call on a new view from adding the same page twice, which would
      // double getCount.
      if (!this.fragments.contains(cuffFragment)) {
         this.fragments.add(cuffFragment);
      }

      FragmentManager fragmentManager = this.getChildFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
      this.pagerAdapter = new TemperaturePagerAdapter(fragmentManager);
      TabPagerBinding4 binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      ViewPager contentPager = binding.contentPager;
      Intrinsics.checkExpressionValueIsNotNull(contentPager, "binding.viewpager");
      TemperaturePagerAdapter adapter = this.pagerAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
      }

      contentPager.setAdapter(adapter);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      contentPager = binding.contentPager;
      Intrinsics.checkExpressionValueIsNotNull(contentPager, "binding.viewpager");
      // A limit equal to the page count, 1 here, keeps every page alive instead of letting the
      // pager destroy off-screen ones.
      contentPager.setOffscreenPageLimit(this.fragments.size());
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      ViewPagerIndicator tabIndicator = binding.tabIndicator;
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // The indicator is attached after the adapter is set, so it reads the page count from a
      // populated pager.
      tabIndicator.setViewPager(binding.contentPager);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Swiping is off; pages change only through setCurrentItem, as setUserVisibleHint does.
      binding.contentPager.setNoScroll(true);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      binding.dateView.setOnClickListener(new CloseDrawerClickListener(this));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      binding.badgeIcon.setOnClickListener(new CloseDrawerTapListener(this));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      binding.chartTitleView.setOnClickListener(new TemperatureSettingClickListener(this));
      // Order matters: the chart and history load before checkWatchConnected, which may post a
      // connect-failed event at once.
      this.initWebView();
      this.fetchHistory();
      this.checkWatchConnected();
   }

   /**
    * Applies each setting to the same WebView's settings and then loads the bundled echarts
    * temperature page.
    */
   private final void initWebView() {
      TabPagerBinding4 binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      WebView webView = binding.webView;
      Intrinsics.checkExpressionValueIsNotNull(webView, "binding.webview");
      WebSettings settings = webView.getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "binding.webview.settings");
      settings.setAllowFileAccess(true);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      webView = binding.webView;
      Intrinsics.checkExpressionValueIsNotNull(webView, "binding.webview");
      settings = webView.getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "binding.webview.settings");
      // The bundled chart page is loaded from a file URL with JavaScript on.
      settings.setJavaScriptEnabled(true);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      webView = binding.webView;
      Intrinsics.checkExpressionValueIsNotNull(webView, "binding.webview");
      settings = webView.getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "binding.webview.settings");
      // A zoom of 100 keeps the page text at its own size whatever the system font scale is.
      settings.setTextZoom(100);
      String language = AppDataCache.getLanguage(this.getActivity());
      // The query string passes the user's evvitixId and the cached language to the chart page,
      // with pro set to true.
      String url = "file:///android_asset/echarts/temperatureLine.html?evvitixId=" + userInfo.evvitixId + "&lan=" + language + "&pro=true";
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      binding.webView.loadUrl(url);
   }

   /**
    * After the view is torn down, tryLazyLoad clears the cache map if one is present; binding and
    * viewCreated keep their old values.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.tryLazyLoad();
   }

   /**
    * Does nothing without a stored watch device. Otherwise it sends a LightCommand built with
    * value 3 to that device's client. onResume and setUserVisibleHint both call it.
    */
   private final void requestTemperatureMode() {
      if (null != MyApp.watchWithTemperatureDeviceModel) {
         LightCommand command = new LightCommand.Builder().withValue(3);
         WenBluetoothManager.getInstance().getClient(MyApp.watchWithTemperatureDeviceModel).executeCommand(false, new Command[]{command});
      }

   }


   /**
    * Shows the score panel with the tip text; the connected event and setUserVisibleHint hide that
    * panel again.
    */
   private final void showConnectingTip() {
      TabPagerBinding4 binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RelativeLayout scoreContainer = binding.scoreContainer;
      Intrinsics.checkExpressionValueIsNotNull(scoreContainer, "binding.drawLy");
      scoreContainer.setVisibility(View.VISIBLE);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      TextView nameView = binding.nameView;
      Intrinsics.checkExpressionValueIsNotNull(nameView, "binding.drawcontentTv");
      nameView.setText(this.getString(R.string.temperature_draw_tip));
   }

   /**
    * Hides the header, tags and chart panels and the cuff page's unit text, and shows only the
    * no-record text.
    */
   private final void showNoRecord() {
      TabPagerBinding4 binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RelativeLayout headerContainer = binding.headerContainer;
      Intrinsics.checkExpressionValueIsNotNull(headerContainer, "binding.chartView");
      headerContainer.setVisibility(View.GONE);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      LinearLayout tagsContainer = binding.tagsContainer;
      Intrinsics.checkExpressionValueIsNotNull(tagsContainer, "binding.testingRateLy");
      tagsContainer.setVisibility(View.GONE);

      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RelativeLayout chartContainer = binding.chartContainer;
      Intrinsics.checkExpressionValueIsNotNull(chartContainer, "binding.showRateLy");
      chartContainer.setVisibility(View.GONE);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      TextView stepView = binding.stepView;
      Intrinsics.checkExpressionValueIsNotNull(stepView, "binding.noRecordTv");
      stepView.setVisibility(View.VISIBLE);
      TemperatureCuffFragment cuffFragment = this.cuffeFragment;
      if (cuffFragment == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
      }

      TextView unitText = cuffFragment.getBinding().unitText;
      Intrinsics.checkExpressionValueIsNotNull(unitText, "cuffeTemperatureFragment.binding.tipsTv");
      unitText.setVisibility(View.GONE);
   }

   /**
    * EventBus runs this on the main thread, so the view changes below need no thread switch.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEventMainThread(EventMessage event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      LogUtils.a("TemperatureFragment.kt onEventMainThread" + event.type);
      EventType eventType = event.type;
      // An event with a null type is logged and then ignored.
      if (eventType != null) {
         switch (eventType) {
            case EVENT_TYPE_TEMPERATURE_AUTO_MODE_CHANGE: { //手动模式改变
               this.updateAutoCheckText();
               return;
            }
            case EVENT_TYPE_TEMP_WATCH_CONNECT_FAILED: //连接手表失败
               // Passes the current flag, so a failure while idle, such as the one
               // checkWatchConnected may post at start, changes nothing.
               this.stopMeasuring(measuring);
               break;
            case EVENT_TYPE_TEMP_WATCH_CONNECTED:  //连接上手表
               TabPagerBinding4 binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }
               RelativeLayout scoreContainer = binding.scoreContainer;
               Intrinsics.checkExpressionValueIsNotNull(scoreContainer, "binding.drawLy");
               // Once the watch is connected, the connecting tip panel is hidden.
               scoreContainer.setVisibility(View.GONE);
               break;
            case EVENT_TYPE_WENBLUETOOTH_ReceivedTemperatureValue://测量数据
               // The reading is not parsed here; the transmit helper passes it to
               // bluetoothCallback.
               BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, bluetoothCallback);
               break;
            default:
               break;
         }
      }

   }

   /**
    * Sets the auto-check text. The interval text is shown only when saved settings exist and their
    * switch equals "1"; every other case ends on the "off" text.
    */
   private final void updateAutoCheckText() {
      // Before onCreateView completes, binding and context are unset, so the method does nothing.
      if (this.viewCreated) {
         Context context = this.context;
         if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
         }
         if (context != null) {
            context = this.context;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mContext");
            }
            // Read from the cache on every call, so settings saved elsewhere appear when the
            // mode-change event arrives.
            this.autoCheckInfo = AppDataCache.getTemperatureAutoCheckInfo(context);
            TemperatureAutoCheckInfo autoCheckInfo = this.autoCheckInfo;
            if (autoCheckInfo != null) {
              autoCheckInfo = this.autoCheckInfo;
              if (autoCheckInfo == null) {
                 Intrinsics.throwNpe();
              }

              // Any switch value other than the exact string "1", or a null one, falls through to
              // the "off" branch below.
              if (Intrinsics.areEqual(autoCheckInfo.getSwitchValue(), "1")) {
                 context = this.context;
                 if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                 }

                 String[] intervalLabels = context.getResources().getStringArray(R.array.text_interval_time_status);
                 Intrinsics.checkExpressionValueIsNotNull(intervalLabels, "mContext.getResources().\u2026ext_interval_time_status)");
                 autoCheckInfo = this.autoCheckInfo;
                 if (autoCheckInfo == null) {
                    Intrinsics.throwNpe();
                 }

                 // The interval is a 1-based index into the label array. For example, "2" selects
                 // intervalLabels[1], while "5" is above 3 and is set to "1", which selects
                 // intervalLabels[0].
                 String intervalTime = autoCheckInfo.getIntervalTime();
                 Intrinsics.checkExpressionValueIsNotNull(intervalTime, "autoCheckInfo!!.intervalTime");
                 // 超出范围的间隔重置为第一项
                 if(Integer.parseInt(intervalTime) > 3){
                     autoCheckInfo = this.autoCheckInfo;
                     if (autoCheckInfo == null) {
                        Intrinsics.throwNpe();
                     }
                     autoCheckInfo.setIntervalTime("1");
                 }

                 TabPagerBinding4 binding = this.binding;
                 if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                 }

                 TextView autoCheckText = binding.titleView;
                 Intrinsics.checkExpressionValueIsNotNull(autoCheckText, "binding.autoCheckTv");
                 context = this.context;
                 if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                 }

                 Resources resources = context.getResources();
                 Object[] formatArgs = new Object[1];
                 autoCheckInfo = this.autoCheckInfo;
                 if (autoCheckInfo == null) {
                    Intrinsics.throwNpe();
                 }

                 intervalTime = autoCheckInfo.getIntervalTime();
                 Intrinsics.checkExpressionValueIsNotNull(intervalTime, "autoCheckInfo!!.intervalTime");
                 // The label at the 1-based interval minus one fills the single placeholder of the
                 // auto-check string.
                 formatArgs[0] = intervalLabels[Integer.parseInt(intervalTime) - 1];
                 autoCheckText.setText(resources.getString(R.string.temperature_auto_check_every, formatArgs));
                 return;
              }
           }

            // Reached when no settings are cached or the switch is not "1".
            TabPagerBinding4 binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            TextView autoCheckText = binding.titleView;
            Intrinsics.checkExpressionValueIsNotNull(autoCheckText, "binding.autoCheckTv");
            context = this.context;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mContext");
            }
            autoCheckText.setText(context.getResources().getString(R.string.temperature_auto_check_off));
         }
      }
   }

   /**
    * Returns the idle look: the header is hidden but keeps its space, the cuff button reads "start
    * measure", and the measuring flag is cleared.
    */
   private final void resetChart() {
      TabPagerBinding4 binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RelativeLayout headerContainer = binding.headerContainer;
      Intrinsics.checkExpressionValueIsNotNull(headerContainer, "binding.chartView");
      headerContainer.setVisibility(View.INVISIBLE);
      TemperatureCuffFragment cuffFragment = this.cuffeFragment;
      if(cuffFragment == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
      }

      TextView valueText = cuffFragment.getBinding().valueText;
      Intrinsics.checkExpressionValueIsNotNull(valueText, "cuffeTemperatureFragment.binding.operatBtn");
      valueText.setText(this.getString(R.string.temperature_start_measure));
      this.measuring = false;
   }

   /**
    * Binds the content and footer containers; onCreateView calls it after initViews, while the
    * binding is set.
    */
   private final void bindClickListeners() {
      TabPagerBinding4 binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      binding.contentContainer.setOnClickListener(new StaticPageClickListener(this));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      binding.footerContainer.setOnClickListener(new TemperatureRecordClickListener(this));
   }

   /**
    * Shows one reading: it hides the tags, score panel and unit text, writes the number and shows
    * the chart panel. saveIt then picks between the measuring layout and the last-result layout.
    */
   private final void showRate(double rate, boolean saveIt) {
      TabPagerBinding4 binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      LinearLayout tagsContainer = binding.tagsContainer;
      Intrinsics.checkExpressionValueIsNotNull(tagsContainer, "binding.testingRateLy");
      tagsContainer.setVisibility(View.GONE);

      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RelativeLayout scoreContainer = binding.scoreContainer;
      Intrinsics.checkExpressionValueIsNotNull(scoreContainer, "binding.drawLy");
      scoreContainer.setVisibility(View.GONE);
      TemperatureCuffFragment cuffFragment = this.cuffeFragment;
      if (cuffFragment == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
      }

      TextView unitText = cuffFragment.getBinding().unitText;
      Intrinsics.checkExpressionValueIsNotNull(unitText, "cuffeTemperatureFragment.binding.tipsTv");
      unitText.setVisibility(View.GONE);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      TextView chartLabelView = binding.chartLabelView;
      Intrinsics.checkExpressionValueIsNotNull(chartLabelView, "binding.showRateTv");
      // The double is written as Java prints it, so 36.5 shows as "36.5" and 37.0 as "37.0".
      chartLabelView.setText(String.valueOf(rate));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RelativeLayout chartContainer = binding.chartContainer;
      Intrinsics.checkExpressionValueIsNotNull(chartContainer, "binding.showRateLy");
      chartContainer.setVisibility(View.VISIBLE);
      RelativeLayout container;
      // Background bands, upper bounds inclusive unless noted: above 35.0 up to 37.4 is green
      // (36.5); above 37.4 and below 38 is orange (37.6); 38 and up is red (38.0). Anything else,
      // including 35.0 itself and 34.9, keeps the plain grid.
      if (35.0 < rate && rate <= 37.4) {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }
         container = binding.tabContainer;
         container.setBackgroundResource(R.drawable.healthy_temperature_bg_gridding_green);
      } else if (37.4 < rate && rate < 38) {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }
         container = binding.tabContainer;
         container.setBackgroundResource(R.drawable.healthy_temperature_bg_gridding_orange);
      } else if (38 <= rate ) {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         container = binding.tabContainer;
         container.setBackgroundResource(R.drawable.healthy_temperature_bg_gridding_red);
      } else {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         container = binding.tabContainer;
         container.setBackgroundResource(R.drawable.healthy_heartrate_bg_gridding);
      }

      // When saveIt is true, the header and the "measuring" text in the score panel show and the
      // last-content text hides. When it is false, the reverse layout shows the last result with
      // no score panel.
      if (saveIt) {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         container = binding.headerContainer;
         Intrinsics.checkExpressionValueIsNotNull(container, "binding.chartView");
         container.setVisibility(View.VISIBLE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         TextView countThreeView = binding.countThreeView;
         Intrinsics.checkExpressionValueIsNotNull(countThreeView, "binding.lastContentTv");
         countThreeView.setVisibility(View.GONE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         container = binding.scoreContainer;
         Intrinsics.checkExpressionValueIsNotNull(container, "binding.drawLy");
         container.setVisibility(View.VISIBLE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         TextView nameView = binding.nameView;
         Intrinsics.checkExpressionValueIsNotNull(nameView, "binding.drawcontentTv");
         nameView.setText(this.getString(R.string.temperature_measuring));
      } else {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         container = binding.headerContainer;
         Intrinsics.checkExpressionValueIsNotNull(container, "binding.chartView");
         container.setVisibility(View.GONE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         TextView countThreeView = binding.countThreeView;
         Intrinsics.checkExpressionValueIsNotNull(countThreeView, "binding.lastContentTv");
         countThreeView.setVisibility(View.VISIBLE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         container = binding.scoreContainer;
         Intrinsics.checkExpressionValueIsNotNull(container, "binding.drawLy");
         container.setVisibility(View.GONE);
      }


   }

   /**
    * Only reports a failure: when no watch device is stored it posts the connect-failed event
    * type, and it does nothing otherwise.
    */
   private final void checkWatchConnected() {
      if (null == MyApp.watchWithTemperatureDeviceModel) {
         BluetoothEventDispatcher.post(EventType.EVENT_TYPE_TEMP_WATCH_CONNECT_FAILED);
      }

   }

   /**
    * With a stored watch, it finds the client by the device's MAC address and sends an auto
    * LightCommand. If no client is found, nothing is sent and no failure event is posted.
    */
   private final void startMeasure() {
      if (null != MyApp.watchWithTemperatureDeviceModel) {
         this.watchManager = WenBluetoothManager.getInstance();
         WenBluetoothManager manager = this.watchManager;
         if (manager == null) {
            Intrinsics.throwNpe();
         }

         DeviceInfo device = MyApp.watchWithTemperatureDeviceModel;
         Intrinsics.checkExpressionValueIsNotNull(device, "MyApp.watchWithTemperatureDeviceModel");
         // The client is kept in watchConnection and replaces any earlier one on each call.
         this.watchConnection = manager.getClientByAddress(device.getMacAddress());
         BleDeviceClient client = this.watchConnection;
         if (client != null) {
            LightCommand command = (new LightCommand.Builder()).setAuto();
            client.executeCommand(false, new Command[]{command});
         }
      } else {
         // Without a stored watch, the same connect-failed event type is posted as in
         // checkWatchConnected.
         BluetoothEventDispatcher.post(EventType.EVENT_TYPE_TEMP_WATCH_CONNECT_FAILED);
      }

   }

   /**
    * Callers pass the current measuring flag, so a call while idle does nothing and a repeated
    * call after the flag clears does nothing as well.
    */
   private final void stopMeasuring(boolean wasMeasuring) {
      if (wasMeasuring) {
         this.measuring = false;
         this.showLongToast(R.string.temperature_no_data);
         // A stored rate is shown in its last-result layout (saveIt false); with 0.0 the no-record
         // layout is shown instead.
         if (lastPostedRate != 0.0) {
            String TAG = "rogue";
            String text = "中断 lastPostedRate = " + lastPostedRate;
            LogUtils.a(new Object[]{TAG, text});
            this.showRate(lastPostedRate, false);
         } else {
            this.showNoRecord();
         }

         TabPagerBinding4 binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         RelativeLayout headerContainer = binding.headerContainer;
         Intrinsics.checkExpressionValueIsNotNull(headerContainer, "binding.chartView");
         // Runs after showRate or showNoRecord have set the header to GONE, so the header ends
         // INVISIBLE and keeps its layout space.
         headerContainer.setVisibility(View.INVISIBLE);
         TemperatureCuffFragment cuffFragment = this.cuffeFragment;
         if(cuffFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
         }

         TextView valueText = cuffFragment.getBinding().valueText;
         Intrinsics.checkExpressionValueIsNotNull(valueText, "cuffeTemperatureFragment.binding.operatBtn");
         valueText.setText(this.getString(R.string.temperature_start_measure));
      }

   }

   /**
    * Order matters: the binding and context are assigned before initViews, and viewCreated is set
    * last, so the guarded methods stay inert until setup finishes.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      TabPagerBinding4 binding = TabPagerBinding4.inflate(inflater);
      Intrinsics.checkExpressionValueIsNotNull(binding, "FragmentTemperatureBinding.inflate(inflater)");
      this.binding = binding;
      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         Intrinsics.throwNpe();
      }

      // getActivity is checked for null just above, so context is never stored as null here.
      this.context = activity;
      this.initViews();
      this.bindClickListeners();
      this.viewCreated = true;
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      return binding.getRoot();
   }


   @Override
   public void onPause() {
      super.onPause();
      // Leaving the screen ends any measurement in progress through the same path as a connection
      // failure.
      this.stopMeasuring(this.measuring);
      LogUtils.a(new Object[]{"rogue", "onPause"});
   }

   /**
    * Analytics calls run only while attached to an activity, but the temperature-mode command is
    * sent on every resume.
    */
   @Override
   public void onResume() {
      super.onResume();
      if (this.getActivity() != null) {
         FragmentActivity activity = this.getActivity();
         if (activity == null) {
            Intrinsics.throwNpe();
         }

         MobclickAgent.onResume(activity);
         MobclickAgent.onPageStart(TemperatureFragment.class.getName());
         activity = this.getActivity();
         if (activity == null) {
            Intrinsics.throwNpe();
         }

         MobclickAgent.onEvent(activity, "temperature_main");
      }

      this.requestTemperatureMode();
   }

   /**
    * ViewPager hosts call this, possibly before the view exists, so every branch is gated on
    * viewCreated.
    */
   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      TabPagerBinding4 binding;
      // Becoming hidden after setup ends any measurement in progress.
      if (!isVisibleToUser && this.viewCreated) {
         this.stopMeasuring(this.measuring);
      } else {
         if (isVisibleToUser && this.viewCreated) {
            if (null != MyApp.watchWithTemperatureDeviceModel) {
               binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }

               NoScrollViewPager contentPager = binding.contentPager;
               Intrinsics.checkExpressionValueIsNotNull(contentPager, "binding.viewpager");
               // With a watch stored, the pager returns to page 0 and the mode command is sent
               // again; the return skips the tip-hiding step below.
               contentPager.setCurrentItem(0);
               this.requestTemperatureMode();
               return;
            }
         }

         // Reached only when visible with no stored watch; the score panel is hidden.
         if (isVisibleToUser && this.viewCreated) {
            binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            RelativeLayout scoreContainer = binding.scoreContainer;
            Intrinsics.checkExpressionValueIsNotNull(scoreContainer, "binding.drawLy");
            scoreContainer.setVisibility(View.GONE);
         }
      }
   }

   /**
    * Clears the cache map if one is present; it is called from onDestroyView.
    */
   public void tryLazyLoad() {
      HashMap cache = this.cache;
      if (cache != null) {
         cache.clear();
      }
   }

   /**
    * The public static accessors below expose private fields and methods to other classes. The
    * binding and context getters keep the same uninitialized-property check as the fields.
    */
   public static final boolean isMeasuring(TemperatureFragment fragment) {
      return fragment.measuring;
   }

   public static final void setMeasuring(TemperatureFragment fragment, boolean measuring) {
      fragment.measuring = measuring;
   }

   /**
    * TemperaturePagerAdapter uses this to read the live fragments list for its count and items.
    */
   public static final ArrayList access$getFragments$p(TemperatureFragment fragment) {
      return fragment.fragments;
   }

   /**
    * Throws instead of returning null when the cuff fragment was never created, which is before
    * the first initViews.
    */
   public static final TemperatureCuffFragment getCuffeFragment(TemperatureFragment fragment) {
      TemperatureCuffFragment cuffFragment = fragment.cuffeFragment;
      if (cuffFragment == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cuffeTemperatureFragment");
      }

      return cuffFragment;
   }

   public static final Context getContext6(TemperatureFragment fragment) {
      Context context = fragment.context;
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mContext");
      }

      return context;
   }

   public static final double getLastValue(TemperatureFragment fragment) {
      return fragment.lastValue;
   }

   public static final void setLastValue(TemperatureFragment fragment, double lastValue) {
      fragment.lastValue = lastValue;
   }

   public static final double getLastPostedRate(TemperatureFragment fragment) {
      return fragment.lastPostedRate;
   }

   public static final void setLastPostedRate(TemperatureFragment fragment, double lastPostedRate) {
      fragment.lastPostedRate = lastPostedRate;
   }

   public static final StepRecord getDataListener(TemperatureFragment fragment) {
      return fragment.dataListener;
   }

   public static final void setDataListener(TemperatureFragment fragment, StepRecord dataListener) {
      fragment.dataListener = dataListener;
   }

   public static final TabPagerBinding4 getBinding(TemperatureFragment fragment) {
      TabPagerBinding4 binding = fragment.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      return binding;
   }

   /**
    * The invoke helpers forward to the private methods of the same purpose; invokeLoadChart
    * rebuilds the URL and reloads the chart page.
    */
   public static final void invokeResetChart(TemperatureFragment fragment) {
      fragment.resetChart();
   }

   public static final void invokeShowRate(TemperatureFragment fragment, double rate, boolean saveIt) {
      fragment.showRate(rate, saveIt);
   }

   public static final void invokeLoadChart(TemperatureFragment fragment) {
      fragment.initWebView();
   }

   public static final void invokeStartMeasure(TemperatureFragment fragment) {
      fragment.startMeasure();
   }

   public static final void invokeShowConnectingTip(TemperatureFragment fragment) {
      fragment.showConnectingTip();
   }

   public static final void invokeShowNoRecord(TemperatureFragment fragment) {
      fragment.showNoRecord();
   }

   /**
    * The timestamp is passed through unchanged as the second argument of requestRate.
    */
   public static final void invokeRequestRate(TemperatureFragment fragment, double rate, long timestamp) {
      fragment.requestRate(rate, timestamp);
   }

   /**
    * The upload runs asynchronously; UploadTemperatureCallback receives this fragment and the
    * uploaded rate to handle the reply.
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

      /**
       * The public constructor takes an ignored marker so the static field can create the
       * companion through the private constructor.
       */
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   /**
    * An inner class, so it reads the outer fragment's list on each call; pages added later are
    * seen by getCount.
    */
   private final class TemperaturePagerAdapter extends FragmentPagerAdapter {
      public TemperaturePagerAdapter(FragmentManager fm) {
         super(fm);
         Intrinsics.checkParameterIsNotNull(fm, "fm");
      }

      @Override
      public int getCount() {
         // Counts the outer fragments list, which holds only the cuff fragment in the code shown.
         return TemperatureFragment.access$getFragments$p(TemperatureFragment.this).size();
      }

      @Override
      public Fragment getItem(int position) {
         // Returns the stored instance rather than a new one, so the same cuff fragment is reused
         // for its position.
         Object fragment = TemperatureFragment.access$getFragments$p(TemperatureFragment.this).get(position);
         Intrinsics.checkExpressionValueIsNotNull(fragment, "fragments[position]");
         return (Fragment)fragment;
      }

      /**
       * Delegates to FragmentPagerAdapter, which detaches the page fragment rather than removing
       * it.
       */
      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
         Intrinsics.checkParameterIsNotNull(container, "container");
         Intrinsics.checkParameterIsNotNull(object, "object");
         super.destroyItem(container, position, object);
      }
   }
}
